/*
 * Fills the header of a detail screen for one Fish record. The constructor binds the header's
 * views and uses the record's type to choose between fish mode and the other mode. initImgs then
 * takes one of two paths. If the data has pattern images, it loads up to ten of them into an
 * auto-scrolling looping pager with a position counter. Otherwise it shows a placeholder
 * background with reward and upload texts. Images is the shared list that initImgs fills and hands
 * to the pager's adapter, and the constructor must run before initImgs so the view fields are set.
 */
package com.lorvedex.fishes.app.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishDetaOneBean;
import com.lorvedex.fishes.app.bean.FlatPatternBean;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.ui.adapter.FishShufflingAdapter;
import com.lorvedex.fishes.app.ui.view.LoopImageView;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图鉴详情主页
 */

public class FishTopHoler {

    /**
     * Images picked from the pattern data; initImgs fills it and passes it to FishShufflingAdapter
     * as the pager's content.
     */
    List<FlatPatternBean> Images = new ArrayList<>();

    @BindView(R.id.ivpg)
    SimpleDraweeView ivpg;
    @BindView(R.id.tvUploadName)
    TextView tvUploadName;
    @BindView(R.id.tvGold)
    TextView tvGold;
    @BindView(R.id.rlFishBG)
    RelativeLayout rlFishBG;
    @BindView(R.id.vpImages)
    LoopImageView vpImages;
    @BindView(R.id.figureNum)
    TextView figureNum;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    Activity mActivity;
    View mHeader;

    Fish mFishDetail;
    /**
     * Read only in the placeholder branch of initImgs, where it chooses the upload template and
     * whether the reward line is shown.
     */
    boolean isFish=true;

    public FishTopHoler(Activity activity, Fish mFishDetail, View header) {
        mActivity = activity;
        this.mFishDetail = mFishDetail;
        mHeader = header;
        // Fills every @BindView field from header; initImgs depends on these views being set.
        ButterKnife.bind(this, header);
        // Only a type equal to "0" (case ignored) gives fish mode; a null, empty or any other
        // type, such as "1", gives the other mode.
        if(!TextUtils.isEmpty(this.mFishDetail.getType())&&this.mFishDetail.getType().equalsIgnoreCase("0"))
        isFish=true;//鱼
        else
            isFish=false;//水草
    }

    public void initImgs(FishDetaOneBean fishDetaOneBean) {
        List<FlatPatternBean> flatPattern = fishDetaOneBean.getData().getFlatPattern();
        if (flatPattern != null && flatPattern.size() > 0) {
            rlFishBG.setVisibility(View.GONE);
            llImages.setVisibility(View.VISIBLE);
            // Takes at most the first ten entries and skips null entries or entries whose image is
            // null, so twelve entries with one null image among the first ten yield nine images.
            for (int i = 0; i < 10; i++) {
                if (flatPattern.size() > i && flatPattern.get(i) != null && flatPattern.get(i).getImage() != null)
                    Images.add(fishDetaOneBean.getData().getFlatPattern().get(i));
            }
        } else {
            rlFishBG.setVisibility(View.VISIBLE);
            llImages.setVisibility(View.GONE);
            DisplayImage.getInstance().displayResImage(ivpg, R.drawable.fishbaike_bg);
            // The reward value is turned into text by concatenation and inserted into the reward
            // template.
            String gold = fishDetaOneBean.getData().getRewardStn() + "";
            String goldstr = String.format(StringUtils.getString(R.string.Encyclopedia_FishDetails_WINReward), gold);
            tvGold.setText(goldstr);
            // Both branches below overwrite this value.
            String uploadstr = StringUtils.getString(R.string.Encyclopedia_FishDetails_UploadRecord);
            if (isFish){
                uploadstr = StringUtils.getString(R.string.Encyclopedia_FishDetails_UploadRecord);
                tvGold.setVisibility(View.VISIBLE);
            }
            else {
                uploadstr = StringUtils.getString(R.string.Encyclopedia_FishDetails_FirstPicture);
             tvGold.setVisibility(View.GONE);
            }
            // The chosen template receives the record's fish name.
            String uploadinfo = String.format(uploadstr, mFishDetail.getFishName());
            tvUploadName.setText(uploadinfo);
        }

        // The pager is set up only when Images holds at least one entry.
        if (Images != null && Images.size() > 0) {
            vpImages.setAutoScrollDurationFactor(5.0);
            FishShufflingAdapter shufflingAdapter = new FishShufflingAdapter(mActivity, Images, 240);
            vpImages.setAdapter(shufflingAdapter);
            shufflingAdapter.setmCallBack(new FishShufflingAdapter.CallBack() {
                @Override
                public void callback(int position) {

                }
            });
            vpImages.setInterval(3000);
            vpImages.setCurrentItem(0);
            vpImages.startAutoScroll();
            int pxleft = DensityUtils.dip2px(mActivity, 8);
            // The total comes from the adapter and is fixed when the listener is created, so the
            // counter starts at "1/total".
            final int count = shufflingAdapter.getCount();
            figureNum.setText("1/" + count);
            vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The looping pager's position is reduced modulo the total, so with four
                    // images, position 9 gives index 1 and shows "2/4"; the label is updated while
                    // scrolling.
                    int index = position % count;
                    if (index == 0) {
                        figureNum.setText("1/" + count);
                    } else {
                        figureNum.setText((index + 1) + "/" + count);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * 把图片列表转换为 LocalMedia 列表
     *
     * @param urls 图片
     */
    private ArrayList<LocalMedia> imageToImageModel(List<FlatPatternBean> urls) {
        ArrayList<LocalMedia> images = new ArrayList<>();
        // Keeps list order and creates one entry per bean, with its image as the path and marked
        // non-local.
        for (int i = 0; i < urls.size(); i++) {
            LocalMedia imageInfo = new LocalMedia();
            imageInfo.setPath(urls.get(i).getImage());
            imageInfo.setLocal(false);
            images.add(imageInfo);
        }
        return images;
    }

}
