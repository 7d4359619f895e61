package app.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a root for the insets of [typeMask] and, at the bottom, of [extraTypes] (the keyboard). The
 * given [views] take the top inset instead of the root. While an animation of [extraTypes] runs,
 * the bottom follows it frame by frame; other changes apply when they arrive.
 */
class WindowInsetsCallback(
    private val views: Array<View>?,
    private val typeMask: Int,
    private val extraTypes: Int
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {
    private var root: View? = null
    private var animating = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        root = v
        if (!animating) apply(v, insets)
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and extraTypes != 0) animating = true
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        root?.let { apply(it, insets) }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and extraTypes != 0) animating = false
    }

    private fun apply(root: View, insets: WindowInsetsCompat) {
        val bars = insets.getInsets(typeMask)
        val bottom = maxOf(bars.bottom, if (extraTypes == 0) 0 else insets.getInsets(extraTypes).bottom)
        val topViews = views?.takeIf { it.isNotEmpty() }
        topViews?.forEach { it.setPadding(it.paddingLeft, bars.top, it.paddingRight, it.paddingBottom) }
        root.setPadding(bars.left, if (topViews == null) bars.top else 0, bars.right, bottom)
    }
}
