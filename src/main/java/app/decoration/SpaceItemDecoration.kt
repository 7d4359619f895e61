package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps between the items of a list or grid (px): [horizontal] between columns, [vertical]
 * between rows, and the four edges around the whole list.
 */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int = horizontal,
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        val spans = when (manager) {
            is GridLayoutManager -> manager.spanCount
            is StaggeredGridLayoutManager -> manager.spanCount
            else -> 1
        }
        val vertical = when (manager) {
            is LinearLayoutManager -> manager.orientation == RecyclerView.VERTICAL
            is StaggeredGridLayoutManager -> manager.orientation == RecyclerView.VERTICAL
            else -> true
        }
        // Index across the lines (column in a vertical grid) and along them (row).
        val across = position % spans
        val along = position / spans
        val lastAlong = (count - 1) / spans
        val gapAcross = if (vertical) horizontal else this.vertical
        val gapAlong = if (vertical) this.vertical else horizontal
        // Each item takes a share of the gaps beside it, so all cells stay the same size.
        val startEdge = if (vertical) left else top
        val endEdge = if (vertical) right else bottom
        val share = (startEdge + endEdge + gapAcross * (spans - 1)) / spans
        val offsetStart = startEdge + across * (gapAcross - share)
        val offsetEnd = share - offsetStart
        val before = if (along == 0) (if (vertical) top else left) else 0
        val after = if (along == lastAlong) (if (vertical) bottom else right) else gapAlong
        if (vertical) outRect.set(offsetStart, before, offsetEnd, after)
        else outRect.set(before, offsetStart, after, offsetEnd)
    }

    /** Builds the decoration from pixel or dimension-resource sizes. */
    class Builder(private val context: Context) {
        private var horizontal = 0
        private var vertical = 0
        private var left = 0
        private var top = 0
        private var right = 0
        private var bottom = 0

        /** The same gap between rows and between columns. */
        fun spacing(px: Int) = apply { horizontal = px; vertical = px }

        fun space(px: Float) = spacing(px.toInt())

        fun size(px: Float) = spacing(px.toInt())

        /** The same gap along all four edges. */
        fun margin(px: Float) = apply { left = px.toInt(); top = left; right = left; bottom = left }

        fun horizontalSpace(@DimenRes id: Int) = apply { horizontal = px(id) }

        fun verticalSpace(@DimenRes id: Int) = apply { vertical = px(id) }

        fun leftEdge(@DimenRes id: Int) = apply { left = px(id) }

        fun rightEdge(@DimenRes id: Int) = apply { right = px(id) }

        fun topEdge(@DimenRes id: Int) = apply { top = px(id) }

        fun bottomEdge(@DimenRes id: Int) = apply { bottom = px(id) }

        fun build() = SpaceItemDecoration(horizontal, vertical, left, top, right, bottom)

        private fun px(@DimenRes id: Int) = context.resources.getDimensionPixelSize(id)
    }
}
