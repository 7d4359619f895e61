/*
 * Lists system notifications in a paged RecyclerView on a light grey page. The base list activity
 * gets its adapter through createPagingAdapter, which returns the single NotifyAdapter built with
 * the activity's lifecycleScope. The adapter inflates one item layout per row and fills it with a
 * notification's cover, title and creation date.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.formatDate
import app.base.date
import app.resources.IconResources
import com.lorvedex.fishes.app.databinding.LayoutNotifySystemItemBinding
import com.lorvedex.fishes.app.databinding.ActivityNotifiesBinding as NotifyBinding
import app.events.setTitleRes
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import com.bumptech.glide.RequestBuilder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.utils.loadImageWith

class SystemNotifiesActivity : BaseNotifyListActivity() {
    /** 系统通知列表 adapter。 */
    class NotifyAdapter(scope: LifecycleCoroutineScope ) : BasePagingAdapter(scope) {
        /**
         * Sets the image shown while the cover loads; it is applied through the builder callback
         * in bindHolder.
         */
        private fun applyPlaceholder(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
            return requestBuilder
                .placeholder(IconResources.placeholder) // 加载中显示的图片
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding = LayoutNotifySystemItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BindingViewHolder(binding)
        }

        override fun bindHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            item: Any?
        ) {
            val bindingHolder = holder as BindingViewHolder
            // A null item returns early and leaves the row's existing views untouched.
            val notify = item as Notify.NotifyDetail? ?: return
            // 赋值

            val binding: LayoutNotifySystemItemBinding = bindingHolder.binding as LayoutNotifySystemItemBinding
            val avatar = notify.cover
            // A null or empty cover hides the image view, but the load call below still runs for
            // every row.
            binding.cover.visibility = if (avatar.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.cover.loadImageWith(avatar) { applyPlaceholder(this) }
            binding.nameText.text = notify.title
            // createTime is converted through the date extension and printed as year-month-day
            // with no time part.
            binding.descText.text = notify.createTime.date.formatDate("yyyy-MM-dd")
        }
    }

    /**
     * Created once per activity, so every createPagingAdapter call returns the same instance.
     */
    private val notifyAdapter: BasePagingAdapter = NotifyAdapter(lifecycleScope)

    override fun getBackgroundColor(): Int {
        // Opaque light grey (alpha FF), reused in onCreate as the root background.
        return Color.parseColor("#FFF6F6F6")
    }

    override fun createPagingAdapter(): BasePagingAdapter {
        return notifyAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = (getDataBinding() as NotifyBinding).toolbar
        toolbar.setTitleRes(R.string.system_notifies)
        (getDataBinding() as NotifyBinding).root.background =
            ColorDrawable(getBackgroundColor())
    }
}
