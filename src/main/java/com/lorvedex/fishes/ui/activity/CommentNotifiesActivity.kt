/*
 * Shows a paged list of comment-related notifications on a white page. The nested adapter inflates
 * one CoverTextItemBinding per row. Its bindHolder fills in the sender's avatar and name, an
 * optional cover, and a title line built from a state string plus the creation date. For plain
 * comment notifications it also shows the comment text, preceded by a rounded badge and a fixed
 * gap. The activity creates this adapter when it is constructed, from its lifecycleScope, and
 * hands the same instance to the parent through createPagingAdapter.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.text.RoundedBadgeSpan
import app.base.clearText
import app.base.formatDate
import app.base.viewContext
import app.base.date
import com.bumptech.glide.RequestBuilder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.loadImageWith
import app.comment.NotifyNavigator
import com.lorvedex.fishes.app.databinding.ActivityNotifiesBinding as CommentNotifyBinding
import app.databinding.CoverTextItemBinding
import app.events.setTitleRes
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.text.SpaceSpan
import app.resources.IconResources
import app.resources.ThemeColors

class CommentNotifiesActivity : BaseNotifyListActivity() {

    class NotifyCommentAdapter(scope: LifecycleCoroutineScope) :
        BasePagingAdapter(scope) {

        private fun RequestBuilder<Drawable>.avatarPlaceholder(): RequestBuilder<Drawable> =
            placeholder(IconResources.defaultAvatar)
        private fun RequestBuilder<Drawable>.coverPlaceholder(): RequestBuilder<Drawable> =
            placeholder(IconResources.defaultImage)

        override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            (item as Notify.NotifyDetail?)?.let {
                val binding = (holder as BindingViewHolder).binding as CoverTextItemBinding
                val context = binding.viewContext
                val senderInfo = it.senderInfo
                binding.avatar.loadImageWith(senderInfo.avatar) { avatarPlaceholder() }
                binding.nameView.text = senderInfo.name

                val cover = it.cover
                // The cover is hidden when the URL is null or empty, but loadImageWith is still
                // called so the placeholder applies.
                binding.cover.visibility =
                    if (cover.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.cover.loadImageWith(cover) { coverPlaceholder() }

                // Both special cases need relatedChildType 1. For example, relatedChildType 1 with
                // relatedType 2 gives the type-two text and no comment. relatedChildType 1 with
                // relatedType 1 gives the type-one text. Any other pair, such as relatedChildType
                // 0, falls to the comment text and shows the comment.
                val (stateText, showComment) = when {
                    it.relatedChildType == 1 && it.relatedType == 2 -> R.string.notify_time_related_type_two to false
                    it.relatedChildType == 1 && it.relatedType == 1 -> R.string.notify_time_related_type_one to false
                    else -> R.string.notify_time_comment to true
                }

                // The chosen string takes the creation date, formatted as yyyy-MM-dd, as its
                // format argument.
                binding.titleView.text = context.getString(
                    stateText,
                    it.createTime.date.formatDate("yyyy-MM-dd")
                )

                // dateView carries the comment body rather than a date, while countView carries
                // the notification title.
                binding.dateView.visibility =
                    if (showComment) View.VISIBLE else View.GONE
                binding.countView.text = it.title

                if (showComment) {
                    val badgeColor = context.getColor(ThemeColors.replyBadge)
                    val padding = DimensionUtils.dpToPx(8).toInt()
                    // Each span covers exactly one space character. The first draws the badge, and
                    // the second widens into an 8dp gap between the badge and the comment.
                    val badge = SpannableString(" ").apply {
                        setSpan(RoundedBadgeSpan(badgeColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val space = SpannableString(" ").apply {
                        setSpan(SpaceSpan(padding), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    binding.dateView.text = TextUtils.concat(badge, space, it.content)
                } else {
                    // Cleared so that a recycled row that earlier showed a comment does not keep
                    // its old text while hidden.
                    binding.dateView.clearText()
                }

                NotifyNavigator.showNotifyDetail(binding, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = CoverTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }
    }

    private val binding get () = requireViewBinding() as CommentNotifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setTitleRes(R.string.comment_notifies_title)
        // Uses the overridable pageBackgroundColor, which is white here.
        binding.root.background = ColorDrawable(pageBackgroundColor())
    }

    override fun pageBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun createPagingAdapter(): BasePagingAdapter {
        return adapter
    }

    /**
     * Built when the activity is constructed, so every createPagingAdapter call returns this one
     * instance.
     */
    val adapter: BasePagingAdapter = NotifyCommentAdapter(lifecycleScope)

}
