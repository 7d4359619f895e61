package com.lorvedex.fishes.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具
 */
public class FileUtils {

    /** Folder of the thumbnails that BitmapUtil saves. */
    public static final String VIDEO_THUMBNAIL = Global.CUT_PATH_TEMP + File.separator + "VideoThumbnail";

    /** Folder of the pictures the app makes to share (snapshots of a page). */
    public static final String TKING_PICTURES = Global.CUT_PATH_TEMP + File.separator + "TkingPictures";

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

    /**
     * The file's MD5 in lower-case hex, without leading zeros (so it can be shorter than 32
     * characters); null when the file is missing or cannot be read.
     */
    public String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
