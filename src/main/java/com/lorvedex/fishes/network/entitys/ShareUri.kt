/*
 * Parcelable post-sharing payload that carries a post's id, title, link and optional cover and
 * content between Android components.
 */
package com.lorvedex.fishes.network.entitys

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareUri(
        val postId: String,
        val authorId: String = "",
        val title: String,
        val cover: String?,
        val uri: String,
        val content: String?
) : Parcelable
