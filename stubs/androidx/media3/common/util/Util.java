// Stand-in for media3's Util: the play/pause button action. The button plays when the player is
// not set to play or has nothing playing (idle: prepared again; ended: back to the start), and
// pauses otherwise.
package androidx.media3.common.util;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;

public final class Util {
    private Util() {}

    /** Returns whether the player was told to do anything. */
    public static boolean handlePlayPauseButtonAction(@Nullable Player player) {
        if (player == null) return false;
        int state = player.getPlaybackState();
        if (!player.getPlayWhenReady() || state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            if (state == Player.STATE_IDLE) {
                player.prepare();
            } else if (state == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.play();
        } else {
            player.pause();
        }
        return true;
    }
}
