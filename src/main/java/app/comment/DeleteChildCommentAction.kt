/*
 * Deletes one child comment on the server and, only when the request succeeds, removes it from
 * local state. On success it notifies the caller, removes the comment from the parent's child list
 * and from the adapter, then closes the long-click dialog. A loading dialog is shown before the
 * request and closed after it.
 */
package app.comment

import app.api.ApiClient
import app.api.RequestHelper
import app.base.removeFirstMatching
import app.paging.footer.BasePagingAdapter
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.ui.dialog.CommentLongClickDialog
import com.lorvedex.fishes.ui.dialog.LoadingDialog

class DeleteChildCommentAction(
    private val loadingDialog: LoadingDialog,
    private val comment: ChildComment,
    private val onDeleted: (Int, Int) -> Unit,
    private val parentComment: Comment?,
    private val adapter: BasePagingAdapter,
    private val longClickDialog: CommentLongClickDialog
) {
    suspend operator fun invoke() {
        loadingDialog.show()
        val commentId = comment.id
        val deleteResult = RequestHelper.request(
            ApiClient.instance.apiService.deleteComment(commentId)
        )
        // Local state and the list change only when RequestHelper.isSuccess reports true for
        // the result.
        if (RequestHelper.isSuccess(deleteResult)) {
            // The callback gets the COMMENT_DELETED code and 0 as its two Int arguments.
            onDeleted(COMMENT_DELETED, 0)
            (parentComment?.childComments as? MutableList<ChildComment>)?.removeFirstMatching { it.id == commentId }

            // UI
            val filteredComments = adapter.getItemList().filterIsInstance<ChildComment>()
            // The position is an index into the list of ChildComment items only, and it is found
            // by matching comment id.
            val position = filteredComments.indexOfFirst { it.id == commentId }
            adapter.removeItem(position)
            longClickDialog.dismiss()
        }
        // Closes the loading dialog whether or not the delete succeeded.
        loadingDialog.dismiss()
    }
}
