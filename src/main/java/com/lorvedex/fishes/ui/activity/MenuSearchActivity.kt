/*
 * Supplies the menu-specific pieces of the shared search screen: a hint string, a key fragment
 * that loads menu search keys, and a result fragment. The result fragment reads its keywords from
 * its arguments and lays results out in a two-column staggered grid with load-state adapters
 * around them. It then starts paging through adapter.refresh, whose loader asks the server for
 * pages of 20 matching menus.
 */
package com.lorvedex.fishes.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiClient
import app.api.requestWithResult
import app.comment.LoadStateAdapterFactory
import app.databinding.RecyclerBinding as FragmentMenuSearchResultBinding
import app.paging.footer.LoadStateFooterAdapter
import app.network.fetch
import app.network.requirePage
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import app.resources.LayoutResourceIds
import com.lorvedex.fishes.base.LoadingHelper
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import com.lorvedex.fishes.network.entitys.SearchKeys

class MenuSearchActivity : SearchActivity() {
    override fun getHintResId() = R.string.search_menu_hint

    override fun createSearchKeyFragment(): SearchActivity.SearchKeyFragment = MenuSearchKeyFragment()

    class MenuSearchKeyFragment : SearchActivity.SearchKeyFragment() {
        override fun getSearchType() = "menu"

        // The result may be null.
        override suspend fun fetchSearchKeys(): List<SearchKeys>? =
            +ApiClient.get().getMenuSearchKeys().requestWithResult().fetch()
    }

    override fun createResultFragment(): Fragment = MenuSearchResultFragment()

    class MenuSearchResultFragment : BaseBindingFragment<FragmentMenuSearchResultBinding>() {
        private val keywords by lazy {
            // If the argument is missing, the keywords become an empty string, which is sent to
            // the server unchanged.
            requireArguments().getString(KEY_KEYWORDS, "")
        }
        private val adapter = MenuSearchResultAdapter(lifecycleScope)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val dp8 = 8.dpToPx().toInt()
            binding.recyclerview.run {
                setPadding(dp8, dp8, dp8, dp8)
                // Turning off clipping lets items scroll through the 8dp padding instead of being
                // cut off at it.
                clipToPadding = false
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // The result adapter is combined with a load-state adapter from the factory and a
                // footer adapter that is built around the same result adapter.
                this.adapter = this@MenuSearchResultFragment.adapter.concatWithStates(
                    LoadStateAdapterFactory.createLoadStateAdapter(),
                    LoadStateFooterAdapter(this@MenuSearchResultFragment.adapter)
                )
            }
            // The loader's page is zero-based and must be non-null, because page!! throws
            // otherwise. For example, page 0 is sent as pageNum "1".
            adapter.refresh { _, page, _ ->
                val params = mapOf(
                    "pageSize" to "20",
                    "pageNum" to "${page!! + 1}",
                    "keywords" to keywords
                )
                // Only the first page shows the loading overlay. The finally block hides it after
                // every request, including ones that throw, and the exception still leaves the
                // loader.
                if (page == 0) LoadingHelper.show(this@MenuSearchResultFragment)
                val entity = try {
                    ApiClient.get().searchMenus(params).requestWithResult().requirePage()
                } finally {
                    LoadingHelper.hide(this@MenuSearchResultFragment)
                }
                // The load result is built from the entity's next page, derived from the current
                // page, together with the entity's lastData value.
                createLoadResult(entity.newPage(page), entity.lastData)
            }
        }

        override val layoutId: Int get() = LayoutResourceIds.FRAGMENT_LIST

        companion object {
            /**
             * Callers must put the keywords under this argument key.
             */
            const val KEY_KEYWORDS = "TAG1"
        }
    }
}
