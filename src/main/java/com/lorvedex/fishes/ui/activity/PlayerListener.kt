package com.lorvedex.fishes.ui.activity

import androidx.media3.common.Player

/**
 * Keeps a strong reference to the activity for as long as this listener is held.
 */
class PlayerListener(private val activity: SpeciesDetailsActivity)
        : Player.Listener {

    // Mirrors the player's state flag on the play/pause button
    override fun onIsPlayingChanged(selected: Boolean) {
        activity.binding.mapIcon.isSelected = selected
    }
}
