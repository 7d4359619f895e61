/*
 * Provides the cells for the menu search grid. Each cell is inflated from
 * LayoutMenuYourLikeItemBinding and given staggered-grid layout params with 8dp margins. Each item
 * is treated as a HomeMenu.MenuThumb and filled in by MenuCommentBinder.
 */
package com.lorvedex.fishes.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.comment.MenuCommentBinder
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.databinding.LayoutMenuYourLikeItemBinding
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.ixnenor.common.utils.dpToPx
import androidx.recyclerview.widget.RecyclerView

class MenuSearchResultAdapter(lifecycleScope: LifecycleCoroutineScope) :
    BasePagingAdapter(lifecycleScope) {
    override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (item as HomeMenu.MenuThumb?)?.let {
            MenuCommentBinder.bindMenuThumb((holder as BindingViewHolder).binding as LayoutMenuYourLikeItemBinding, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        val inflate = LayoutMenuYourLikeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // StaggeredGridLayoutManager.LayoutParams lets the grid's layout manager use these params,
        // and MATCH_PARENT fills the column. With the list's 8dp padding, the outer edges get 16dp
        // and neighbouring cells sit 16dp apart.
        inflate.root.layoutParams =
            StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val dp8 = 8.dpToPx().toInt()
                leftMargin = dp8
                rightMargin = dp8
                topMargin = dp8
                bottomMargin = dp8
            }
        return BindingViewHolder(inflate)
    }
}
