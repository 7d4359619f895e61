// Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib): its constants.
package com.luck.picture.lib.config;

/**
 * Holds only the constants its callers use; the library's PictureConfig declares many more.
 */
public final class PictureConfig {
    private PictureConfig() {
    }

    public static final int CHOOSE_REQUEST = 188;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int SYSTEM_COMPRESS_MODE = 1;
    public static final int LUBAN_COMPRESS_MODE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_CONFIG = "PictureSelectorConfig";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_VIDEO_PATH = "video_path";
}
