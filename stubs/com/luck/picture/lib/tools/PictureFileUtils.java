// Stand-in for PictureSelector 2.x's PictureFileUtils (com.luck.picture.lib): the picker's cache
// folder, where its crops and compressed copies go, and deleteCacheDirFile, which empties it.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static File getDiskCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getDiskCacheDir(context).listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) f.delete();
        }
    }
}
