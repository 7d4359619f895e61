/*
 * Gives a ViewGroup inside a HomeActivity a bottom padding equal to that activity's
 * navigatorHeight plus extra, keeping the existing left, top and right padding; outside a
 * HomeActivity nothing changes. It applies at once if the view is laid out with no layout pending,
 * otherwise after the next layout pass.
 */
package app.comment

import android.view.View
import android.view.ViewGroup
import app.base.activity
import com.lorvedex.fishes.ui.activity.HomeActivity

/**
 * 公用函数：为 ViewGroup 应用首页专用的底部 padding
 * 
 * 封装 HomeActivity 检测和 padding 设置逻辑
 *
 * @param extra 额外的底部 padding（像素值），默认为 0
 * 使用方式：
 * ```
 * myView.applyHomePadding()          // 仅应用底部 padding
 * myView.applyHomePadding(extra = 20) // 应用底部 padding + 额外 20px
 * ```
 */
fun ViewGroup.applyHomePadding(extra: Int = 0) {
    val apply = {
        (context.activity as? HomeActivity)?.let { activity ->
            clipChildren = false
            // Turning off clipping lets children draw into the added bottom padding instead of
            // being cut off above it.
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, activity.navigatorHeight + extra)
        }
    }
    // With a layout still pending, the change waits for that pass to finish.
    if (isLaidOut && !isLayoutRequested) {
        apply()
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the padding is applied once, not on every
                // later layout.
                v.removeOnLayoutChangeListener(this)
                apply()
            }
        })
    }
}
