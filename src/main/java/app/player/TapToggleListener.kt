/*
 * Gesture listener that pauses a playing ExoPlayer, or starts it otherwise, on each single tap.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.media3.exoplayer.ExoPlayer

class TapToggleListener(private val exoPlayer: ExoPlayer) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
        // Returning true marks the tap as consumed.
        return true
    }
}
