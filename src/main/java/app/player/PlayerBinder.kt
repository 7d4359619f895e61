/*
 * Extension that wires an ExoPlayer-backed PlayerView so its controller stays shown once video
 * starts and single taps toggle playback. A one-shot player listener pins the controller after the
 * first rendered frame. A touch listener feeds every event to a GestureDetector driven by
 * TapToggleListener.
 */
@file:JvmName("PlayerBinder")

package app.player

import android.view.MotionEvent
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import android.view.GestureDetector

fun PlayerView.bindPlayer() {
    // Does nothing when the view's player is not an ExoPlayer.
    val exoPlayer = player as? ExoPlayer ?: return

    // The listener removes itself after the first rendered frame, so the controller settings are
    // applied only once.
    exoPlayer.addListener(object : Player.Listener {
        override fun onRenderedFirstFrame() {
            setControllerHideOnTouch(false)
            // The maximum timeout keeps the controller from auto-hiding.
            setControllerShowTimeoutMs(Int.MAX_VALUE)
            showController()
            exoPlayer.removeListener(this)
        }
    })

    // Replaces the view's touch handling, so gestures go through the detector.
    setOnTouchListener(object : View.OnTouchListener {
        private val gestureHelper = GestureDetector(
            context,
            TapToggleListener(exoPlayer)
        )

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return gestureHelper.onTouchEvent(event)
        }
    })
}
