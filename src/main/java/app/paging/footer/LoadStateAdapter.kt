/*
 * Shows one footer row whose presence and content follow the latest LoadState delivered by a
 * paging adapter. onStart and onEnd both feed updateLoadState, which compares visibility before
 * and after the change and sends the matching insert, remove or change at position 0. The item
 * count, view type and binding all read the stored state.
 */
package app.paging.footer

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.paging.footer.BasePagingAdapter.LoadState

/** Footer 适配器：由 [BasePagingAdapter.LoadStateListener] 接收完成态并刷新。 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(),
    BasePagingAdapter.LoadStateListener {

    protected abstract fun createViewHolder(parent: ViewGroup, loadState: LoadState): VH
    protected abstract fun bindLoadState(holder: VH, loadState: LoadState)

    /**
     * Starts as Initial, so before any event the row is shown only if shouldDisplay accepts
     * Initial.
     */
    protected var loadState: LoadState = LoadState.Initial()

    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder(parent, loadState)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Makes the footer span all columns in staggered or flexbox layouts.
        setFullSpan(holder)
    }

    open fun getStateViewType(loadState: LoadState): Int {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return getStateViewType(loadState)
    }

    protected open fun canDisplay(loadState: LoadState): Boolean {
        return shouldDisplay(loadState)
    }

    /** 是否显示 footer。 */
    protected abstract fun shouldDisplay(loadState: LoadState): Boolean

    protected open fun isReset(loadState: LoadState): Boolean {
        return loadState is LoadState.Reset
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindLoadState(holder, loadState)
    }

    override fun getItemCount(): Int {
        return if (canDisplay(loadState)) 1 else 0
    }

    private fun updateLoadState(newState: LoadState) {
        // Reset states are ignored and not stored. For example, if only Loading is displayed,
        // Loading to EndOfList removes the row and EndOfList to Loading inserts it.
        if (isReset(newState)) return
        val wasDisplay = canDisplay(loadState)
        val canDisplay = canDisplay(newState)
        if (wasDisplay && !canDisplay) {
            notifyItemRemoved(0)
        } else if (canDisplay && !wasDisplay) {
            notifyItemInserted(0)
        } else if (wasDisplay && canDisplay) {
            notifyItemChanged(0)
        }
        loadState = newState
    }

    override fun onStart(state: LoadState) {
        updateLoadState(state)
    }

    override fun onEnd(state: LoadState) {
        updateLoadState(state)
    }
}
