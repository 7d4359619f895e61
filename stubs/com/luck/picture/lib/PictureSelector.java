// Stand-in for PictureSelector 2.x's PictureSelector (com.luck.picture.lib): the entry point.
// openGallery gives the fluent PictureSelectionModel; obtainMultipleResult reads the picked items
// from the picker's result intent (an empty list when there is none); externalPicturePreview and
// externalPictureVideo open the stand-in's preview and video screens.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** mimeType: PictureMimeType.ofAll(), ofImage(), ofVideo() or ofAudio(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) return new ArrayList<>();
        Serializable result = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result instanceof List ? (List<LocalMedia>) result : new ArrayList<>();
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    /** Shows the pictures of medias one at a time, starting at position. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (activity == null || medias == null || medias.isEmpty()) return;
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class)
                .putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias))
                .putExtra(PictureConfig.EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    /** Plays the video at path. */
    public void externalPictureVideo(String path) {
        if (activity == null || path == null || path.isEmpty()) return;
        activity.startActivity(new Intent(activity, PictureVideoPlayActivity.class)
                .putExtra(PictureConfig.EXTRA_VIDEO_PATH, path));
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }
}
