// Stand-in for Fresco's com.facebook.common.disk.DiskTrimmable (Fresco is AAR-only): a disk cache that
// shrinks when the device runs low on space.
package com.facebook.common.disk;

public interface DiskTrimmable {
    void trimToMinimum();

    void trimToNothing();
}
