/*
 * Adapts the shared search screen to wiki content. It supplies the hint, a key fragment that
 * fetches suggested search keys, and a result fragment. The result fragment reads its keywords
 * from the "TAG1" argument. It loads pages of 20 thumbnails from searchWiki into a two-column
 * staggered grid. A loading indicator is shown only while the first page loads.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.LayoutResourceIds
import com.lorvedex.fishes.base.LoadingHelper
import app.api.ApiClient
import app.api.RequestHelper
import app.binding.bindWikiThumbItem
import app.comment.LoadStateAdapterFactory
import app.databinding.RecyclerBinding
import app.paging.footer.LoadStateFooterAdapter
import app.network.handle
import app.network.handleEntity
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.LayoutMineSpeciesItemBinding
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import com.lorvedex.fishes.network.entitys.SearchKeys
import com.lorvedex.fishes.network.entitys.Wiki
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.DimensionUtils

class WikiSearchActivity : SearchActivity() {

    override fun getHintResId(): Int {
        return R.string.b1
    }

    override fun createSearchKeyFragment(): SearchKeyFragment {
        return WikiSearchKeyFragment()
    }

    override fun createResultFragment(): Fragment {
        return WikiSearchResultFragment()
    }


    class WikiSearchKeyFragment():SearchKeyFragment(){
        override fun getSearchType(): String {
            return "wiki"
        }

        /**
         * All returned keys go into a single SearchKeys group titled with R.string.P. When the
         * unary-plus result is null, the method returns null instead of an empty list.
         */
        override suspend fun fetchSearchKeys(): List<SearchKeys>? {
            val responseHandler = RequestHelper.requestWithResult(ApiClient.instance.service.getWikiSearchKeys()).handleEntity()
            val keys = responseHandler.unaryPlus()?.let {
                arrayListOf<SearchKeys>(SearchKeys(getString(R.string.P), it))
            }
            return keys
        }

    }
    class WikiSearchResultFragment : BaseBindingFragment<RecyclerBinding>() {
        /**
         * requireArguments throws if the fragment was created without arguments; a missing "TAG1"
         * key gives "".
         */
        private val keywords: String by lazy {
            requireArguments().getString("TAG1", "")
        }

        override val layoutId: Int
            get() = LayoutResourceIds.FRAGMENT_LIST

        /**
         * Created with the fragment's lifecycleScope at construction, not with the view's
         * lifecycle scope.
         */
        private val adapter = WikiSpeciesAdapter(lifecycleScope)
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.root.background = ColorDrawable(Color.parseColor("#FFF1F7FD"))
            // The 8dp list padding plus the 8dp item margins give 16dp at the outer edges and
            // 8+8=16dp between columns. clipToPadding=false lets items scroll through the padding.
            val spacing = DimensionUtils.dpToPx(8).toInt()
            binding.recyclerview.setPadding(spacing, spacing, spacing, spacing)
            binding.recyclerview.clipToPadding = false
            binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerview.adapter = adapter.concatWithStates(LoadStateAdapterFactory.createLoadStateAdapter(),
                LoadStateFooterAdapter(adapter)
            )
            // newIndex is zero-based, while the server expects a one-based pageNum, so index 0 is
            // sent as "1". All parameters are sent as strings.
            adapter.refresh { anchorPage, newIndex, item ->
                val params = mapOf(
                    "pageSize" to 20.toString(),
                    "pageNum" to (newIndex!!+1).toString(),
                    "keywords" to keywords)
                // Only the first page shows the loader, but hide runs after every request,
                // including later pages.
                if (newIndex == 0){
                    LoadingHelper.show(this@WikiSearchResultFragment)
                }

                val api = ApiClient.instance.service.searchWiki(params)
                val requestWithResult = RequestHelper.requestWithResult(api)


                // handle returns a nullable entity; the !! below throws on null, after the loader
                // has already been hidden.
                val handler: PageResponseEntity<Wiki.WikiSpeciesThumb>? = requestWithResult.handle()
                LoadingHelper.hide(this@WikiSearchResultFragment)

                createLoadResult(handler!!.newPage(newIndex), handler.lastData)
            }
        }


        class WikiSpeciesAdapter(scope: LifecycleCoroutineScope) : BasePagingAdapter(scope){


            override fun bindHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                item: Any?,
            ) {
                // The item is cast to a nullable thumbnail, so any other item type throws here.
                bindThumb(holder as BindingViewHolder, position, item as Wiki.WikiSpeciesThumb?)
            }

            fun bindThumb(holder: BindingViewHolder, position: Int, item: Wiki.WikiSpeciesThumb?) {
                // A null item, such as a placeholder, leaves the holder's views unchanged.
                item?.let {
                    val binding = holder.binding as LayoutMineSpeciesItemBinding
                    binding.bindWikiThumbItem(it)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
                val itemBinding = LayoutMineSpeciesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The margins set below apply on all four sides of every item.
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    -1, -2 // MATCH_PARENT, WRAP_CONTENT
                )
                val spacing = DimensionUtils.dpToPx(8).toInt()
                layoutParams.leftMargin = spacing
                layoutParams.rightMargin = spacing
                layoutParams.topMargin = spacing
                layoutParams.bottomMargin = spacing
                itemBinding.root.layoutParams = layoutParams
                return BindingViewHolder(itemBinding)
            }

        }

    }
}
