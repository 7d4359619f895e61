/*
 * Puts a single child comment at the top of the paging list and scrolls to it so the newly shown
 * reply is visible.
 */
package app.comment

import androidx.lifecycle.LifecycleCoroutineScope
import app.paging.footer.BasePagingAdapter
import com.lorvedex.fishes.network.entitys.ChildComment

abstract class ChildCommentAdapterBase(lifecycleScope: LifecycleCoroutineScope) :
    BasePagingAdapter(lifecycleScope) {
    /**
     * 显示二级评论，向上解的方式
     */
    fun showChildComment(data: ChildComment) {
        insertData(0, listOf(data))
        scrollToPosition(0)
    }
}
