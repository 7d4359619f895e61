/*
 * Sets up identify search: it supplies the hint text, a keys fragment that loads hot-search terms,
 * and a result fragment with a two-column staggered grid. The result fragment reads its keyword
 * from the "TAG1" argument. It fetches searchIdentify results 20 at a time, using the last loaded
 * item's createTime as the cursor. The result adapter packs each cover's width and height into the
 * item's view type. A view holder is created per size and gets its thumbnail aspect ratio at
 * creation, so bindHolder only fills in content.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvedex.fishes.app.R
import app.databinding.ListItemLayoutBase as LayoutIdentifyItemBinding
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.Identify
import com.lorvedex.fishes.network.entitys.SearchKeys
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.DimensionUtils
import app.api.ApiClient
import app.api.requestWithResult
import app.databinding.RecyclerBinding as IdentifySearchResultBinding
import com.lorvedex.fishes.base.hideLoading
import com.lorvedex.fishes.base.showLoading
import app.comment.LoadStateAdapterFactory
import app.paging.footer.LoadStateFooterAdapter
import app.network.unwrap
import app.network.unwrapPage
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.binding.bindThumb
import app.binding.imageSize
import app.binding.splitPacked

class IdentifySearchActivity : SearchActivity() {
    override fun getHintResId(): Int {
        return R.string.Z0
    }

    override fun createSearchKeyFragment(): SearchKeyFragment {
        return IdentifySearchKeyFragment()
    }

    override fun createResultFragment(): Fragment {
        return IdentifySearchResultFragment()
    }


    /**
     * Hot-search keys for the "identify" search type.
     */
    class IdentifySearchKeyFragment : SearchKeyFragment() {
        override fun getSearchType(): String {
            return "identify"
        }

        /**
         * Returns null when the unwrapped response has no data. Otherwise it returns a single
         * group, titled with R.string.P, that holds hotSearch.
         */
        override suspend fun fetchSearchKeys(): ArrayList<SearchKeys>? {
            val response =
                ApiClient.instance.getIdentifySearchKeys().requestWithResult()
            val data = +response.unwrap()
            return data?.run {
                arrayListOf(
                    SearchKeys(
                        name = getString(R.string.P),
                        data = hotSearch
                    )
                )
            }
        }
    }

    class IdentifySearchResultFragment : BaseBindingFragment<IdentifySearchResultBinding>() {
        /**
         * Lazy, so the arguments are read on first use rather than at construction. A missing
         * "TAG1" falls back to an empty keyword.
         */
        private val keywords: String by lazy {
            requireArguments().getString("TAG1", "")
        }

        override val layoutId: Int get() {
            return common.R.layout.identify_search_result
        }

        /**
         * Created with the fragment's lifecycleScope, together with the fragment itself.
         */
        private val adapter = IdentifyThumbAdapter(lifecycleScope)
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // With clipToPadding off, items scroll through the padding area instead of being cut
            // off at it.
            fun RecyclerView.initParams() {
                clipToPadding = false
            }
            binding.root.background = ColorDrawable(Color.parseColor("#FFF1F7FD"))
            // There is 8dp of list padding, and each item adds 8dp margins on every side. This
            // gives 16dp between the two columns (8 + 8) and 16dp at the outer edges (padding 8 +
            // margin 8).
            val padding = DimensionUtils.dpToPx(8).toInt()
            binding.recyclerview.setPadding(
                padding, padding,
                padding, padding
            )
            binding.recyclerview.initParams()
            binding.recyclerview.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            // The paging adapter is wrapped with a load-state adapter from the factory and a
            // footer adapter that tracks this adapter's load state.
            binding.recyclerview.adapter =
                adapter.concatWithStates(
                    LoadStateAdapterFactory.createLoadStateAdapter(),
                    LoadStateFooterAdapter(adapter)
                )
            // Each request sends pageSize 20 and the keyword. After the first page it also sends
            // lastTime, taken from the previous page's last item.
            adapter.refresh { _, key, lastItem ->
                // the first page has no last item, so a dummy entry takes the "lastTime" slot
                val params = mapOf(
                    "pageSize" to "20",
                    lastItem?.let { "lastTime" to (it as Identify.IdentifyThumb).createTime } ?: ("xxx" to ""),
                    "keywords" to keywords
                )
                // The loading indicator is shown only for key 0, the first load. hideLoading runs
                // after every request.
                if (key == 0) {
                    this@IdentifySearchResultFragment.showLoading()
                }
                val response =
                    ApiClient.instance.searchIdentify(params).requestWithResult()
                val data = response.unwrapPage()
                this@IdentifySearchResultFragment.hideLoading()
                // key must be non-null here, because the !! throws otherwise. newPage(key) and
                // lastData go into createLoadResult.
                createLoadResult(data.newPage(key!!), data.lastData)
            }

        }

        class IdentifyThumbAdapter(scope: LifecycleCoroutineScope) : BasePagingAdapter(scope) {
            // the view type packs the cover's width and height
            override fun getItemViewType(position: Int): Int {
                return (getItemAt(position) as Identify.IdentifyThumb?)
                    ?.cover
                    ?.let { Uri.parse(it) }
                    ?.imageSize() ?: super.getItemViewType(position)
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BindingViewHolder {
                val binding = LayoutIdentifyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The inflated params are replaced with staggered-grid params: full width within
                // the span, wrap-content height, and 8dp margins on all four sides.
                binding.root.layoutParams =
                    StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        val spacing = DimensionUtils.dpToPx(8).toInt()
                        it.leftMargin = spacing
                        it.rightMargin = spacing
                        it.topMargin = spacing
                        it.bottomMargin = spacing
                    }
                // The size is unpacked from viewType. For example, a 3×4 cover gives the ratio
                // "3:4". Because the ratio is set only here, a holder must keep one size for its
                // whole life, which is why the size lives in the view type.
                val (width, height) = viewType.splitPacked()
                binding.thumbnailView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "$width:$height"
                }
                return BindingViewHolder(binding)
            }

            override fun bindHolder(
                targetHolder: RecyclerView.ViewHolder,
                viewType: Int,
                data: Any?
            ) {
                // A null item leaves the holder unbound.
                val holder = targetHolder as BindingViewHolder
                (data as Identify.IdentifyThumb?)?.let {
                    (holder.binding as LayoutIdentifyItemBinding).bindThumb(it)
                }
            }
        }
    }
}
