package app.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import app.analytics.AppSettings
import app.api.ApiClient
import app.api.RequestHelper
import app.databinding.SettingsItemBinding
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBinding
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.ui.activity.SpeciesImageUrls
import com.lorvedex.fishes.ui.dialog.CommentInputDialog
import com.ixnenor.common.utils.loadImage
import com.ixnenor.common.utils.showToastRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The comment-list query keys that open the list at one comment (and one reply under it); empty
 * when there is none. Destructure it, or index it.
 */
fun buildIdPairs(targetComment: String?, childComment: String?): List<Pair<String, Any>> =
    listOf("targetComment" to (targetComment ?: ""), "childComment" to (childComment ?: ""))

fun pageParams(targetComment: String?, childComment: String?) = buildIdPairs(targetComment, childComment)

/**
 * Opens the comment input; a sent comment is posted under [postId] of [type], as a reply to
 * comment [parentId] (null: a top comment) and to [child] when answering a reply, then handed
 * to [onPosted].
 */
fun showReplyInputDialog(
    scope: CoroutineScope,
    context: Context,
    type: Int,
    postId: String,
    parentId: String?,
    child: ChildComment?,
    onPosted: (Comment) -> Unit
) {
    CommentInputDialog<Any>(context, child, "") { edit, _, image ->
        val dialog = this
        scope.launch {
            SubmitCommentAction(
                context, type, postId, edit.text.toString(),
                "parentId" to (parentId ?: ""),
                "replyId" to (child?.id ?: ""),
                "replyUserId" to (child?.userInfo?.id ?: ""),
                onPosted, dialog, image
            )()
        }
    }.show()
}

fun showCommentDialog(
    scope: CoroutineScope,
    context: Context,
    type: Int,
    postId: String,
    parentId: String?,
    child: ChildComment?,
    onPosted: (Comment) -> Unit
) = showReplyInputDialog(scope, context, type, postId, parentId, child, onPosted)

/** Puts [text] on the clipboard and says so. */
fun copyToClipboard(context: Context, text: CharSequence?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    context.showToastRes(R.string.copied_to_clipboard)
}

/** Species pictures by species id. */
object ImageLoader {
    fun load(view: View, speciesId: String) {
        (view as ImageView).loadImage(SpeciesImageUrls.getSpeciesImageUrl(speciesId))
    }
}

/** The width of one card in the horizontal lists of this page: three cards with two gaps. */
fun NestedScrollView.thumbnailWidth(): Int {
    val gap = resources.getDimensionPixelSize(com.ixnenor.common.R.dimen.item_spacing)
    val width = (if (width > 0) width else resources.displayMetrics.widthPixels) - paddingLeft - paddingRight
    return (width - gap * 2) / 3
}

/** The toxicity grades a species can carry, by the 1-based label the server sends. */
enum class ToxicItem(private val icon: Int, private val logo: Int) {
    VICIOUS(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger1),
    VIRULENT(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger1),
    MODERATE_POISON(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger1),
    ATTENUATED(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger1),
    ACTUALLY_NON_TOXIC(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger2),
    RELATIVELY_NON_TOXIC(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger2),
    NOT_EVALUATED(R.drawable.ic_fish_danger, R.drawable.ic_fish_danger2);

    /** The small badge on the species page. */
    fun iconRes(): Int = icon

    /** The large mark in the toxicity dialog. */
    fun logoRes(): Int = logo
}

/** Liking comments. */
object MenuCommentBinder {
    /**
     * Likes comment [commentId] when [view] is not selected, else takes the like back: the first
     * value says whether the server agreed, the second the new like flag (1 liked, 0 not).
     */
    suspend fun checkLikeStatus(view: View, commentId: String, parentId: String = ""): Pair<Boolean, Int> {
        val like = !view.isSelected
        val service = ApiClient.getInstance()
        val request = if (like) service.likeComment(commentId, parentId) else service.cancelLikeComment(commentId, parentId)
        return RequestHelper.isSuccess(RequestHelper.request(request)) to if (like) 1 else 0
    }

    /**
     * Shows [comment]'s like flag and count on its row (the badge). When the row already shows
     * this comment with the other flag (a like or unlike just went through), the count moves by one.
     */
    fun refreshLikeState(binding: SettingsItemBinding, comment: ChildComment) {
        if (binding.badge.tag === comment && binding.badge.isSelected != comment.isLike()) comment.setLike(comment.isLike())
        binding.badge.tag = comment
        binding.badge.isSelected = comment.like == 1
        binding.badge.text = comment.likeNum.toString()
    }

    fun showReplyInputDialog(
        scope: CoroutineScope,
        context: Context,
        type: Int,
        postId: String,
        parentId: String?,
        child: ChildComment?,
        onPosted: (Comment) -> Unit
    ) = app.comment.showReplyInputDialog(scope, context, type, postId, parentId, child, onPosted)

    fun bindMenuThumb(binding: LayoutMenuYourLikeItemBinding, item: HomeMenu.MenuThumb) = binding.bindMenuThumb(item)
}
