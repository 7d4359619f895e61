/*
 * Builds the bitmap for a share: a bundled default image when the share has no cover, otherwise
 * the cover downloaded through Glide on the IO dispatcher. The downloaded cover is scaled to fit a
 * 140-pixel white square and centred.
 */
package app.comment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import com.bumptech.glide.Glide
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.ShareUri
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.math.min

/**
 * 加载分享图片
 */
suspend fun ShareUri.loadShareBitmap(context: Context): Bitmap {
    val cover = cover
    // A null or empty cover both fall back to the default resource.
    return if (cover.isNullOrEmpty()) {
        context.copyResourceBitmap()
    } else {
        context.loadScaledCover(cover)
    }
}

/**
 * 加载并缩放封面图 (适用于网络URL)
 */
suspend fun Context.loadScaledCover(cover: String): Bitmap = withContext(Dispatchers.IO) {
    // 使用 Glide 同步获取图片（submit().get() 为阻塞调用）
    val coverBitmap = Glide.with(this@loadScaledCover)
        .asBitmap()
        .load(cover)
        .submit()
        .get()

    // 计算缩放
    val targetSize = 140f
    val height = coverBitmap.height
    val width = coverBitmap.width
    // The smaller ratio fits the whole image inside the square. A 280x140 cover gives min(1, 0.5)
    // = 0.5, so it is drawn at 140x70 with top = (140 - 70) / 2 = 35.
    val scale: Float = min(targetSize / height, targetSize / width)
    val scaledHeight = height * scale
    val scaledWidth = width * scale

    // 创建白色背景画布
    val targetBitmap = createBitmap((targetSize/1).toInt(), (targetSize/1).toInt())
    Canvas(targetBitmap).apply {
        // White fills the bands left over when the cover is not square.
        drawColor(Color.WHITE)
        // 居中绘制缩放后的图片
        val left = (targetSize - scaledWidth) / 2
        val top = (targetSize - scaledHeight) / 2
        drawBitmap(coverBitmap, null, RectF(left, top, left + scaledWidth, top + scaledHeight), Paint())
    }
    targetBitmap
}

/**
 * 获取默认资源图片 (Copy模式)
 */
fun Context.copyResourceBitmap(resId: Int = R.mipmap.shareDefault): Bitmap {
    // 1. 加载原图
    val loadedBitmap = BitmapFactory.decodeResource(resources, resId)
    // 2. 复制
    val copyBitmap = createBitmap(loadedBitmap.width, loadedBitmap.height)
    Canvas(copyBitmap).apply {
        drawColor(Color.WHITE)
        // Drawing over white turns any transparent pixels of the resource white.
        drawBitmap(loadedBitmap, 0f, 0f, Paint())
    }
    // Only the copy is returned, so the decoded original is released here.
    loadedBitmap.recycle()
    return copyBitmap
}
