// Stand-in for media3's Player interface (plain) and its Listener. Z is the shortened name of
// Listener.onPlayerError that the app overrides.
package androidx.media3.common;

import androidx.annotation.Nullable;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    int getPlaybackState();

    @Nullable MediaItem getCurrentMediaItem();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long positionMs);

    interface Listener {
        /** @deprecated as in media3; still delivered. */
        @Deprecated
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onRenderedFirstFrame() {}

        /** onPlayerError */
        default void Z(PlaybackException error) {}
    }
}
