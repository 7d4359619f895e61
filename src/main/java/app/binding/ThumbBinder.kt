/*
 * Binds an Identify thumbnail into a list item layout and opens its details on click, and packs an
 * image's width and height into one Int and back. bindThumb fills in the cover, title, avatar and
 * user name, then routes clicks through runIfAllowed to openIdentifyDetails. imageSize and
 * splitPacked are an encode/decode pair that share the same 16-bit layout.
 */
package app.binding

import android.net.Uri
import android.view.View
import app.analytics.parseSizeFromUri
import app.analytics.pickByAspectRatio
import app.base.activity
import app.base.viewContext
import app.base.setOnClick
import app.databinding.ListItemLayoutBase
import app.events.openIdentifyDetails
import app.resources.IconResources
import com.lorvedex.fishes.network.entitys.Identify
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed

// Mask for the low 16 bits of a packed value.
@JvmField
val lowBitsMask = "1".repeat(16).toInt(2)

fun ListItemLayoutBase.bindThumb(data: Identify.IdentifyThumb) {
    thumbnailView.loadImageWith(data.cover) {
        placeholder(IconResources.coverPlaceholder)
    }

    nameView.apply {
        // A null or empty title hides the name view instead of leaving a blank row.
        visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        text = data.title
    }

    val userInfo = data.userInfo
    avatarView.loadImageWith(userInfo.avatar) {
        placeholder(IconResources.avatarPlaceholder)
    }

    timeView.run {
        text = userInfo.name
    }

    viewContext.activity.run {
        this@bindThumb.setOnClick { v ->
            onThumbClick(data, null, v)
        }
    }
}

private fun onThumbClick(data: Identify.IdentifyThumb, extra: Void?, view: View) {
    view.runIfAllowed { t ->
        openIdentify(data, extra, t)
    }
}

private fun openIdentify(data: Identify.IdentifyThumb, extra: Void?, view: View) {
    // The extra argument is always null from onThumbClick, so cp reaches openIdentifyDetails as
    // null.
    view.context.openIdentifyDetails(
        id = data.id,
        cp = extra as String?
    )
}

// Packs the width into the high 16 bits and the height into the low 16 bits.
fun Uri.imageSize(): Int {
    val (w, h) = parseSizeFromUri().pickByAspectRatio().let { arrayOf(it.width, it.height) }
    return (w shl 16) or h
}

/**
 * Reverses imageSize: width 1080 and height 1920 pack to 70780800 and split back to (1080, 1920).
 * hi uses signed shr, so the pair round-trips only for widths under 32768 and heights under 65536.
 */
fun Int.splitPacked(): Pair<Int, Int> {
    val hi = this shr 16
    val lo = this and lowBitsMask
    return hi to lo
}
