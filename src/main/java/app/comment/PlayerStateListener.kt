/*
 * Keeps a play icon, a cover image and a progress view in step with ExoPlayer events. Ending,
 * going idle or losing playWhenReady restores the cover and icon, hides progress and detaches both
 * this listener and the player from the view. Buffering shows progress, and ready hides the icon
 * and progress. The cover is hidden only once a first frame has been rendered.
 */
package app.comment

import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerStateListener(
    private val icPlayer: View, private val cover: View, private val progress: View,
    private val playerView: PlayerView, private val exoPlayer: ExoPlayer
) : Player.Listener {

    /**
     * After this runs, no further callbacks reach this listener and the view shows no video, so
     * playing again needs the listener and the player attached again.
     */
    private fun release() {
        exoPlayer.removeListener(this)
        // 解除画面绑定
        playerView.player = null
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            //播流结束
            Player.STATE_ENDED -> {
                cover.visibility = View.VISIBLE
                icPlayer.visibility = View.VISIBLE
                progress.visibility = View.GONE
                release()
            }
            // 缓存中
            Player.STATE_BUFFERING -> {
                icPlayer.visibility = View.GONE
                progress.visibility = View.VISIBLE
            }
            // 完成缓存
            Player.STATE_READY -> {
                icPlayer.visibility = View.GONE
                progress.visibility = View.GONE
            }
            // 空闲
            Player.STATE_IDLE -> {
                cover.visibility = View.VISIBLE
                icPlayer.visibility = View.VISIBLE
                progress.visibility = View.GONE
                release()
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // A pause is handled like the end of playback: it resets the views and releases the
        // listener and the view.
        if (!playWhenReady) {
            cover.visibility = View.VISIBLE
            icPlayer.visibility = View.VISIBLE
            progress.visibility = View.GONE
            release()
        }
    }

    /**
     * STATE_READY leaves the cover in place; only this callback hides it, so the cover stays up
     * until real video is on screen.
     */
    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        cover.visibility = View.GONE
        icPlayer.visibility = View.GONE
        progress.visibility = View.GONE
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PlayerStateListener) return true else super.equals(other)
    }
}
