// Stand-in for Boxing's BoxingCrop (com.bilibili.boxing): holds the app's IBoxingCrop, given by
// init, and hands crop requests and results to it.
package com.bilibili.boxing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();
    private IBoxingCrop mCrop;

    private BoxingCrop() {
    }

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
        this.mCrop = crop;
    }

    public IBoxingCrop getCrop() {
        return mCrop;
    }

    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode) {
        if (mCrop == null) throw new IllegalStateException("BoxingCrop has no IBoxingCrop: call init first");
        mCrop.onStartCrop(context, fragment, cropConfig, path, requestCode);
    }

    public Uri onCropFinish(int resultCode, Intent data) {
        return mCrop == null ? null : mCrop.onCropFinish(resultCode, data);
    }
}
