// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib), with the
// app-modified setters its callers use (maxVedioNum, isRat, setmCallType, setShowSelectPic,
// setShowNoGpsPic, setLongVideo): collects the settings and forResult starts the picker
// (PictureSelectorActivity) for the given request code, from the activity or the fragment that
// PictureSelector.create was given. The picker honours the kind, the counts, the selection mode,
// GIFs, the preselected items, crop (through uCrop) and compression; the camera button, click
// sound, animations and the app's call type, GPS and long-video flags are kept but do nothing here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PictureSelectionModel {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final PictureSelector selector;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        config.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxVedioNum(int maxVideoNum) {
        config.maxVideoNum = maxVideoNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enPreviewVideo) {
        config.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        config.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        config.compressGrade = compressGrade;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        config.compressMode = compressMode;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        config.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        config.setSelectionMedias(selectionMedia);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        config.aspectRatioX = aspectRatioX;
        config.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel isRat(boolean rat) {
        config.rat = rat;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        config.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        config.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        config.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        config.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        config.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        config.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel setmCallType(int callType) {
        config.callType = callType;
        return this;
    }

    public PictureSelectionModel setShowSelectPic(boolean showSelectPic) {
        config.showSelectPic = showSelectPic;
        return this;
    }

    public PictureSelectionModel setShowNoGpsPic(boolean showNoGpsPic) {
        config.showNoGpsPic = showNoGpsPic;
        return this;
    }

    public PictureSelectionModel setLongVideo(boolean longVideo) {
        config.longVideo = longVideo;
        return this;
    }

    /** Opens the picker; its answer comes to onActivityResult of the activity or fragment with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) return;
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureConfig.EXTRA_CONFIG, config);
        Fragment fragment = selector.getFragment();
        if (fragment != null && activity instanceof ComponentActivity) {
            // The fragment hears the answer under its own request code, through the activity's registry.
            final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "PictureSelector#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        fragment.onActivityResult(requestCode, result.getResultCode(), result.getData());
                    });
            launcher[0].launch(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
