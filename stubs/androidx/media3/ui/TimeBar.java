// Stand-in for media3's TimeBar (plain): a seek bar that reports scrubbing. a(listener) is the
// shortened addListener; in OnScrubListener F is onScrubStart and a is onScrubMove.
package androidx.media3.ui;

public interface TimeBar {
    void a(OnScrubListener listener);

    void setPosition(long position);

    void setDuration(long duration);

    interface OnScrubListener {
        void F(TimeBar timeBar, long position);

        void a(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
