package com.lorvedex.fishes.network.entitys

/**
 * Language type
 */
data class Language(
    val key: String, // Language key value
    val showName: String, // Display name
    val isSel: Boolean = false, // Whether to select
)
