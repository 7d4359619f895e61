/*
 * Drives a MotionLayout's transition from the scroll position of an enclosing AppBarLayout. It
 * registers itself as that app bar's offset listener while attached to a window and turns each
 * offset into animation progress.
 */
package com.lorvedex.fishes.ui.view

import androidx.constraintlayout.motion.widget.MotionLayout
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * 这个类可以获取AppBarLayout的onOffsetChanged回调
 *
 */
class CollapsibleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr),
    AppBarLayout.OnOffsetChangedListener {
    /**
     * AppBatLayout 的偏移监听
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The offset runs from 0 when the bar is expanded down to minus the total scroll range
        // when it is collapsed, so progress goes from 0 to 1. For example, an offset of -150 with
        // a range of 300 gives 0.5.
        setProgress((-verticalOffset).toFloat() / appBarLayout?.totalScrollRange!!.toFloat())
    }

    /**
     * Only a direct AppBarLayout parent is listened to; under any other parent no progress updates
     * arrive.
     */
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
}
