// Stand-in for Fresco's com.facebook.common.memory.MemoryTrimmableRegistry (Fresco is AAR-only): where
// trimmables register to hear of memory pressure.
package com.facebook.common.memory;

public interface MemoryTrimmableRegistry {
    void registerMemoryTrimmable(MemoryTrimmable trimmable);

    void unregisterMemoryTrimmable(MemoryTrimmable trimmable);
}
