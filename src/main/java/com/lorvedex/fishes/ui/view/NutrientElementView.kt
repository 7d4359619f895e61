/*
 * Draws two concentric ring progress indicators, an outer one and an inner one, each over a full
 * background ring. setProgresses stores both fractions and invalidates the view. onDraw sizes a
 * centred square from the shorter side and the stroke width, draws the outer pair of arcs, then
 * shrinks the square to draw the inner pair.
 */
package com.lorvedex.fishes.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ixnenor.common.R
import kotlin.math.min

/**
 * 营养成分视图
 */
class NutrientElementView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {
    /**
     * Each value is a fraction of a full turn: 1 sweeps 360 degrees and 0.5 sweeps half the ring.
     * The values are not clamped.
     */
    private var outerProgress = 0f
    private var innerProgress = 0f

    /**
     * Read lazily on first draw; the paint below picks up this width when it is built.
     */
    private val strokeWidthLazy = lazy {
        this@NutrientElementView.context.resources.getDimension(R.dimen.a)
    }

    private val arcPaintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = progressStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val arcPaint get() = arcPaintLazy.value
    private val progressStrokeWidth get() = strokeWidthLazy.value

    fun setProgresses(outer: Float, inner: Float) {
        outerProgress = outer
        innerProgress = inner
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Arcs start at -90 degrees, the top of the circle, and a positive sweep runs clockwise.
        val startAngle = -90f
        val sweepRange = 360f

        val defBgColor = Color.parseColor("#FFF6F6F6")
        val outerColor = Color.parseColor("#FFFFDE31")
        val innerColor = Color.parseColor("#FF52ACFF")

        val height = measuredHeight
        val width = measuredWidth
        // A stroke straddles its path, so taking one full stroke width off the shorter side leaves
        // half a stroke inside each edge. With width 200, height 150 and stroke 10, the length is
        // 140 and the rect runs from (30,5) to (170,145).
        val length = min(width,height) - progressStrokeWidth
        val p = 1.4f
        val leftX = (width - length) / 2f
        val topY = (height - length)/2f
        val rectF = RectF(
            leftX, topY, leftX + length, topY + length
        )
        arcPaint.color = defBgColor
        canvas.drawArc(rectF,startAngle,sweepRange,false,arcPaint)

        arcPaint.color = outerColor
        canvas.drawArc(rectF,startAngle,sweepRange*outerProgress,false,arcPaint)

        // The inner ring's side is length divided by p, and the inset is half the difference on
        // each side. With a length of 140, the inlay is 20 and the inner square is 100 wide.
        val inlay = (length-length/p)/2
        rectF.inset(inlay,inlay)

        arcPaint.color = defBgColor
        canvas.drawArc(rectF,startAngle,sweepRange,false,arcPaint)

        arcPaint.color = innerColor
        canvas.drawArc(rectF,startAngle,sweepRange*innerProgress,false,arcPaint)
    }
}
