package com.lorvedex.fishes.app.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /** Folder of the thumbnails that BitmapUtil saves. */
    public static final String VIDEO_THUMBNAIL = Global.CUT_PATH_TEMP + File.separator + "VideoThumbnail";

    private static FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * Creates the folder filePath if it is missing and returns the file fileName in it. The file
     * itself is not created.
     */
    public File creatFile(String filePath, String fileName) {
        File destDir = new File(filePath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(filePath, fileName);
    }
}
