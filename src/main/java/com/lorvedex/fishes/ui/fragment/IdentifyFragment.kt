/*
 * Shows a paged feed of identify thumbnails under a header that has a cover image, a title and a
 * search field. The first request sends only the page size, and each later request also sends the
 * createTime of the last loaded item. Pull-to-refresh and the onReset callback both reset the
 * adapter. The refresh spinner is cleared once the adapter reports a Reset load state. A coroutine
 * tied to the fragment's lifecycle fetches the search placeholder. Clicking the field opens the
 * identify search with its current text.
 */
package com.lorvedex.fishes.ui.fragment

import com.ixnenor.common.utils.runIfAllowed
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.apiCall
import app.base.removeFirstMatching
import app.binding.bindThumb
import app.binding.createLoadStateAdapter
import app.binding.imageSize
import app.binding.splitPacked
import app.comment.applyHomePadding
import app.databinding.BaseRefreshListBinding
import app.databinding.ListItemLayoutBase
import app.events.ActionListener
import app.events.openIdentifySearch
import app.paging.footer.LoadStateFooterAdapter
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.network.entityOrThrow
import app.network.unwrap
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.Identify
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.launch

class IdentifyFragment : BaseBindingFragment<BaseRefreshListBinding>(), ActionListener {

    /**
     * Thumbnails are grouped by cover size, so a recycled holder already has the right aspect
     * ratio for the item it shows.
     */
    class ThumbAdapter(scope: LifecycleCoroutineScope) :
        BasePagingAdapter(scope) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding =
                ListItemLayoutBase.inflate(LayoutInflater.from(parent.context), parent, false)
            // the view type packs the cover's width and height
            val (w, h) = viewType.splitPacked()
            val layoutParams = binding.thumbnailView.layoutParams as ConstraintLayout.LayoutParams
            // For example, if the type unpacks to (300, 400), the ratio becomes "300:400" and the
            // height follows the width at that proportion.
            layoutParams.dimensionRatio = "$w:$h"
            binding.thumbnailView.layoutParams = layoutParams
            return BindingViewHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            // Null items and items without a cover fall back to the base view type.
            val item = getItemAt(position) as Identify.IdentifyThumb? ?: return super.getItemViewType(position)
            return item.cover?.let {
                Uri.parse(it).imageSize()
            } ?: super.getItemViewType(position)
        }

        override fun bindHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            item: Any?
        ) {
            (item as Identify.IdentifyThumb?)?.let { ((holder as BindingViewHolder).binding as ListItemLayoutBase).bindThumb(it) }
        }
    }

    /**
     * The adapter is created with the fragment, so its loads are bound to the fragment's
     * lifecycleScope.
     */
    val adapter = ThumbAdapter(lifecycleScope)

    override val layoutId: Int get() {
        return R.layout.fragment_identify
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeTopMerge.imageView.setImageResource(R.drawable.identify_top_cover)
        binding.homeTopMerge.secondText.setText(R.string.identify_title)
        binding.listView.applyHomePadding()
        binding.homeTopMerge.firstText.setOnClickListener { onCopyClick(this, it) }
        binding.listView.adapter = adapter.concatWithStates(
            LoadStateFooterAdapter(adapter),
            createLoadStateAdapter()
        )

        // This only resets the adapter state. The spinner is turned off later, in the append
        // callback.
        binding.refreshLayout.setOnRefreshListener { refreshList(this) }
        // The first load has no lastItem and sends pageSize 20 together with the fixed "xxx" to ""
        // pair. Later loads send pageSize 20 and lastTime set to the createTime of the last item.
        // The page value must be non-null here.
        adapter.refresh { _, page, lastItem ->
            val pair = if (lastItem != null) "lastTime" to (lastItem as Identify.IdentifyThumb).createTime else "xxx" to ""
            val params = mapOf("pageSize" to 20, pair)
            val response = apiCall(ApiClient.apiService.getIdentifyList(params)).entityOrThrow()
            createLoadResult(response.newPage(page!!), response.lastData)
        }
        adapter.setAppendCall { state, _, _ ->
            if (state is BasePagingAdapter.LoadState.Reset) {
                binding.refreshLayout.isRefreshing = false
            }
        }

        lifecycleScope.launch {
            // The unwrapped result may be null, and in that case the placeholder is left as it is.
            val searchKeys =
                +apiCall(ApiClient.apiService.getIdentifySearchKeys()).unwrap()
            searchKeys?.let { binding.homeTopMerge.firstText.setText(it.placeholder) }
        }

    }

    /**
     * Only the top padding of the header root takes the new value, and the other three sides keep
     * their current padding.
     */
    override fun setRootPaddingTop(top: Int) {
        binding.homeTopMerge.rootLayout.apply {
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
    }

    /**
     * The click is passed through runIfAllowed before the search is opened.
     */
    private fun onCopyClick(thisFrag: IdentifyFragment, view: View) {
        view.runIfAllowed { copyText(thisFrag, it) }
    }

    private fun copyText(thisFrag: IdentifyFragment, view: View) {
        view.context.openIdentifySearch(thisFrag.binding.homeTopMerge.firstText.text)
    }

    private fun refreshList(thisFrag: IdentifyFragment) {
        thisFrag.adapter.resetState()
    }

    /**
     * This requires the adapter's item list to be mutable. Only the first item with a matching id
     * is removed, and the list redraws only if a removal happened.
     */
    override fun onIdRemoved(id: String) {
        if ((adapter.getItemList() as MutableList<Identify.IdentifyThumb?>).removeFirstMatching { it?.id == id }) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onReset() {
        adapter.resetState()
    }

}
