// Stand-in for Fresco's com.facebook.binaryresource.FileBinaryResource (Fresco is AAR-only): a cached
// image's bytes in a file of the disk cache.
package com.facebook.binaryresource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class FileBinaryResource implements BinaryResource {
    private final File mFile;

    private FileBinaryResource(File file) {
        if (file == null) throw new NullPointerException();
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(mFile);
    }

    @Override
    public long size() {
        return mFile.length();
    }

    @Override
    public byte[] read() throws IOException {
        return Files.readAllBytes(mFile.toPath());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FileBinaryResource && mFile.equals(((FileBinaryResource) obj).mFile);
    }

    @Override
    public int hashCode() {
        return mFile.hashCode();
    }

    public static FileBinaryResource create(File file) {
        return new FileBinaryResource(file);
    }

    public static FileBinaryResource createOrNull(File file) {
        return file != null ? new FileBinaryResource(file) : null;
    }
}
