/*
 * A clickable span that shows a comment's replies. If a CommentsDialog is already showing in the
 * activity, it loads the second level into that dialog. Otherwise it opens a new CommentsDialog
 * with the same arguments. Clicks are throttled per view, and the underline is removed.
 */
package app.comment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.activity
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.ui.dialog.CommentsDialog
import com.ixnenor.common.utils.ThrottleGuard

class ShowCommentsClickSpan(
    private val postInfo: Comment.PostInfo,
    private val position: Int,
    private val adapter: CommentAdapter,
    private val parent: Comment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ThrottleGuard.runIfAllowed(widget) {
            // Requires the widget's activity to be a FragmentActivity, because the cast fails for
            // any other type.
            val activity = it.activity as FragmentActivity
            val showedDialog =
                activity.supportFragmentManager.fragments.filterIsInstance<CommentsDialog>()
                    .find {
                        it.isShowing()
                    }
            if (showedDialog != null) {
                // load second
                showedDialog.showSecondLevel(postInfo, position, adapter, parent)
            } else {
                // The dialog is shown with an empty tag, so the check above finds it by type and
                // showing state rather than by tag.
                CommentsDialog(
                    postInfo, position, adapter, parent
                ).show(activity.supportFragmentManager, "")
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a call to super, the link colour from ClickableSpan is also not applied.
        ds.isUnderlineText = false
    }
}
