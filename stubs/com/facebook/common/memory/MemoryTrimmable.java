// Stand-in for Fresco's com.facebook.common.memory.MemoryTrimmable (Fresco is AAR-only): something
// that drops part of what it holds when memory runs low.
package com.facebook.common.memory;

public interface MemoryTrimmable {
    void trim(MemoryTrimType trimType);
}
