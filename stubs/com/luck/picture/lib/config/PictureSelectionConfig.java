// Stand-in for PictureSelector 2.x's PictureSelectionConfig (com.luck.picture.lib): what the
// fluent PictureSelectionModel setters collected, handed to the picker in its intent.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is Serializable with public fields and is built with new, while the library's
 * PictureSelectionConfig is Parcelable and is reached through getInstance().
 */
public final class PictureSelectionConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mimeType = PictureConfig.TYPE_IMAGE;
    public int themeStyleId;
    public int maxSelectNum = 9;
    public int maxVideoNum;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview = true;
    public boolean enPreviewVideo = true;
    public boolean enablePreviewAudio = true;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public boolean enableCrop;
    public boolean isCompress;
    public int compressMode = PictureConfig.SYSTEM_COMPRESS_MODE;
    public int compressGrade = 3;
    public int overrideWidth;
    public int overrideHeight;
    public boolean isGif;
    public boolean openClickSound;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean rat;
    public boolean freeStyleCropEnabled;
    public boolean circleDimmedLayer;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean rotateEnabled = true;
    public int recordVideoSecond = 60;
    public int callType = -1;
    public boolean showSelectPic = true;
    public boolean showNoGpsPic;
    public boolean longVideo;
    public ArrayList<LocalMedia> selectionMedias = new ArrayList<>();

    public void setSelectionMedias(List<LocalMedia> medias) {
        selectionMedias = medias == null ? new ArrayList<>() : new ArrayList<>(medias);
    }
}
