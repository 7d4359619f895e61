/*
 * Wraps a horizontally scrolling RecyclerView as its only child and exposes its adapter, its
 * scroll state and the list itself. The list is created lazily, configured and attached in init,
 * measured inside this view's padding and placed at the padded top-start corner. A user input
 * switch is mirrored onto the inner list, whose scroll checks and touch handlers all return false
 * while input is off.
 */
package com.lorvedex.fishes.ui.view

import androidx.core.view.ViewCompat
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class GalleryCrossView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :  ViewGroup(context, attrs, defStyleAttr) {
    
    
    /**
     * Whether or not this view will accept user input.
     *
     * When user input is enabled, the internal `RecyclerView` handles touch
     * events. When disabled, the `RecyclerView` does not intercept any events.
     */
    var userInputEnabled = true
        set(value) {
            field = value
            // Forwarded on every change so the inner list's overrides see the new value
            // immediately.
            mRecyclerView.userInputEnabled = value
        }
    
    private val contentRect = Rect()
    private val childRect = Rect()
    
    /**
     * First read in init, after userInputEnabled's initializer has run, so the list starts with
     * input enabled; later changes reach it through the setter above.
     */
    private val mRecyclerViewLazy = lazy {
        GalleryCrossRecyclerView(this@GalleryCrossView.context).apply {
            userInputEnabled = this@GalleryCrossView.userInputEnabled
        }
    }
    
    private val mRecyclerView: GalleryCrossRecyclerView
        get() = mRecyclerViewLazy.value

    var adapter: RecyclerView.Adapter<*>?
        get() = mRecyclerView.adapter
        set(value) {
            mRecyclerView.adapter = value
        }

    /**
     * Exposed so callers can configure the list beyond its adapter.
     */
    val recyclerView get() = mRecyclerView
    
    val scrollState
        get() = mRecyclerView.scrollState
    
    
    init {
        // A generated id lets the list save and restore its own view state like any child with an
        // id.
        mRecyclerView.id = ViewCompat.generateViewId()
        mRecyclerView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        // Uses the paging touch slop instead of the default one to decide when a drag begins.
        mRecyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        // Set up layout params
        mRecyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Adds the list as child 0 without requesting a layout pass.
        attachViewToParent(mRecyclerView, 0, mRecyclerView.layoutParams)
    }
    
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = mRecyclerView.measuredWidth
        val h = mRecyclerView.measuredHeight
        // The content rect is the padded area in local coordinates. A width of 300 with padding 8
        // on each side gives left 8 and right 292, and Gravity then fits the list's measured size
        // into that area's top-start corner.
        contentRect.left = paddingLeft
        contentRect.right = r - l - paddingRight
        contentRect.top = paddingTop
        contentRect.bottom = b - t - paddingBottom
        Gravity.apply(Gravity.START or Gravity.TOP, w, h, contentRect, childRect)
        
        mRecyclerView.layout(childRect.left,childRect.top,childRect.right,childRect.bottom)
    }
    
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // measureChild takes this view's padding out of the specs, so the list is measured for the
        // content area only.
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec)
        val childWidth = mRecyclerView.measuredWidth
        val childHeight = mRecyclerView.measuredHeight
        // The list's too-small flags are passed on; for the height they are shifted into the
        // height state bits, as resolveSizeAndState expects.
        var childState = mRecyclerView.measuredState
        val width = childWidth + paddingLeft + paddingRight
        val height = childHeight + paddingTop + paddingBottom
        // Padding is added back, the size is raised to at least the suggested minimum, and the
        // result is then fitted to the parent's spec.
        setMeasuredDimension(resolveSizeAndState(
            max(width, suggestedMinimumWidth), widthMeasureSpec,
            childState
        ),
            resolveSizeAndState(
                max(height, suggestedMinimumHeight), heightMeasureSpec,
                childState shl MEASURED_HEIGHT_STATE_SHIFT
            )
        )
    }
    
    
    class GalleryCrossRecyclerView(context: Context) : RecyclerView(context) {
        /**
         * Whether current RecyclerView can scroll and receive touch events
         */
        var userInputEnabled = true

        /**
         * With input disabled, outer views see this list as unable to
         * scroll either way.
         */
        override fun canScrollHorizontally(direction: Int): Boolean {
            return userInputEnabled && super.canScrollHorizontally(direction)
        }

        override fun canScrollVertically(direction: Int): Boolean {
            return userInputEnabled && super.canScrollVertically(direction)
        }

        /**
         * Returning false while disabled means the list never claims a gesture here, and the false
         * from onTouchEvent hands the event back to the parent.
         */
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            return userInputEnabled && super.onInterceptTouchEvent(ev)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            return userInputEnabled && super.onTouchEvent(event)
        }
    }
}
