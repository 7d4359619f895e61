package com.lorvedex.fishes.network.entitys

/**
 * Search keys entity.
 */
data class SearchKeys(val name: String, val data: List<String>?)
