/*
 * Shows a result card for a chosen photo. The photo is sized to the full screen width, a blurred
 * copy of the same file forms the background, the fish name is looked up by latin name, and a
 * caption gives the user's nickname. Data arrives through setData and views through onCreateView,
 * and both paths call initUi. initUi draws only when both are present, so the two calls may come
 * in either order. getInstance hands out one shared instance, and onDestroy releases it.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.zhouwei.blurlibrary.EasyBlur;

public class MatchFishFiveFragment extends Fragment {

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.fishName)
    TextView fishName;

    @BindView(R.id.cameraIv)
    ImageView cameraIv;

    @BindView(R.id.userName)
    TextView userName;

    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per instance;
     * this class never clears it.
     */
    View view;
    LocalMedia imageModel;
    String latinName;
    String tag="MatchFishFourFragment";
    /**
     * Shared instance returned by getInstance. onDestroy clears it only while it still points to
     * this object.
     */
    public static MatchFishFiveFragment fragment;

    /**
     * Every caller gets the one instance held in the static field, along with whatever data was
     * last set on it, until that instance is destroyed.
     */
    public static MatchFishFiveFragment getInstance(){

        if (fragment==null){
            fragment =new MatchFishFiveFragment();
        }

        return fragment;

    }

    /**
     * Stores the photo and latin name, then redraws at once. If no views are bound yet, initUi
     * only logs, and the data waits until onCreateView renders it.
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
        if (view == null) {

            view = inflater.inflate(R.layout.complete_matchfish_five, container, false);
            ButterKnife.bind(this, view);

        }
        // Runs on every call, including right after the first inflate, so the fields always point
        // into the kept view.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Loger.i(tag,"------onViewCreated----");
        // onCreateView has already run initUi, so when data is set, a full render with image load
        // and blur happens twice per view creation.
        initUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prevents a destroyed older instance from clearing a newer one that getInstance has
        // already created.
        if (fragment == this) {
            fragment = null;
        }
    }


    private void initUi(){

        // Only imageView is checked among the bound views. This works because all bound fields are
        // set together by the binder.
        if(imageView !=null&& imageModel!=null) {

            int imageWidth = DensityUtil.getScreenW(getActivity());

            DisplayImage.getInstance().dislayImg(imageView, imageModel.getPath(), imageWidth);

            // Decodes the same file a second time into a Bitmap that the blur uses as input.
            Bitmap bmp = BitmapUtil.getLoacalBitmap(imageModel.getPath());
            Bitmap bitmap  = EasyBlur.with(getActivity())
                    .bitmap(bmp) //要模糊的图片
                    .radius(10)//模糊半径
                    .scale(15)//指定模糊前缩小的倍数
                    .blur();
            bg.setImageBitmap(bitmap);

            // latinName must match a stored fish, since the query result is used without a null
            // check.
            Fish fish=FishRecognizeDBHelper.getInstance().queryFishNameByLatin(latinName);
            fishName.setText(fish.getFishName());

            // The caption is the fixed text "CATCHES @ " followed by the nickname from the cached
            // profile.
            userName.setText("CATCHES @ "+ AppCache.getInstance().getMyInformation().getData().getNickname());

        }else {

            Loger.i(tag,"----------------");

        }

    }
}
