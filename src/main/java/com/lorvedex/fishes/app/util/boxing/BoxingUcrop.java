package com.lorvedex.fishes.app.util.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * The picture picker's cropper: uCrop's crop screen, writing to the option's destination with its
 * aspect ratio and largest size (when they are set). The crop's result comes back to the
 * activity that holds the picker.
 */
public class BoxingUcrop implements IBoxingCrop {

    @Override
    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode) {
        Uri source = Uri.fromFile(new File(path));
        UCrop crop = UCrop.of(source, cropConfig.getDestination());
        if (cropConfig.getAspectRatioX() > 0 && cropConfig.getAspectRatioY() > 0) {
            crop.withAspectRatio(cropConfig.getAspectRatioX(), cropConfig.getAspectRatioY());
        }
        if (cropConfig.getMaxWidth() > 0 && cropConfig.getMaxHeight() > 0) {
            crop.withMaxResultSize(cropConfig.getMaxWidth(), cropConfig.getMaxHeight());
        }
        Activity host = fragment != null && fragment.getActivity() != null ? fragment.getActivity() : (Activity) context;
        host.startActivityForResult(crop.getIntent(host), requestCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return UCrop.getOutput(data);
    }
}
