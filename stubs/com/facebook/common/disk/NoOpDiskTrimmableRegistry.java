// Stand-in for Fresco's com.facebook.common.disk.NoOpDiskTrimmableRegistry (Fresco is AAR-only): the
// registry that, as its name says, keeps no disk cache and so never asks any to shrink.
package com.facebook.common.disk;

public class NoOpDiskTrimmableRegistry implements DiskTrimmableRegistry {
    private static NoOpDiskTrimmableRegistry sInstance = null;

    private NoOpDiskTrimmableRegistry() {
    }

    public static synchronized NoOpDiskTrimmableRegistry getInstance() {
        if (sInstance == null) sInstance = new NoOpDiskTrimmableRegistry();
        return sInstance;
    }

    @Override
    public void registerDiskTrimmable(DiskTrimmable trimmable) {
    }

    @Override
    public void unregisterDiskTrimmable(DiskTrimmable trimmable) {
    }
}
