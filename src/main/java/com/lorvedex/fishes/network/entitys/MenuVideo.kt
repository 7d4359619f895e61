/*
 * Carries one video entry, and isCollect treats hasCollect equal to 1 as collected.
 */
package com.lorvedex.fishes.network.entitys

data class MenuVideo(
    val id: String,
    val path: String,
    val cover: String,
    val title: String,
    val hasCollect: Int,
    val commentTotal: Int,
    val shareUrl: String) {

    fun isCollect() = hasCollect == 1
}
