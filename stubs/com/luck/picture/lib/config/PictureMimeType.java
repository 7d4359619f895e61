// Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib): the kinds of media
// openGallery takes (all, image, video, audio) and the kind of a file told by its name.
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return PictureConfig.TYPE_ALL;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    public static int ofAudio() {
        return PictureConfig.TYPE_AUDIO;
    }

    /** TYPE_VIDEO, TYPE_AUDIO or TYPE_IMAGE, from the file name's extension. */
    public static int fileToType(String path) {
        String p = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (p.matches(".*\\.(mp4|3gp|3gpp|mkv|webm|avi|mov|m4v|ts)$")) return PictureConfig.TYPE_VIDEO;
        if (p.matches(".*\\.(mp3|m4a|aac|amr|wav|ogg|flac)$")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isGif(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
