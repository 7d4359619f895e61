// Stand-in for androidx.core:core-ktx Drawable.toBitmap: a BitmapDrawable's own bitmap when the
// size fits, else the drawable drawn into a new bitmap.
@file:JvmName("DrawableKt")
package androidx.core.graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    if (this is BitmapDrawable && bitmap != null) {
        if (width == bitmap.width && height == bitmap.height && (config == null || bitmap.config == config)) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
    require(width > 0 && height > 0) { "Drawable has no size: ${width}x$height" }
    val old = copyBounds()
    val out = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(out))
    bounds = old
    return out
}
