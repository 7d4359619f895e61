package com.lorvedex.fishes.ui.fragment

import com.ixnenor.common.utils.throttleClick
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.apiCall
import app.base.removeFirstMatching
import app.binding.SpeciesBinder
import app.binding.ThumbBinder
import app.comment.applyHomePadding
import app.databinding.BaseRefreshListBinding
import app.databinding.LayoutIdentifyItemBinding
import app.events.ActionListener
import app.events.openIdentifySearch
import app.paging.footer.LoadStateFooterAdapter
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.response.data
import app.response.unwrap
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.Identify
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.launch

class IdentifyFragment : BaseBindingFragment<BaseRefreshListBinding>(), ActionListener {

    class ThumbAdapter(scope: LifecycleCoroutineScope) :
        BasePagingAdapter<Identify.IdentifyThumb, BindingViewHolder>(scope) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder {
            val binding =
                LayoutIdentifyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // the view type packs the cover's width and height
            val (w, h) = ThumbBinder.splitPacked(viewType)
            val layoutParams = binding.cover.layoutParams as ConstraintLayout.LayoutParams
            // The ratio is fixed when the holder is built, and this method gets no position, so
            // the size must arrive through the view type.
            layoutParams.dimensionRatio = "$w:$h"
            binding.cover.layoutParams = layoutParams
            return BindingViewHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            // Unloaded items and items without a cover fall back to the default type; covered
            // items share holders only with covers of the same packed size.
            val item = getItemAt(position) ?: return super.getItemViewType(position)
            return item.cover?.let {
                ThumbBinder.imageSize(Uri.parse(it))
            } ?: super.getItemViewType(position)
        }

        override fun bindHolder(
            holder: BindingViewHolder,
            position: Int,
            item: Identify.IdentifyThumb?
        ) {
            item?.let { ThumbBinder.bindThumb(holder.binding as LayoutIdentifyItemBinding, item) }
        }
    }

    val adapter = ThumbAdapter(lifecycleScope)

    override val layoutId: Int get() {
        return R.layout.fragment_identify
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeTopMerge.coverView.setImageResource(R.drawable.identify_top_cover)
        binding.homeTopMerge.titleView.setText(R.string.identify_title)
        HomePaddingUtils.applyHomePadding(binding.recyclerview)
        binding.homeTopMerge.searchInput.setOnClickListener { onCopyClick(this, it) }
        binding.recyclerview.adapter = adapter.concatWithStates(
            LoadStateFooterAdapter(adapter),
            SpeciesBinder.createLoadStateAdapter()
        )

        binding.refreshLayout.setOnRefreshListener { refreshList(this) }
        adapter.refresh { pagingAdapter, _, page, lastItem ->
            val pair = if (lastItem != null) "lastTime" to lastItem.createTime else "xxx" to ""
            val params = mapOf("pageSize" to 20, pair)
            val response = apiCall(ApiClient.apiService.getIdentifyList(params)).data
            pagingAdapter.pageResult(response.newPage(page), response.lastData)
        }
        adapter.setAppendCall { _, state, _, _ ->
            if (state is BasePagingAdapter.LoadState.Reset) {
                binding.refreshLayout.isRefreshing = false
            }
        }

        lifecycleScope.launch {
            val searchKeys =
                +apiCall(ApiClient.apiService.getIdentifySearchKeys()).unwrap()
            // If the search keys come back null, the input keeps its layout text.
            searchKeys?.let { binding.homeTopMerge.searchInput.setText(it.placeholder) }
        }

    }

    override fun setRootPaddingTop(top: Int) {
        binding.homeTopMerge.top.apply {
            // Only the top padding changes; the other three sides keep their current values.
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
    }

    private fun onCopyClick(thisFrag: IdentifyFragment, view: View) {
        view.throttleClick { copyText(thisFrag, it) }
    }

    private fun copyText(thisFrag: IdentifyFragment, view: View) {
        view.context.openIdentifySearch(thisFrag.binding.homeTopMerge.searchInput.text)
    }

    private fun refreshList(thisFrag: IdentifyFragment) {
        thisFrag.adapter.resetState()
    }

    override fun removeThumb(id: String) {
        // Reloads only when a matching item was actually removed, so an unknown id leaves the list
        // untouched.
        if (adapter.getItemList().removeFirstMatching { it.id == id }) {
            adapter.reload()
        }
    }

    override fun refresh() {
        adapter.resetState()
    }

}
