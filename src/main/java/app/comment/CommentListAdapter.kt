/*
 * Gives paging adapters a comment binding entry point that forwards to the subclass's
 * bindCommentItem, plus a way to put a new comment at the top.
 */
package app.comment

import androidx.lifecycle.LifecycleCoroutineScope
import app.paging.footer.BasePagingAdapter
import com.lorvedex.fishes.network.entitys.Comment
import androidx.databinding.ViewDataBinding

/**
 * 评论列表适配器基类。
 *
 * - 统一绑定 Comment 数据并维护列表插入逻辑。
 * - 子类仅需提供具体绑定实现。
 */
abstract class CommentListAdapter(lifecycleScope: LifecycleCoroutineScope) : BasePagingAdapter(lifecycleScope) {

    fun bindComment(itemBinding: ViewDataBinding, position: Int, data: Comment) {
        bindCommentItem(itemBinding, position, data)
    }

    /**
     * Inserts at index 0 and then scrolls there, so a freshly posted comment is listed first and
     * is visible.
     */
    fun addComment(data: Comment) {
        insertData(0, listOf(data))
        scrollToPosition(0)
    }

    abstract fun bindCommentItem(itemBinding: ViewDataBinding, position: Int, data: Comment)
}
