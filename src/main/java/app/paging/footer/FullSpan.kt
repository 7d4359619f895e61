package app.paging.footer

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 将 ViewHolder 的 LayoutParams 设置为全跨列效果，兼容 Staggered/Flex 布局。
 *
 * 支持的布局管理器：
 * 1. StaggeredGridLayoutManager - 设置 isFullSpan = true
 * 2. FlexboxLayoutManager
 * 3. 其他布局管理器 - 不进行特殊处理
 */
fun RecyclerView.Adapter<*>.setFullSpan(holder: RecyclerView.ViewHolder) {
    // This runs from onViewAttachedToWindow. Layout params of any other manager are left
    // unchanged.
    val p = holder.itemView.layoutParams
    if (p is StaggeredGridLayoutManager.LayoutParams) {
        // Staggered Grid Layout: 设置全跨列标志
        p.isFullSpan = true
    } else if (p is FlexboxLayoutManager.LayoutParams) {
        // Flexbox Layout
        p.h(1f)
        p.g(1)
    }
}
