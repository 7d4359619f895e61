// Stand-in for androidx.test.core.view.captureToBitmap (androidx.test:core, shipped only as an AAR):
// draws the view as it is now into a bitmap of its size.
package androidx.test.core.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

fun View.captureToBitmap(): Future<Bitmap> {
    val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return CompletableFuture.completedFuture(bitmap)
}
