package com.lorvedex.fishes.ui.activity

import E2.L_2

/**
 * Keeps a strong reference to the activity for as long as this listener is held.
 */
class PlayerListener(private val activity: SpeciesDetailsActivity)
        : L_2.d_2 {

    // Mirrors the player's state flag on the play/pause button
    override fun r0(selected: Boolean) {
        activity.binding.mapIcon.isSelected = selected
    }
}
