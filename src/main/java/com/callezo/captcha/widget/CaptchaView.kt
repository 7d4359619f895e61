/*
 * setBitmap, setBlockBitmap and setBlockTop store state and redraw. onDraw stretches the
 * background to the view width and draws the piece at offset and blockTop, both kept in background
 * pixels and multiplied by scale(). onTouchEvent maps finger movement back into background pixels
 * with the same scale, clamps it, and reports on release.
 */
package com.callezo.captcha.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The slider captcha: the background picture with the piece at its row; the user drags the piece
 * sideways, and on release the listener gets how long the drag took (ms) and how far the piece
 * moved, in pixels of the background picture.
 */
class CaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var background: Bitmap? = null
    private var block: Bitmap? = null
    private var blockTop = 0
    private var offset = 0f
    private var downX = 0f
    private var downTime = 0L
    private var listener: ((Long, Int) -> Unit)? = null

    fun setBitmap(bitmap: Bitmap?) {
        background = bitmap
        invalidate()
    }

    fun setBlockBitmap(bitmap: Bitmap?) {
        block = bitmap
        invalidate()
    }

    fun setBlockTop(top: Int) {
        blockTop = top
        invalidate()
    }

    fun setCaptchaListener(listener: (lift: Long, origin: Int) -> Unit) {
        this.listener = listener
    }

    /** View pixels per background pixel. */
    private fun scale(): Float = background?.let { width.toFloat() / it.width } ?: 1f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val scale = scale()
        background?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, (it.height * scale).toInt()), paint) }
        block?.let {
            val left = offset * scale
            val top = blockTop * scale
            canvas.drawBitmap(it, null, RectF(left, top, left + it.width * scale, top + it.height * scale), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scale = scale()
        // The piece's left edge may go from 0 to background width minus piece width, e.g. 540 - 80
        // = 460; with nothing loaded it stays 0.
        val maxOffset = ((background?.width ?: 0) - (block?.width ?: 0)).coerceAtLeast(0).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stores where the finger would be at offset 0, so moves need no running delta:
                // offset 100, scale 2, touch at 250 gives downX 50; moving to 450 gives (450 - 50)
                // / 2 = 200.
                downX = event.x - offset * scale
                downTime = event.eventTime
            }
            MotionEvent.ACTION_MOVE -> {
                offset = ((event.x - downX) / scale).coerceIn(0f, maxOffset)
                invalidate()
            }
            MotionEvent.ACTION_UP -> listener?.invoke(event.eventTime - downTime, offset.toInt())
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving here.
        return true
    }
}
