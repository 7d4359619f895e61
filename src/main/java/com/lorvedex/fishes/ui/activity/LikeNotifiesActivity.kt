/*
 * Lists like notifications on top of BaseNotifyListActivity, which gets its paging adapter from
 * createPagingAdapter and its background from getBackgroundColor. The adapter is created once,
 * when the activity is constructed, with the activity's lifecycleScope. Each bound row shows the
 * sender's avatar and name, an optional cover, the formatted creation date, and a title prefixed
 * by a badge span and a spacer span. onCreate sets the toolbar title and applies the white
 * background.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.formatDate
import app.base.viewContext
import app.base.date
import app.comment.NotifyNavigator
import com.lorvedex.fishes.app.databinding.ActivityNotifiesBinding
import com.lorvedex.fishes.app.databinding.LayoutNotifyLikeItemBinding
import app.events.setTitleRes
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import com.bumptech.glide.RequestBuilder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.loadImageWith
import app.resources.IconResources
import app.resources.ThemeColors
import app.text.RoundedBadgeSpan
import app.text.SpaceSpan

/**
 * 点赞的消息列表
 */
class LikeNotifiesActivity : BaseNotifyListActivity() {

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    /**
     * Returns the single adapter held in a field rather than building a new one on each call.
     */
    override fun createPagingAdapter(): BasePagingAdapter {
        return adapter
    }

    /**
     * Built during construction and given lifecycleScope, which BasePagingAdapter receives as its
     * scope.
     */
    private val adapter: LikeNotifiesAdapter = LikeNotifiesAdapter(lifecycleScope)

    class LikeNotifiesAdapter(scope: LifecycleCoroutineScope) :
        BasePagingAdapter(scope) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            return BindingViewHolder(
                LayoutNotifyLikeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            // Items arrive untyped from BasePagingAdapter and are cast to a nullable NotifyDetail.
            // bindNotifyItem then skips null items.
            bindNotifyItem(holder as BindingViewHolder, position, item as Notify.NotifyDetail?)
        }

        private fun applyAvatarPlaceholder(load: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
            return load.placeholder(IconResources.avatarPlaceholder)
        }

        private fun applyCoverPlaceholder(load: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
            return load.placeholder(IconResources.imagePlaceholder)
        }

        fun bindNotifyItem(holder: BindingViewHolder, position: Int, detail: Notify.NotifyDetail?) {
            // For a null item the method returns without changing any of the row's views.
            if (detail == null) return
            with(holder.binding as LayoutNotifyLikeItemBinding) {
                val context = viewContext
                val fromUser = detail.senderInfo
                avatar.loadImageWith(fromUser.avatar
                ) { applyAvatarPlaceholder(this) }
                name.text = fromUser.name
                val coverUrl = detail.cover
                // The cover view is hidden when the URL is null or empty, though the load call
                // below still runs with that value.
                cover.isVisible = !coverUrl.isNullOrEmpty()
                cover.loadImageWith(coverUrl
                ) { applyCoverPlaceholder(this) }
                time.text = context.getString(
                    R.string.like_time_format,
                    detail.createTime.date.formatDate("yyyy-MM-dd")
                )
                val color = context.getColor(ThemeColors.badge)
                // Converts 8dp to whole pixels; for example, at a density factor of 3 this gives
                // 24 px.
                val space = DimensionUtils.dpToPx(8).toInt()
                // Each span covers a single space character: the first is drawn as a rounded badge
                // in the theme badge color, and the second as an 8dp gap before the title text.
                val tagSpan = SpannableString(" ").apply { setSpan(RoundedBadgeSpan(color),0,length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                val arrow = SpannableString(" ").apply { setSpan(SpaceSpan(space),0,length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                val concatText = TextUtils.concat(tagSpan, arrow, detail.title)
                title.text = concatText
                // Called at the end of every bind with this row's binding and its notification
                // detail.
                NotifyNavigator.showNotifyDetail(this, detail)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base binding is cast to ActivityNotifiesBinding to reach the toolbar and root views.
        with(binding as ActivityNotifiesBinding) {
            toolbar.setTitleRes(R.string.like_notifies_title)
            root.background = ColorDrawable(getBackgroundColor())
        }

    }
}
