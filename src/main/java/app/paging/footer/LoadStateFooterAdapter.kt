/*
 * Footer adapter that shows a single text row for three paging states: an error message that
 * retries on tap, a loading message, or an end-of-list message. shouldDisplay chooses the states,
 * createViewHolder inflates the row binding, and bindLoadState fills its text. The three message
 * getters are open so subclasses can change the strings, while a retry tap always goes to the
 * wrapped BasePagingAdapter.
 */
package app.paging.footer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.base.show
import com.ixnenor.common.R
import com.lorvedex.fishes.app.databinding.LayoutLoadStatusItemBinding

open class LoadStateFooterAdapter(private val adapter: BasePagingAdapter) : LoadStateAdapter<BindingViewHolder>() {
    /**
     * Used as the click listener for FatalError. The clicked view is ignored.
     */
    private fun onRetryClicked(view: View) {
        adapter.retry()
    }

    @StringRes
    open fun getErrorMessageRes(): Int = R.string.load_state_error

    @StringRes
    open fun getLoadingMessageRes(): Int = R.string.load_state_loading

    @StringRes
    open fun getEndMessageRes(): Int = R.string.load_state_end

    override fun shouldDisplay(state: BasePagingAdapter.LoadState): Boolean {
        return state is BasePagingAdapter.LoadState.EndOfList || state is BasePagingAdapter.LoadState.Superseded || state is BasePagingAdapter.LoadState.FatalError
    }

    override fun bindLoadState(holder: BindingViewHolder, loadState: BasePagingAdapter.LoadState) {
        // The cast holds because createViewHolder here always wraps a LayoutLoadStatusItemBinding.
        // A subclass that builds another binding would cause a ClassCastException.
        val binding = holder.binding as LayoutLoadStatusItemBinding
        when(loadState) {
            is BasePagingAdapter.LoadState.FatalError -> {
                binding.text.apply {
                    show
                    setText(getErrorMessageRes())
                    setOnClickListener(::onRetryClicked)
                }
            }
            is BasePagingAdapter.LoadState.Superseded -> {
                binding.text.apply {
                    show
                    setText(getLoadingMessageRes())
                }
            }
            is BasePagingAdapter.LoadState.EndOfList -> {
                binding.text.apply {
                    show
                    setText(getEndMessageRes())
                    // Clears any retry listener left on a recycled row, so tapping the end message
                    // does nothing.
                    setOnClickListener(null)
                }
            }
            else -> {}
        }
    }

    override fun createViewHolder(parent: ViewGroup, loadState: BasePagingAdapter.LoadState): BindingViewHolder {
        return BindingViewHolder(LayoutLoadStatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
