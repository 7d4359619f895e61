// Stand-in for Fresco's com.facebook.cache.disk.DiskStorageCache (Fresco is AAR-only): a disk cache of
// the bytes the pipeline downloaded, one file per key (named by the key's SHA-1) in the configured
// directory; the least recently used files go once the size limit is passed.
package com.facebook.cache.disk;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class DiskStorageCache implements FileCache {
    private static final String CONTENT_FILE_EXTENSION = ".cnt";

    private final File mDirectory;
    private final long mMaxSize;

    /**
     * Only the default size limit is taken from the config. Fresco's cache switches to the
     * low-disk-space limit when the device runs short of space.
     */
    public DiskStorageCache(DiskCacheConfig config) {
        mDirectory = new File(config.getBaseDirectoryPath(), config.getBaseDirectoryName());
        mMaxSize = config.getDefaultSizeLimit();
    }

    public File getDirectory() {
        return mDirectory;
    }

    private File fileFor(CacheKey key) {
        try {
            // Files are named by the SHA-1 in lower-case hex here, while Fresco names them by a
            // Base64 form of the SHA-1.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getUriString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return new File(mDirectory, sb + CONTENT_FILE_EXTENSION);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public synchronized BinaryResource getResource(CacheKey key) {
        File file = fileFor(key);
        if (!file.isFile()) return null;
        file.setLastModified(System.currentTimeMillis());
        return FileBinaryResource.create(file);
    }

    @Override
    public synchronized boolean hasKey(CacheKey key) {
        return fileFor(key).isFile();
    }

    @Override
    public synchronized BinaryResource insert(CacheKey key, byte[] bytes) throws IOException {
        if (!mDirectory.isDirectory() && !mDirectory.mkdirs()) {
            throw new IOException("Cannot create cache directory " + mDirectory);
        }
        File file = fileFor(key);
        File temp = new File(mDirectory, file.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot commit cache file " + file);
        }
        trimToSize();
        return FileBinaryResource.create(file);
    }

    @Override
    public synchronized void remove(CacheKey key) {
        fileFor(key).delete();
    }

    @Override
    public synchronized long getSize() {
        long size = 0;
        File[] files = mDirectory.listFiles();
        if (files != null) for (File f : files) size += f.length();
        return size;
    }

    @Override
    public synchronized void clearAll() {
        File[] files = mDirectory.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private void trimToSize() {
        File[] files = mDirectory.listFiles();
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        if (size <= mMaxSize) return;
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (size <= mMaxSize) break;
            size -= f.length();
            f.delete();
        }
    }
}
