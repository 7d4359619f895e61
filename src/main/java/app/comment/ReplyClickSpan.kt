/*
 * A clickable text span that opens a reply input dialog for a child comment, with clicks throttled
 * per view. When a reply is submitted, the new comment is converted to a child and appended to a
 * copy of the parent's child list. That list is then assigned back to the parent, and the adapter
 * redraws the parent's row. The span is drawn without an underline.
 */
package app.comment

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.SettingsItemBinding
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.network.entitys.Comment
import com.ixnenor.common.utils.ThrottleGuard

class ReplyClickSpan(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val context: Context,
    private val position: Int,
    private val relatedId: String,
    private val parent: Comment,
    private val child: ChildComment,
    private val adapter: CommentAdapter,
    private val binding: SettingsItemBinding,
    private val postInfo: Comment.PostInfo
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ThrottleGuard.runIfAllowed(widget) {
            MenuCommentBinder.showReplyInputDialog(
                lifecycleScope,
                context,
                position, relatedId, parent.id, child
            ) { addChildComment ->
                val listChild = parent.childComments.toMutableList()
                listChild.add(with(Comment) { addChildComment.toChild() })
                // A new list replaces the old one instead of being changed in place, because
                // toMutableList above returns a copy.
                parent.childComments = listChild
                adapter.updateCommentView(binding, parent, postInfo)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Overrides without calling super, so ClickableSpan's link colour and underline are not
        // applied; only the underline flag is set, to false.
        ds.isUnderlineText = false
    }
}
