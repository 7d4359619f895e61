// Stand-in for Fresco's com.facebook.common.memory.MemoryTrimType (Fresco is AAR-only): the kinds of
// memory pressure a trimmable hears of, each with the share of its cache it is asked to drop.
package com.facebook.common.memory;

public enum MemoryTrimType {
    OnCloseToDalvikHeapLimit(0.5),
    OnSystemMemoryCriticallyLowWhileAppInForeground(0.5),
    OnSystemLowMemoryWhileAppInForeground(0.5),
    OnSystemLowMemoryWhileAppInBackground(1),
    OnAppBackgrounded(1);

    private final double mSuggestedTrimRatio;

    MemoryTrimType(double suggestedTrimRatio) {
        mSuggestedTrimRatio = suggestedTrimRatio;
    }

    public double getSuggestedTrimRatio() {
        return mSuggestedTrimRatio;
    }
}
