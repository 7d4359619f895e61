/*
 * Pages through a wiki category's members for any BasePagingAdapter, and shows a category page
 * built on that. The activity first fetches the category detail behind a loading dialog. Only when
 * the detail arrives are the header filled and the member list created, because the detail's
 * childType sets how each member is bound. The list is a two-column staggered grid whose adapter
 * is wrapped with a load-state footer before the first refresh.
 */
package com.lorvedex.fishes.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiClient
import app.api.requestWithResult
import app.binding.bindWikiThumbAt
import app.binding.buildCountLabel
import app.databinding.InfoItemBinding
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.events.setTitleText
import app.network.entity
import app.network.entityOrThrow
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.paging.footer.LoadStateFooterAdapter
import app.resources.IconResources
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.ActivitySpeciesCategoryBinding
import com.lorvedex.fishes.base.typed.BaseActivity
import com.lorvedex.fishes.network.entitys.Wiki
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.loadImageWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the members of the category [categoryId] page by page (here and in WikiListDialog). */
internal fun BasePagingAdapter.refreshCategoryMembers(categoryId: String) {
    // Server pages are 1-based: key 0 asks for pageNum 1.
    refresh { _, key, _ ->
        val index = key ?: 0
        // A null key, as on the first load, is taken as 0; the page size is fixed at 20, so key 2
        // covers members 41 to 60.
        val params = mapOf("categoryId" to categoryId, "pageSize" to 20, "pageNum" to index + 1)
        // Unlike the detail request, this one is made with showError = false, and entityOrThrow is
        // applied to its result before the page is used.
        val page = ApiClient.service().getSpeciesCategoryList(params)
            .requestWithResult(showError = false)
            .entityOrThrow()
        createLoadResult(page.newPage(index), page.lastData)
    }
}

/**
 * A wiki category page (TAG1 the category id): its photo, name, member count and brief, then its
 * members page by page. A member opens like a wiki thumb, in the mode the category gives for its
 * children (childType).
 */
class WikiCategoryActivity : BaseActivity<ActivitySpeciesCategoryBinding>() {

    /**
     * Read on first use; the !! throws if TAG1 is missing, so the page needs a category id.
     */
    private val categoryId: String by lazy { intent.getStringExtra("TAG1")!! }

    override fun getLayoutId(): Int = R.layout.activity_species_category

    override fun getToolbarViews(): Array<View> = arrayOf(binding.toolbar.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.addImageView()
        binding.toolbar.addTitle()
        binding.toolbar.setLayerOnClick { homeAsUp() }
        // Two columns laid out vertically, so cells may differ in height.
        binding.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        loadCategory()
    }

    private fun loadCategory() {
        lifecycleScope.launch {
            showLoadingDialog()
            val detail = +ApiClient.service()
                .getSpeciesCategoryDetail(mapOf("categoryId" to categoryId))
                .requestWithResult()
                .entity()
            hideLoadingDialog()
            // Without the category nothing is shown; the request has already told why.
            if (detail != null) {
                bindDetail(detail)
                // The member adapter is made here, not in onCreate, since its mode comes from this
                // detail.
                loadMembers(detail.childType)
            }
        }
    }

    private fun bindDetail(detail: Wiki.WikiCategoryDetail) {
        binding.toolbar.setTitleText(detail.name)
        binding.cover.loadImageWith(detail.photo) { placeholder(IconResources.coverPlaceholder) }
        binding.nameText.text = detail.name
        binding.countText.text = buildCountLabel(this, detail.employNum)
        binding.briefText.text = detail.brief
    }

    private fun loadMembers(mode: Int) {
        val adapter = ThumbAdapter(lifecycleScope, mode)
        // The footer is given the same adapter it follows, and the recycler gets the combined
        // adapter, not the bare one.
        binding.recyclerview.adapter = adapter.concatWithStates(LoadStateFooterAdapter(adapter))
        // Refresh starts only after the adapter is attached, so the first page has a list to
        // appear in.
        adapter.refreshCategoryMembers(categoryId)
    }

    class ThumbAdapter(scope: CoroutineScope, private val mode: Int) : BasePagingAdapter(scope) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BindingViewHolder(InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            // An item that is null or not a WikiSpeciesThumb is not bound, so the row keeps what
            // it showed before.
            val binding = (holder as BindingViewHolder).binding as InfoItemBinding
            (item as? Wiki.WikiSpeciesThumb)?.let { binding.bindWikiThumbAt(it, mode) }
        }
    }
}
