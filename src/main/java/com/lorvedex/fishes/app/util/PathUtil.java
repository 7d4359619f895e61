package com.lorvedex.fishes.app.util;

import android.content.Context;

import java.io.File;

/**
 * 聊天文件目录: the folders for images, voice, video and other files under the app's storage,
 * made once at start.
 */
public class PathUtil {

    private static PathUtil instance;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /**
     * Makes &lt;storage&gt;/root/user/{image,voice,video,file}; storage is the app's external files
     * folder, or its internal one when there is no external storage.
     */
    public void initDirs(String root, String user, Context context) {
        File storage = context.getExternalFilesDir(null);
        if (storage == null) {
            storage = context.getFilesDir();
        }
        File base = new File(new File(storage, root), user);
        for (String name : new String[]{"image", "voice", "video", "file"}) {
            File dir = new File(base, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
