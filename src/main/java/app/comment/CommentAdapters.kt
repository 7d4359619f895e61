/*
 * Builds the list adapters for a post's comments and for the replies under one comment. Each row
 * is bound through data binding. Top rows show up to two replies inline as tappable lines, plus a
 * "show all" link. Reply rows show a single reply each. In both, a tap goes through runIfAllowed
 * to showReplyInputDialog, and a long press goes to showCommentOptions. The work for likes,
 * replies, deletes and reports runs in the owner's lifecycleScope, so it is cancelled when that
 * owner is destroyed. A posted reply is put first in the parent's childComments and that row is
 * redrawn.
 */
package app.comment

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.date
import app.base.formatDate
import app.databinding.DetailHeaderBaseBinding
import app.databinding.SettingsItemBinding
import app.events.isOwnerOrAdmin
import app.paging.footer.BindingViewHolder
import app.resources.IconResources
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.ui.dialog.CommentLongClickDialog
import com.lorvedex.fishes.ui.dialog.LoadingDialog
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.launch

/** The event code a comment list reports when one of its comments was deleted. */
const val COMMENT_DELETED = 16711841

/** How many replies a comment row shows before "show all". */
private const val INLINE_REPLIES = 2

/**
 * The comments of post [postInfo] (of [type]): each row shows the comment, its first replies
 * and the reply count; tapping the row answers it, the badge likes it, a long press offers
 * delete (own or admin) or report. Deleting reports [COMMENT_DELETED] to [onEvent].
 */
fun createRecipeAdapter(
    owner: LifecycleOwner,
    type: Int,
    postInfo: Comment.PostInfo,
    onEvent: (Int, Any?) -> Unit
): CommentAdapter = PostCommentAdapter(owner.lifecycleScope, type, postInfo, onEvent)

/**
 * The fragment itself is the owner, so work runs in the fragment's lifecycle scope rather than its
 * view's.
 */
fun createRecipeAdapterForFragment(
    fragment: Fragment,
    type: Int,
    postInfo: Comment.PostInfo,
    onEvent: (Int, Any?) -> Unit
): CommentAdapter = createRecipeAdapter(fragment, type, postInfo, onEvent)

/**
 * The same as createRecipeAdapter under another name, with identical arguments.
 */
fun commentAdapter(
    owner: LifecycleOwner,
    type: Int,
    postInfo: Comment.PostInfo,
    onEvent: (Int, Any?) -> Unit
): CommentAdapter = createRecipeAdapter(owner, type, postInfo, onEvent)

/** The replies to [comment]; tapping one answers it, a long press deletes or reports it. */
fun Fragment.createChildCommentAdapterForFragment(
    type: Int,
    postInfo: Comment.PostInfo,
    comment: Comment
): ChildCommentAdapterBase = ChildCommentAdapter(lifecycleScope, type, postInfo, comment)

/**
 * onEvent receives COMMENT_DELETED together with the deleted Comment, so the caller can update its
 * own list or counts.
 */
private class PostCommentAdapter(
    private val scope: LifecycleCoroutineScope,
    private val type: Int,
    private val postInfo: Comment.PostInfo,
    private val onEvent: (Int, Any?) -> Unit
) : CommentAdapter(scope) {

    // Items that are not a Comment leave the holder untouched; Comment items go to bindComment
    // with the holder's binding.
    override fun bindHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, item: Any?) {
        (item as? Comment)?.let { bindComment((holder as BindingViewHolder).binding as ViewDataBinding, position, it) }
    }

    override fun bindCommentItem(itemBinding: ViewDataBinding, position: Int, data: Comment) {
        // The cast requires every comment row to be inflated from the settings item layout.
        val binding = itemBinding as SettingsItemBinding
        val context = binding.root.context
        binding.avatar.loadImageWith(data.userInfo.avatar) { placeholder(IconResources.avatarPlaceholder) }
        binding.labelText.text = data.userInfo.name
        binding.captionText.text = data.createTime.date.formatDate("yyyy-MM-dd HH:mm")
        binding.valueText.text = data.comment
        // The thumbnail is hidden for a null or empty img and loaded only when img is non-empty.
        binding.thumbnail.visibility = if (data.img.isNullOrEmpty()) View.GONE else View.VISIBLE
        data.img?.takeIf { it.isNotEmpty() }?.let { binding.thumbnail.loadImageWith(it) { placeholder(IconResources.imagePlaceholder) } }
        // A recycled row carries another comment as the badge tag, so refreshLikeState only
        // repaints it without moving the count.
        MenuCommentBinder.refreshLikeState(binding, data)
        binding.badge.setOnClickListener { view ->
            view.runIfAllowed { scope.launch { LikeCommentAction(it, data, binding)() } }
        }
        updateCommentView(binding, data, postInfo)
        // Replying to the comment itself passes no child, so the new reply has this comment as
        // parentId and an empty replyId and replyUserId.
        binding.root.setOnClickListener { view ->
            view.runIfAllowed { reply(context, data, null, binding) }
        }
        // Returning true consumes the long press, so the row's click does not fire as well.
        binding.root.setOnLongClickListener {
            showOptions(context, data) { reply(context, data, null, binding) }
            true
        }
    }

    /** Redraws [comment]'s replies and its reply count. */
    override fun updateCommentView(binding: SettingsItemBinding, comment: Comment, postInfo: Comment.PostInfo) {
        val context = binding.root.context
        // Rows are recycled, so the old reply lines are removed before the current ones are added.
        binding.container.removeAllViews()
        comment.childComments.take(INLINE_REPLIES).forEach { child ->
            binding.container.addView(TextView(context).apply {
                text = SpannableStringBuilder().apply {
                    append(child.userInfo.name)
                    // A reply to a reply reads as "Ann @Bob: text"; a direct reply reads "Ann:
                    // text".
                    child.replyUser?.let { append(" @").append(it.name) }
                    append(": ")
                    append(child.comment)
                    // One span covers the whole line, so a tap anywhere on it reaches
                    // ReplyClickSpan.
                    setSpan(
                        ReplyClickSpan(scope, context, type, postInfo.id, comment, child, this@PostCommentAdapter, binding, postInfo),
                        0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Without a movement method, the TextView passes no taps to its clickable spans.
                movementMethod = LinkMovementMethod.getInstance()
            })
        }
        // The size test also catches replies prepended by reply(), which does not raise replyNum.
        // For example, replyNum 5 with two replies loaded shows the link with 5.
        val more = comment.replyNum > INLINE_REPLIES || comment.childComments.size > INLINE_REPLIES
        binding.hintText.visibility = if (more) View.VISIBLE else View.GONE
        if (more) {
            binding.hintText.text = SpannableStringBuilder(context.getString(R.string.show_all_replies, comment.replyNum)).apply {
                setSpan(ShowCommentsClickSpan(postInfo, type, this@PostCommentAdapter, comment), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.hintText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun reply(context: Context, comment: Comment, child: ChildComment?, binding: SettingsItemBinding) {
        // The posted comment becomes the first reply and only this row is redrawn; the adapter is
        // not notified.
        showReplyInputDialog(scope, context, type, postInfo.id, comment.id, child) { posted ->
            comment.childComments = listOf(with(Comment) { posted.toChild() }) + comment.childComments
            updateCommentView(binding, comment, postInfo)
        }
    }

    private fun showOptions(context: Context, comment: Comment, onReply: () -> Unit) {
        // Any event other than COMMENT_DELETED (0 for reply) opens the reply input.
        showCommentOptions(context, scope, type, comment, null, this) { event ->
            if (event == COMMENT_DELETED) onEvent(event, comment) else onReply()
        }
    }
}

/**
 * parent.id is sent with every like and every reply made from these rows.
 */
private class ChildCommentAdapter(
    private val scope: LifecycleCoroutineScope,
    private val type: Int,
    private val postInfo: Comment.PostInfo,
    private val parent: Comment
) : BindingListAdapter(scope) {
    override fun bindHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int, item: Any?) {
        val child = item as? ChildComment ?: return
        val binding = (holder as BindingViewHolder).binding as DetailHeaderBaseBinding
        val context = binding.root.context
        binding.avatarImage.loadImageWith(child.userInfo.avatar) { placeholder(IconResources.avatarPlaceholder) }
        binding.nameText.text = child.userInfo.name
        binding.dateText.text = child.createTime.date.formatDate("yyyy-MM-dd HH:mm")
        // When replyUser is set, the text reads "@Bob: text"; otherwise it is the reply's text
        // alone.
        binding.contentText.text = child.replyUser?.let { "@${it.name}: ${child.comment}" } ?: child.comment
        binding.likeText.text = child.likeNum.toString()
        binding.likeText.isSelected = child.like == 1
        binding.likeText.setOnClickListener { view ->
            view.runIfAllowed {
                scope.launch {
                    // checkLikeStatus reads the view's selected state, so a selected badge sends
                    // an unlike.
                    val (done, like) = MenuCommentBinder.checkLikeStatus(it, child.id, parent.id)
                    // The flag and count change only when the server agreed; likeNum is read after
                    // setLike, so the count shown is whatever setLike left.
                    if (done) {
                        child.setLike(like == 1)
                        binding.likeText.isSelected = like == 1
                        binding.likeText.text = child.likeNum.toString()
                    }
                }
            }
        }
        // One closure serves both the tap and the long-press reply; the posted reply is added
        // through showChildComment.
        val reply = {
            showReplyInputDialog(scope, context, type, postInfo.id, parent.id, child) { posted ->
                showChildComment(with(Comment) { posted.toChild() })
            }
        }
        binding.root.setOnClickListener { view -> view.runIfAllowed { reply() } }
        binding.root.setOnLongClickListener {
            // This adapter is passed so a delete can remove the reply from it; deletions are not
            // reported further from here.
            showCommentOptions(context, scope, type, child, parent, this) { event ->
                if (event != COMMENT_DELETED) reply()
            }
            true
        }
    }
}

/**
 * The long-press choices for [comment]: delete it when it is the user's own (or the user is an
 * admin), otherwise report it; reply in both cases. [onDone] gets COMMENT_DELETED after a delete,
 * 0 for reply.
 */
private fun showCommentOptions(
    context: Context,
    scope: LifecycleCoroutineScope,
    type: Int,
    comment: ChildComment,
    parent: Comment?,
    adapter: app.paging.footer.BasePagingAdapter,
    onDone: (Int) -> Unit
) {
    // isOwnerOrAdmin on the comment's author decides which choice the dialog shows: delete or
    // report.
    CommentLongClickDialog(context, isOwnerOrAdmin(userNo = comment.userInfo.id), true) { optionId ->
        val dialog = this
        when (optionId) {
            // A top comment (no parent) is found and removed in the list the same way as a reply.
            R.id.delete -> scope.launch {
                // Whatever code the delete action reports is passed on to onDone unchanged.
                DeleteChildCommentAction(LoadingDialog(context), comment, { code, _ -> onDone(code) }, parent, adapter, dialog)()
            }
            // The report dialog files relatedType 3 (a comment), so it offers the comment categories.
            R.id.report -> scope.launch { ReportCommentAction(LoadingDialog(context), 3, dialog, context, comment)() }
            else -> {
                // Any other option closes the dialog and signals 0, which both callers treat as
                // reply.
                dismiss()
                onDone(0)
            }
        }
    }.show()
}
