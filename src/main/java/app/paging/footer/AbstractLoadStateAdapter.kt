/*
 * Narrows LoadStateAdapter so its footer is shown only while the paging state is ErrorState or
 * NotLoading.
 */
package app.paging.footer

abstract class AbstractLoadStateAdapter<VH : androidx.recyclerview.widget.RecyclerView.ViewHolder> : LoadStateAdapter<VH>() {
    override fun shouldDisplay(state: BasePagingAdapter.LoadState): Boolean {
        return state is BasePagingAdapter.LoadState.ErrorState || state is BasePagingAdapter.LoadState.NotLoading
    }
}
