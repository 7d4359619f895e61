/*
 * Loads the species image by its id into the given view, which must be non-null.
 */
package com.lorvedex.fishes.ui.activity

import android.view.View
import com.lorvedex.fishes.network.entitys.Species
import kotlinx.coroutines.CoroutineScope
import app.comment.ImageLoader

suspend fun CoroutineScope.loadThumbnail(thumbnail: View?, basicInfo: Species.BasicInfo) {
    ImageLoader.load(thumbnail!!, basicInfo.id)
}
