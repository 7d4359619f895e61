/*
 * Restyles the parent paging footer: the end message uses its own layout, and the status text of
 * each new holder gets a fixed colour and a 12sp size.
 */
package app.loadstate

import android.graphics.Color
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.databinding.LayoutLoadStatusItemBinding
import app.resources.LayoutRes

class StyledLoadStateFooterAdapter(adapter: BasePagingAdapter) :
    app.paging.footer.LoadStateFooterAdapter(adapter) {


    override fun getEndMessageRes() = LayoutRes.end_message

    override fun createViewHolder(
        parent: ViewGroup,
        loadState: BasePagingAdapter.LoadState
    ): BindingViewHolder {
        // The cast assumes the parent inflates a LayoutLoadStatusItemBinding, and any other
        // binding type throws here.
        val viewHolder = super.createViewHolder(parent, loadState)
        (viewHolder.binding as LayoutLoadStatusItemBinding).run {
            text.setTextColor(Color.parseColor("#FFB7C3CF"))
            text.setTextSize(12f)
        }
        return viewHolder
    }
}
