/*
 * Shows the photo the user picked for a fish match at full screen width, with a caption made from
 * the signed-in user's nickname and a fixed question text. getInstance hands out one shared
 * instance. setData stores the media and redraws, and the view callbacks redraw too, so the
 * content appears whichever of setData or view creation happens first. initUi does nothing until
 * both the bound image view and the media exist. onDestroy clears the shared instance so the next
 * getInstance builds a new fragment.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.DensityUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;

public class MatchFishTwoFragment extends Fragment {

    String tag = "MatchFishOneFragment";
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.textCount)
    TextView textCount;
    @BindView(R.id.fishCode)
    ImageView fishCode;
    @BindView(R.id.rel)
    RelativeLayout rel;
    LocalMedia imageModel;
    String latinName;//编号识别出来的拉丁名字
    View view;
    //单例模式
    public static MatchFishTwoFragment fragment = null;

    /**
     * Returns the cached instance, creating it on the first call or after onDestroy has cleared
     * it.
     */
    public static MatchFishTwoFragment getInstance() {
        if (fragment == null) {
            fragment = new MatchFishTwoFragment();
        }
        return fragment;
    }

    /**
     * May be called before the view exists; initUi then skips, and the later onCreateView call
     * draws the stored media.
     */
    public void setData(LocalMedia localMedia, String latinName) {
        Loger.i(tag, "------setData----");
        this.imageModel = localMedia;
        this.latinName = latinName;
        initUi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Loger.i(tag, "------onCreateView----");
        // The inflated view is kept until onDestroyView, so the layout is inflated once per view
        // lifecycle. Binding still runs again on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.complete_matchfish_two, container, false);
            ButterKnife.bind(this, view);
        }
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Loger.i(tag, "------onViewCreated----");
        initUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view makes the next onCreateView inflate a fresh layout rather than return
        // a view from the destroyed hierarchy.
        view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only while it still points at this fragment, so a newer
        // instance created by getInstance is not dropped.
        if (fragment == this) {
            fragment = null;
        }
    }

    private void initUi() {

        if (imageView != null && imageModel != null) {
            //显示图片
            int screenwidth = DensityUtil.getScreenW(getActivity());
            DisplayImage.getInstance().dislayImg(imageView, imageModel.getPath(), screenwidth);
            // Reads the nickname from AppCache's stored user information, so that information must
            // be present; the caption becomes "by   " followed by the nickname.
            userName.setText("by   " + AppCache.getInstance().getMyInformation().getData().getNickname());
            textCount.setText("“ " + StringUtils.getString(R.string.NewCamera_Photo_WhatFish) + " ”");
        } else {
            Loger.i(tag, "----------------");
        }
    }
}
