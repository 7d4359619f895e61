/*
 * Lets outside code take touch events away from the children: while requestIntercept is true,
 * onInterceptTouchEvent returns true for every event, and otherwise FrameLayout's default decides.
 * The flag is held in an AtomicBoolean.
 */
package com.ixnenor.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean

class InterceptFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {


    private val interceptRequested: AtomicBoolean = AtomicBoolean(false)

    var requestIntercept: Boolean
        get() = interceptRequested.get()
        set(value) {
            interceptRequested.set(value)
        }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return requestIntercept || super.onInterceptTouchEvent(ev)
    }
}
