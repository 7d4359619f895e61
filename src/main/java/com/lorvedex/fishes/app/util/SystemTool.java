package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 系统相关工具
 */
public class SystemTool {

    /**
     * Asks the media scanner to index the file at path, so the saved picture shows in the gallery.
     */
    public static void scanPhotos(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（像素） */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
