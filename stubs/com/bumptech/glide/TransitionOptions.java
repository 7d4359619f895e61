// Stand-in for Glide's com.bumptech.glide.TransitionOptions: how a loaded image replaces what the
// view showed; the stand-in knows a cross-fade of a given duration.
package com.bumptech.glide;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    int crossFadeDuration;

    @SuppressWarnings("unchecked")
    public CHILD crossFade(int duration) {
        crossFadeDuration = duration;
        return (CHILD) this;
    }

    @SuppressWarnings("unchecked")
    public final CHILD dontTransition() {
        crossFadeDuration = 0;
        return (CHILD) this;
    }
}
