/*
 * toCompressedImage does the work; prepareImage and uploadFile forward to it. It reads the size
 * without pixels, decodes at a power-of-two sample, scales the rest of the way to MAX_SIDE and
 * writes a new file under cache/upload, leaving the input file unchanged.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixnenor.common.utils.getCacheDirectory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picture before it is uploaded: the longer side at most [MAX_SIDE] px, written as JPEG
 * into the cache. A file that is not a picture is returned unchanged.
 */
object UploadHelper {
    private const val MAX_SIDE = 1280

    fun toCompressedImage(context: Context, file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file
        var sample = 1
        // Doubles the sample while halving again would still leave the longer side at least
        // MAX_SIDE; for 4000x3000 this stops at 2, decoding about 2000x1500.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        // Continuing, 1280 / 2000 = 0.64 gives 1280x960; an image already within 1280 px gets a
        // scale of 1 or more, keeps its size and is still re-encoded.
        val scale = MAX_SIDE.toFloat() / maxOf(decoded.width, decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else decoded
        val dir = File(context.getCacheDirectory(), "upload").apply { mkdirs() }
        // The millisecond stamp gives each call its own name, so later calls for the same file do
        // not overwrite earlier output.
        val out = File(dir, "${file.nameWithoutExtension}_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return out
    }

    fun prepareImage(context: Context, file: File): File = toCompressedImage(context, file)

    fun uploadFile(context: Context, file: File): File = toCompressedImage(context, file)
}
