/*
 * Supplies a ChildCommentAdapterBase in which every row is a BindingViewHolder wrapping a newly
 * inflated DetailHeaderBaseBinding, not attached to the parent; binding row content is left to
 * subclasses.
 */
package app.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.DetailHeaderBaseBinding
import app.paging.footer.BindingViewHolder

abstract class BindingListAdapter(lifecycleScope: LifecycleCoroutineScope) : ChildCommentAdapterBase(lifecycleScope) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DetailHeaderBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
