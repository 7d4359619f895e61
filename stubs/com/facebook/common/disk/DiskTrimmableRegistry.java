// Stand-in for Fresco's com.facebook.common.disk.DiskTrimmableRegistry (Fresco is AAR-only): where disk
// caches register to hear of low disk space.
package com.facebook.common.disk;

public interface DiskTrimmableRegistry {
    void registerDiskTrimmable(DiskTrimmable trimmable);

    void unregisterDiskTrimmable(DiskTrimmable trimmable);
}
