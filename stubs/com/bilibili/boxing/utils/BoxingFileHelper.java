// Stand-in for Boxing's BoxingFileHelper (com.bilibili.boxing): the picker's cache folder (made
// when missing), or null when it cannot be made.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {
    public static final String DEFAULT_SUB_DIR = "boxing";

    public static String getCacheDir(Context context) {
        if (context == null) return null;
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        File dir = new File(base, DEFAULT_SUB_DIR);
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }
}
