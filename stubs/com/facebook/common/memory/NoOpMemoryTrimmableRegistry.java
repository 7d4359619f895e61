// Stand-in for Fresco's com.facebook.common.memory.NoOpMemoryTrimmableRegistry (Fresco is AAR-only):
// the registry that, as its name says, keeps no trimmable and so never asks any to trim.
package com.facebook.common.memory;

public class NoOpMemoryTrimmableRegistry implements MemoryTrimmableRegistry {
    private static NoOpMemoryTrimmableRegistry sInstance = null;

    public NoOpMemoryTrimmableRegistry() {
    }

    public static synchronized NoOpMemoryTrimmableRegistry getInstance() {
        if (sInstance == null) sInstance = new NoOpMemoryTrimmableRegistry();
        return sInstance;
    }

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
    }
}
