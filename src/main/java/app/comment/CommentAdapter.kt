/*
 * Fixes the row layout of a CommentListAdapter to SettingsItemBinding, inflated without attaching
 * to the parent, and requires subclasses to redraw a row's replies from a Comment and its
 * PostInfo.
 */
package app.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.SettingsItemBinding
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.network.entitys.Comment

abstract class CommentAdapter(lifecycleScope: LifecycleCoroutineScope) : CommentListAdapter(lifecycleScope) {
    /**
     * viewType is ignored, so every row uses this same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /** Redraws the replies and reply count of [comment] in its row. */
    abstract fun updateCommentView(binding: SettingsItemBinding, comment: Comment, postInfo: Comment.PostInfo)
}
