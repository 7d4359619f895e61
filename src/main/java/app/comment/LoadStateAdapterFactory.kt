/*
 * Builds a load-state footer adapter whose holder is a ListItemBinding showing one fixed icon and
 * label.
 */
package app.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ListItemBinding
import app.paging.footer.AbstractLoadStateAdapter
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.R

/**
 * LoadState 适配器工厂。
 *
 * 提供默认的加载状态占位样式（图片与文字）。
 */
object LoadStateAdapterFactory {
    fun createLoadStateAdapter(): AbstractLoadStateAdapter<BindingViewHolder> {
        return object : AbstractLoadStateAdapter<BindingViewHolder>() {
            override fun bindLoadState(holder: BindingViewHolder, loadState: BasePagingAdapter.LoadState) {

            }

            override fun createViewHolder(parent: ViewGroup, loadState: BasePagingAdapter.LoadState): BindingViewHolder {
                // Inflated with attachToParent false so the RecyclerView adds the view itself.
                val binding = ListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Image and label are set once, when the holder is created; bindLoadState leaves
                // the holder unchanged, so every load state shows the same placeholder.
                binding.iconImage.setImageResource(R.mipmap.j)
                binding.labelText.setText(R.string.V0)
                return BindingViewHolder(binding)
            }
        }
    }
}
