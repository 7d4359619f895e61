/*
 * Shows a paged list of identify notifications: each row shows the sender's avatar and name, an
 * optional cover image and the creation date. Tapping a row shows a toast if the notification is
 * deleted, and otherwise opens the identify details for its related id. The activity builds one
 * adapter and returns that same instance from createPagingAdapter. onCreate sets the toolbar title
 * and paints the root with the color that backgroundColor returns. Both casts in onCreate expect
 * the inherited binding to be an ActivityNotifyListBinding.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.graphics.Color
import com.ixnenor.common.utils.showToastRes
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.ActivityNotifiesBinding as ActivityNotifyListBinding
import com.lorvedex.fishes.app.databinding.LayoutNotifyIdentifyItemBinding
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import app.base.formatDate
import app.base.viewContext
import app.base.setOnClick
import app.base.date
import app.events.openIdentifyDetails
import app.events.setTitleRes
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder

class IdentifyNotifiesActivity : BaseNotifyListActivity() {
    /**
     * Built when the activity is constructed, using the activity's lifecycleScope.
     * createPagingAdapter returns this instance each time, so every caller shares one adapter.
     */
    private val adapter = object : BasePagingAdapter(lifecycleScope) {

        private fun RequestBuilder<Drawable>.placeHolder(): RequestBuilder<Drawable> {
            return placeholder(common.R.drawable.ic_default_avatar_img)
        }

        private fun RequestBuilder<Drawable>.newPlaceHolder(): RequestBuilder<Drawable> {
            return placeholder(common.R.drawable.ic_default_new_img)
        }

        private fun bindNotify(
            holder: BindingViewHolder,
            key: Int,
            notify: Notify.NotifyDetail?
        ) {
            // A null entry binds nothing, so the row keeps whatever its views already hold.
            notify ?: return
            with(holder.binding as LayoutNotifyIdentifyItemBinding) {
                val context = viewContext
                val senderInfo = notify.senderInfo
                avatar.loadImageWith(url = senderInfo.avatar) {
                    placeHolder()
                }
                name.text = senderInfo.name
                val cover = notify.cover
                // The cover view is hidden when the URL is null or empty. The load call below
                // still runs with that value.
                this.cover.isVisible = cover.isNullOrEmpty().not()
                this.cover.loadImageWith(url = cover) {
                    newPlaceHolder()
                }
                // The creation time is formatted as "yyyy-MM-dd" and placed into the R.string.v0
                // template.
                time.text = context.getString(
                    R.string.v0,
                    notify.createTime.date.formatDate("yyyy-MM-dd")
                )
                // The click work runs inside runIfAllowed on the clicked view. A deleted
                // notification only shows the R.string.l1 toast and never opens details.
                setOnClick {
                    it.runIfAllowed {
                        if (notify.isDelete()) {
                            this@IdentifyNotifiesActivity.showToastRes(R.string.l1)
                        } else {
                            context.openIdentifyDetails(
                                id = notify.relatedId
                            )
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            return BindingViewHolder(
                LayoutNotifyIdentifyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun bindHolder(
            targetHolder: RecyclerView.ViewHolder,
            key: Int,
            data: Any?
        ) {
            // Both casts expect holders from onCreateViewHolder and items that are
            // Notify.NotifyDetail or null. Any other type throws ClassCastException.
            bindNotify(targetHolder as BindingViewHolder, key, data as Notify.NotifyDetail?)
        }
    }

    override fun createPagingAdapter(): BasePagingAdapter {
        return adapter
    }

    /**
     * The same value is used in onCreate to paint the root view.
     */
    @ColorInt
    override fun backgroundColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ActivityNotifyListBinding).toolbar.setTitleRes(R.string.w0)
        (binding as ActivityNotifyListBinding).root.background = ColorDrawable(backgroundColor())
    }
}
