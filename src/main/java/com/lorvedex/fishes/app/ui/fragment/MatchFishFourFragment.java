/*
 * Renders a photo card inset by 70dp, with a blurred background from the same file, the fish name
 * for the given latin name, and a camera frame image placed over the photo. setData and
 * onCreateView both call initUi, which draws only when the views are bound and data is set. initUi
 * then posts a task that runs 300 ms later and sizes, places and tilts cameraIv over imageView.
 * onDestroyView drops the kept view and the bound fields, so the next onCreateView inflates the
 * layout again. getInstance provides one shared instance, which this class never resets.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.db.publicDB.model.Fish;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.BitmapUtil;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.zhouwei.blurlibrary.EasyBlur;

public class MatchFishFourFragment extends Fragment {

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.fishName)
    TextView fishName;

    @BindView(R.id.cameraIv)
    ImageView cameraIv;

    View view;
    LocalMedia imageModel;
    String latinName;
    String tag="MatchFishFourFragment";
    /**
     * Shared instance from getInstance. No method in this class sets it back to null.
     */
    public static MatchFishFourFragment fragment;

    public static MatchFishFourFragment getInstance(){

        if (fragment==null){
            fragment =new MatchFishFourFragment();
        }

        return fragment;

    }

    /**
     * Stores the data and redraws at once. Without bound views, initUi only logs, and onCreateView
     * renders the data later.
     */
    public void setData(LocalMedia imageModel,String latinName){
        Loger.i(tag,"------setData----");
        this.imageModel=imageModel;
        this.latinName=latinName;
        initUi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Loger.i(tag,"------onCreateView----");
        // The view is inflated once per view lifecycle. bind runs on every call to reattach the fields.
        if (view == null) {

            view = inflater.inflate(R.layout.complete_matchfish_four, container, false);
            ButterKnife.bind(this, view);

        }
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling view forces a fresh inflate on the next onCreateView. Nulling imageView makes
        // both initUi and the pending delayed task skip their work until views are bound again.
        view = null;
        imageView = null;
        bg = null;
        fishName = null;
        cameraIv = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Loger.i(tag,"------onViewCreated----");
        initUi();
    }


    private void initUi(){

        if(imageView !=null&& imageModel!=null) {

            // The width is the screen width minus the pixels DensityUtil gives for 70dp. For
            // example, with 1080 px and 210 px, the image is requested at 870 px.
            int imageWidth = DensityUtil.getScreenW(getActivity())-DensityUtil.dip2px(getContext(),70);

            DisplayImage.getInstance().dislayImg(imageView, imageModel.getPath(), imageWidth);

            Bitmap bmp = BitmapUtil.getLoacalBitmap(imageModel.getPath());
            Bitmap bitmap  = EasyBlur.with(getActivity())
                    .bitmap(bmp) //要模糊的图片
                    .radius(10)//模糊半径
                    .scale(15)//指定模糊前缩小的倍数
                    .blur();
            bg.setImageBitmap(bitmap);

          Fish fish=FishRecognizeDBHelper.getInstance().queryFishNameByLatin(latinName);
            fishName.setText(fish.getFishName());

            // A final local is needed so the delayed Runnable can read the decoded bitmap's size.
            final  Bitmap overlay=bmp;

            // Position the camera frame over the image once the layout has been measured
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Covers the case where the view was destroyed during the 300 ms delay, since
                    // onDestroyView nulls imageView.
                    if (imageView!=null) {

                        int width = imageView.getWidth();
                        int height = imageView.getHeight();

                        cameraIv.getLayoutParams().width = overlay.getWidth();
                        cameraIv.getLayoutParams().height = overlay.getHeight();

                        // The new params give cameraIv imageView's measured size and top offset,
                        // plus a 35dp left margin, which is half of the 70dp taken from the width
                        // above.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                        params.topMargin = imageView.getTop();
                        params.leftMargin = DensityUtil.dip2px(getContext(),35);

                        cameraIv.setLayoutParams(params);
                        // setRotation turns the view 5 degrees clockwise around its centre, the
                        // default pivot.
                        cameraIv.setRotation(5);
                        cameraIv.invalidate();
                        // Invalidates the window's root view as well, so the whole tree redraws
                        // with the moved and rotated frame.
                        view.getRootView().invalidate();

                        Loger.e(tag,"---------"+width+":"+height+":"+overlay.getWidth()+"::"+overlay.getHeight());
                    }

                }
            },300);


        }else {

            Loger.i(tag,"----------------");

        }

    }
}
