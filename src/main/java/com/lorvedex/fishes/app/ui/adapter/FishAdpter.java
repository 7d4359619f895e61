package com.lorvedex.fishes.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtil;

import java.util.List;

/**
 * Pager of fish pictures. Each page inflates a new view and reloads its fish from the database by
 * latin name.
 */
public class FishAdpter extends PagerAdapter {

    Context mContext;
    private int mSelectPos;

    private List<Fish> fishes;


    public FishAdpter( List<Fish> fishes, Context context) {
        this.fishes = fishes;
        mContext = context;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fish_img, null);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.ivFish);
        String fishImage =null;
        // Image fields come from the database row found by latin name, not from the object in the
        // list.
        Fish f = FishRecognizeDBHelper.getInstance().queryFishByLatin(fishes.get(position).getLatin());
        // Image priority: detail image first, then the main image, then the first non-empty entry
        // of the image list.
        if (!TextUtils.isEmpty(f.getDetailImg())){
            fishImage = f.getDetailImg();
        }else {
            fishImage = f.getImg();
        }
        // fall back to the first non-empty entry of the comma-separated image list
        if (TextUtils.isEmpty(fishImage)&&!TextUtils.isEmpty(f.getImgs())){
            String imgs[] = f.getImgs().split(",");
            for (String im:imgs){
                if (!TextUtils.isEmpty(im)){
                    fishImage = im;
                    break;
                }
            }
        }
        // The page is as wide as the screen. The image URL is sized by width with 0 height, and
        // the dp_220 height goes only to the display call.
        int imgWidth = DensityUtil.getScreenW(mContext);
        int imgHeight = (int) mContext.getResources().getDimension(R.dimen.dp_220);
        fishImage = DisPlayImageOption.getInstance().getImageWH(fishImage,imgWidth,0);
        DisplayImage.getInstance().dislayImg(imageView,fishImage,imgWidth,imgHeight);
        ((ViewPager) container).addView(view);
        return view;
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the base class is caught and ignored so that a page
            // update does not end the pager.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
        }
    }

    /**
     * 返回视图的数目
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fishes==null?0:fishes.size();
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by instantiateItem(ViewGroup, int). This method is required
     * for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object
     * <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

}
