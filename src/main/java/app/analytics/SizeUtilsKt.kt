/*
 * Size helpers: width-over-height aspect ratio, choosing against the 400x600 default, and parsing
 * sizes from a Uri.
 */
package app.analytics

import android.net.Uri
import android.util.Size
import kotlin.math.abs

fun defaultSize() = Size(400, 600)
fun Size.aspectRatio() = abs(width.toFloat()) / abs(height.toFloat())

fun Size.pickByAspectRatio(): Size {
    val default = defaultSize()
    return if (default.aspectRatio() > aspectRatio()) {
        default
    } else {
        this
    }
}

fun Uri.parseSizeFromUri(width: Int = -1, height: Int = -1): Size {
    return try {
        // A segment like 300_500 gives 300x500; a missing or non-numeric part falls back to the
        // given width and height.
        val result = lastPathSegment!!.split("_")
        Size(result[0].toInt(), result[1].toInt())
    } catch (e: Exception) {
        Size(width, height)
    }
}
