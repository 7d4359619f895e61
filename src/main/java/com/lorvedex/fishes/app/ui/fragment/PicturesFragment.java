/*
 * Previews one picked media item from a single shared instance, playing a video in the video
 * player or showing an image in the image view. setData stores the item and redraws, and
 * onCreateView and onViewCreated redraw too, so the preview appears whatever the order. initUi
 * needs both the bound views and the item. onDestroyView nulls the view fields so that a later
 * call does nothing once the view is gone.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.imagesfresco.DisplayImage;
import com.lorvedex.fishes.app.util.Loger;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PicturesFragment extends Fragment {

    String tag = "PicturesFragment";
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;

    @BindView(R.id.videoJcv)
    JCVideoPlayerStandard videoJcv;

    LocalMedia imageModel;
    View view;
    //单例模式
    public static PicturesFragment fragment = null;

    /**
     * Returns the cached instance, creating it only when none exists yet.
     */
    public static PicturesFragment getInstance() {
        if (fragment == null) {
            fragment = new PicturesFragment();
        }
        return fragment;
    }

    public void setData(LocalMedia localMedia) {
        Loger.i(tag, "------setData----");
        this.imageModel = localMedia;
        initUi();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Loger.i(tag, "------onCreateView----");
        // The view is inflated once per view lifecycle and released in onDestroyView, and it is
        // bound again on each call.
        if (view == null) {
            view = inflater.inflate(R.layout.complete_pictures_fg, container, false);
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
        // Nulling imageView makes initUi's guard skip while no view exists; videoJcv is nulled
        // with it, since initUi touches it only after that guard passes.
        view = null;
        imageView = null;
        videoJcv = null;
    }

    // Shows the video player for videos, otherwise the image view
    private void initUi() {
        if (imageView != null && imageModel != null) {
            // Each branch hides the other widget, so switching between a video and an image on the
            // same instance leaves only one of them visible.
            if (imageModel.isVedio()) {
                imageView.setVisibility(View.GONE);
                videoJcv.setVisibility(View.VISIBLE);
                videoJcv.setUp(imageModel.getPath(), 1);
                // Hides both of the player's back controls and loads its thumbnail from the same
                // local path as the video.
                videoJcv.backButton.setVisibility(View.GONE);
                videoJcv.tinyBackImageView.setVisibility(View.GONE);
                DisplayImage.getInstance().displayLocFileImage(videoJcv.ivThumb, imageModel.getPath());
            } else {
                imageView.setVisibility(View.VISIBLE);
                videoJcv.setVisibility(View.GONE);
                DisplayImage.getInstance().dislayImg(imageView, imageModel.getPath());
            }
        } else {
            Loger.i(tag, "----------------");
        }
    }
}
