// Stand-in for Boxing's IBoxingCrop (com.bilibili.boxing): the cropper the app gives to
// BoxingCrop.init. onStartCrop starts a crop of the picture at path for requestCode; onCropFinish
// reads the cropped picture's Uri from that crop's result (null when there is none).
package com.bilibili.boxing.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.config.BoxingCropOption;

public interface IBoxingCrop {
    void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode);

    Uri onCropFinish(int resultCode, Intent data);
}
