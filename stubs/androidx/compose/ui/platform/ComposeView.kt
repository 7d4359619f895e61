// Stand-in for Compose's ComposeView (working, view-backed): setContent() clears the view and runs
// the content, whose stand-in composables (Column, Box, Text, Divider, ...) add Android views to
// the innermost open container, with their modifiers applied.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The content runs once, right away, and builds plain views. The real ComposeView composes
     * when it is attached to a window and recomposes when state it reads changes, and neither
     * happens here.
     */
    fun setContent(content: @Composable () -> Unit) {
        removeAllViews()
        Composer.compose(this, content)
    }
}

/** The stand-in composition: a stack of open containers on the composing thread. */
object Composer {
    private val parents = ThreadLocal<ArrayDeque<ViewGroup>>()

    internal fun compose(root: ViewGroup, content: () -> Unit) {
        val stack = ArrayDeque<ViewGroup>().also { it.addLast(root) }
        val previous = parents.get()
        parents.set(stack)
        try {
            content()
        } finally {
            parents.set(previous)
        }
    }

    val context: Context
        get() = current().context

    private fun current(): ViewGroup =
        parents.get()?.lastOrNull() ?: throw IllegalStateException("Composable called outside setContent")

    /** Adds [view] with [modifier] to the open container and, for a container, runs [content] inside it. */
    fun emit(view: View, modifier: Modifier, defaultHeightPx: Int = ViewGroup.LayoutParams.WRAP_CONTENT, content: (() -> Unit)? = null) {
        val parent = current()
        val density = parent.resources.displayMetrics.density
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = defaultHeightPx
        var gravity = -1
        var scroll = false
        var padStart = 0; var padTop = 0; var padEnd = 0; var padBottom = 0
        for (e in modifier.elements) {
            // A Height of 0.dp still gives a view one pixel tall here (maxOf(1, ...)), whereas
            // Compose's Modifier.height(0.dp) measures to zero.
            when (e) {
                is ModifierElements.FillMaxWidth -> width = ViewGroup.LayoutParams.MATCH_PARENT
                is ModifierElements.Height -> height = maxOf(1, Math.round(e.height.value * density))
                is ModifierElements.Padding -> {
                    padStart += Math.round(e.start.value * density); padTop += Math.round(e.top.value * density)
                    padEnd += Math.round(e.end.value * density); padBottom += Math.round(e.bottom.value * density)
                }
                is ModifierElements.Background -> view.setBackgroundColor(e.color.toArgb())
                is ModifierElements.Clickable -> view.setOnClickListener { e.onClick() }
                is ModifierElements.Align -> gravity = e.alignment.gravity
                is ModifierElements.VerticalScroll -> scroll = true
            }
        }
        view.setPaddingRelative(padStart, padTop, padEnd, padBottom)
        var outer: View = view
        if (scroll) {
            val scrollView = ScrollView(parent.context)
            scrollView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            outer = scrollView
        }
        parent.addView(outer, layoutParams(parent, width, height, gravity))
        if (content != null && view is ViewGroup) {
            val stack = parents.get()!!
            stack.addLast(view)
            try {
                content()
            } finally {
                stack.removeLast()
            }
        }
    }

    private fun layoutParams(parent: ViewGroup, width: Int, height: Int, gravity: Int): ViewGroup.LayoutParams = when (parent) {
        is LinearLayout -> LinearLayout.LayoutParams(width, height).also { if (gravity != -1) it.gravity = gravity }
        is FrameLayout -> FrameLayout.LayoutParams(width, height).also { if (gravity != -1) it.gravity = gravity }
        else -> ViewGroup.LayoutParams(width, height)
    }

    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

/** The modifier elements the stand-in composables understand. */
object ModifierElements {
    data object FillMaxWidth : Modifier.Element
    data class Height(val height: androidx.compose.ui.unit.Dp) : Modifier.Element
    data class Padding(
        val start: androidx.compose.ui.unit.Dp, val top: androidx.compose.ui.unit.Dp,
        val end: androidx.compose.ui.unit.Dp, val bottom: androidx.compose.ui.unit.Dp,
    ) : Modifier.Element
    data class Background(val color: androidx.compose.ui.graphics.Color) : Modifier.Element
    class Clickable(val onClick: () -> Unit) : Modifier.Element
    data class Align(val alignment: Alignment) : Modifier.Element
    class VerticalScroll(val state: Any) : Modifier.Element
}
