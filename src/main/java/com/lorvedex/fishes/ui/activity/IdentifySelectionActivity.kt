/*
 * Lets the user pick one species from a paged list filtered by category tab and search text, and
 * returns it to the caller as an activity result. onCreate fetches the categories, puts a local
 * entry with id "0" in front, builds one tab per entry and then attaches the paging adapter. The
 * adapter's loader reads the selected tab and searchKeywords on every page request, so tab changes
 * and new searches only need to call resetState to reload. Selection lives in the ChooseWrapper
 * flags inside the adapter's item list, and a click on emptyLabel returns the selected wrapper's
 * payload under "TAG1".
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import android.content.Intent
import com.ixnenor.common.utils.showToastRes
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.awaitResponse
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.resources.LayoutRes
import com.google.android.material.tabs.TabLayout
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Category
import com.lorvedex.fishes.network.entitys.ChooseWrapper
import com.lorvedex.fishes.network.entitys.Identify
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.loadImageWith
import com.lorvedex.fishes.app.databinding.LayoutIdentifySelectionSpeciesItemBinding
import app.databinding.TabListBinding
import app.base.findViewHolderAndRun
import app.base.dispatchIfVisible
import app.base.setOnClick
import app.paging.footer.LoadStateFooterAdapter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import app.comment.LoadStateAdapterFactory
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.network.toBody
import app.network.toResponse
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.events.setTitleRes

/**
 * 选择鱼类物种的页面
 */
class IdentifySelectionActivity : BaseActivity() {

    /**
     * Written only by performSearch and read inside the page loader on each request, so a reset
     * picks up the latest text.
     */
    private val searchKeywords: AtomicReference<String> = AtomicReference("")

    override fun getBackgroundColor(): Int =
        Color.parseColor("#FFF1F7FD")
    override val sharedViews: Array<View>
        get() = arrayOf(binding.toolbarInclude.root)

    override val layoutRes: Int
        get() = R.layout.l

    private val binding get() = getViewBinding<TabListBinding>()

    /**
     * Built with lifecycleScope when the activity is constructed, so its loading work is tied to
     * the activity's lifecycle.
     */
    private val adapter: IdentifySelectionAdapter = IdentifySelectionAdapter(lifecycleScope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarInclude.apply {
            addImageView()
            addTitle()
            setTitleRes(R.string.d1)
            setLayerOnClick(this@IdentifySelectionActivity::homeAsUp)
        }
        binding.toolbarInclude.root.elevation = 0F

        // Everything after the toolbar setup runs only once the category request returns, so the
        // tabs, listeners and list adapter don't exist before then; the loading dialog covers that
        // wait.
        lifecycleScope.launch {
            showLoadingDialog()
            val category = +ApiClient.get().getIdentifyCategory().awaitResponse().toResponse()
            // Tab positions match list positions, so selectedTabPosition indexes categories
            // directly. If the response has no list, only the local entry at position 0 exists.
            val categories = arrayListOf(
                Category("0", getString(LayoutRes.a), ""),
                *(category?.list.orEmpty()).toTypedArray()
            )
            val tabMargin = DimensionUtils.dpToPx(10).toInt()
            categories.forEachIndexed { index, type ->
                val tab = binding.tabLayout.newTab().apply {
                    text = type.name
                    view.setBackgroundResource(R.drawable.r)
                }
                binding.tabLayout.addTab(tab)
                // Only tabs after the first get a left margin, so tabs are spaced 10dp apart
                // without indenting the first one.
                if (0 < index) {
                    tab.view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        leftMargin = tabMargin
                    }
                }
            }
            // Added after all tabs exist, so the automatic selection of the first added tab fires
            // no reset. The adapter null check makes a selection change before the list is
            // attached do nothing.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // 切换分类后重新加载列表
                    if (null != binding.listView.adapter) {
                        adapter.resetState()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
            binding.listView.adapter = adapter.concatWithStates(
                LoadStateAdapterFactory.createLoadStateAdapter(),
                LoadStateFooterAdapter(adapter)
            )
            // Called per page with a zero-based index; the API is one-based, so index 0 requests
            // pageNum 1 with 20 items. Category id and keywords are read at call time rather than
            // captured once.
            adapter.refresh { _, index, _ ->
                val id = categories[binding.tabLayout.selectedTabPosition].id
                val entity = ApiClient.get().searchIdentifySpecies(
                    mapOf(
                        "keywords" to searchKeywords.get(),
                        "categoryId" to id,
                        "pageSize" to 20,
                        "pageNum" to index!! + 1
                    )
                ).awaitResponse().toBody()
                // Each species is wrapped so its selection flag travels with the item in the
                // adapter's list.
                createLoadResult(entity.newPage(index!!), entity.lastData?.map { ChooseWrapper(it) })
            }
            // Only the search action runs performSearch, but returning true consumes every editor
            // action.
            binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.runIfAllowed {
                        performSearch()
                    }
                }
                true
            }
            binding.emptyLabel.setOnClickListener {
                it.runIfAllowed {
                    // Scans only loaded items; clicks clear any previous selection, so at most one
                    // should be flagged.
                    val selectedInfo = adapter.getItemList().find { wrapper ->
                        (wrapper as ChooseWrapper<*>).isSelected
                    } as ChooseWrapper<*>?
                    if (null != selectedInfo) {
                        setResult(RESULT_OK, Intent().apply {
                            // The payload is cast to Parcelable so it can travel in the intent.
                            putExtra("TAG1", selectedInfo.choose as Parcelable)
                        })
                        finish()
                    } else {
                        this@IdentifySelectionActivity.showToastRes(R.string.q)
                    }
                }
            }
            hideLoadingDialog()
        }
    }

    private fun performSearch() {
        dispatchIfVisible(binding.root)
        val text = binding.searchEdit.text.toString()
        // The last searched text is kept in the view's tag, so submitting the same text again
        // returns early and avoids a reload.
        if (text == binding.searchEdit.tag) return
        binding.searchEdit.tag = text
        searchKeywords.set(text)
        adapter.resetState()
    }

    private class IdentifySelectionAdapter(
        lifecycleCoroutineScope: LifecycleCoroutineScope,
    ) : BasePagingAdapter(lifecycleCoroutineScope) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder = BindingViewHolder(
            LayoutIdentifySelectionSpeciesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        override fun bindHolder(holder: RecyclerView.ViewHolder, i: Int, item: Any?) {
            // Null items are left unbound.
            val e = item as ChooseWrapper<*>? ?: return
            val species = e.choose as Identify.IdentifySpecies.IdentifySpeciesThumb
            ((holder as BindingViewHolder).binding as LayoutIdentifySelectionSpeciesItemBinding).apply {
                cover.loadImageWith(species.cover) {
                    placeholder(IconResources.f)
                }
                nameView.text = species.name
                // Restored from the wrapper each bind, so recycled views show the right state.
                root.isSelected = e.isSelected
                // A click on an already selected item does nothing. Otherwise the previously
                // selected wrapper is cleared in the data and in its view holder, then this item
                // is marked.
                setOnClick {
                    if (it.isSelected) return@setOnClick
                    val itemList = getItemList()
                    val selectedIndex = itemList.indexOfFirst { (it as ChooseWrapper<*>).isSelected }
                    if (selectedIndex > -1) {
                        (itemList[selectedIndex] as ChooseWrapper<*>).isSelected = false
                        // Items whose holder is not found get their cleared state from the wrapper
                        // flag the next time bindHolder runs.
                        getRecyclerView()?.findViewHolderAndRun(selectedIndex) {
                            clearSelection(it as BindingViewHolder)
                        }
                    }
                    it.isSelected = true
                    // Copying the view state into the wrapper lets later binds and the emptyLabel
                    // click see this selection.
                    e.isSelected = it.isSelected
                }
            }
        }

        private fun clearSelection(holder: BindingViewHolder) {
            (holder.binding as LayoutIdentifySelectionSpeciesItemBinding).root.isSelected = false
        }
    }
}
