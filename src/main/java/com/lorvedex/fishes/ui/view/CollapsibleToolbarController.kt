/*
 * Hosts exactly one CollapsibleToolbar inside an AppBarLayout and keeps it in view while the app
 * bar collapses. Each offset is first forwarded to the child to set its animation progress; then
 * the child is laid out by hand, pushed down by the distance already scrolled. The empty onLayout
 * keeps FrameLayout from overriding that placement, and the measured height only ever grows.
 */
package com.lorvedex.fishes.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.max

class CollapsibleToolbarController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The cast holds because onFinishInflate rejects any other set of children.
        val child = getChildAt(0) as CollapsibleToolbar
        child.onOffsetChanged(appBarLayout, verticalOffset)
        // The top follows the scrolled distance while the bottom stays at this view's height, so
        // the child shrinks as the bar collapses. With a height of 400 and an offset of -100, it
        // spans 100 to 400.
        val currentTop = abs(verticalOffset)
        val lastTop = child.top
        child.layout(0, currentTop, width, height)
        // A layout pass is requested only when the top actually moved, so repeated identical
        // offsets do not trigger one.
        if (currentTop != lastTop) {
            child.requestLayout()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        val appBarLayout = if (parent is AppBarLayout) parent else null
        appBarLayout?.addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val parent = parent
        val appBarLayout = if (parent is AppBarLayout) parent else null
        appBarLayout?.removeOnOffsetChangedListener(this)
    }
    
    /**
     * Left empty so the child's position comes only from onOffsetChanged; FrameLayout's own layout
     * would otherwise reset the child to the top on every pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation fails unless there is exactly one child and it is a CollapsibleToolbar. With
        // no children, getChildAt(0) is null, which also fails the check.
        if (childCount > 1 || getChildAt(0) !is CollapsibleToolbar) {
            throw IllegalAccessException(
                "只能有一个子视图 " +
                    "并且子视图只能是 ${CollapsibleToolbar::class.java.simpleName}"
            )
        }
    }
    
    /**
     * The largest measured height seen so far. It never decreases, so this view keeps its tallest
     * size even while the child is laid out shorter.
     */
    private var maxHeight = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxHeight = max(maxHeight, measuredHeight)
        setMeasuredDimension(
            makeMeasureSpec(measuredWidth, EXACTLY),
            makeMeasureSpec(maxHeight, EXACTLY),
        )
    }
}
