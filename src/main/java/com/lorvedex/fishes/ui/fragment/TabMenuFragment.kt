/*
 * Shows one recipe category as a tab. The tab has a header with a recommended recipe, an endlessly
 * scrolling gallery and a paged recipe list, all inside a view stub that is inflated lazily.
 * inflateViewStubWhenReady must run first, and its inflate listener calls bindViewStub.
 * bindViewStub wires pull-to-refresh, starts the gallery scroll loop, attaches the paging adapter
 * and calls loadMenus. Refreshes and user-info updates both go through refreshContent.
 * Collect-state callbacks patch the header thumb (found through its view tag), the gallery items
 * and the list items in place, and they do nothing until the stub is inflated.
 */
package com.lorvedex.fishes.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.view.GalleryCrossView
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import app.api.ApiClient
import app.api.requestWithResult
import app.base.findViewHolderAndRun
import app.base.getAppBarBehavior
import app.base.setOnClick
import app.binding.toggleCollect
import app.databinding.GalleryBinding as FragmentTabMenuViewStubBinding
import com.lorvedex.fishes.app.databinding.LayoutHomeMenuGalleryItemBinding
import com.lorvedex.fishes.app.databinding.LayoutMenuCardItemBinding
import app.databinding.ToolbarHolderBinding2
import app.events.AppEventListener
import app.events.ItemCheckedListener
import app.events.openMenuThumb
import app.paging.footer.LoadStateFooterAdapter
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.resources.IconResources
import app.network.dataOrThrow
import app.network.responseOrNull
import app.comment.applyHomePadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TabMenuFragment : BaseBindingFragment<ToolbarHolderBinding2>(),
    ItemCheckedListener,
    AppEventListener {

    /**
     * Comes from the "TAG1" argument and falls back to an empty string. It is sent as categoryId
     * in both the header request and the list request.
     */
    private val categoryId by lazy { requireArguments().getString("TAG1") ?: "" }
    /**
     * Sets the pixel step of each gallery tick: the scaled touch slop divided by 14, with a
     * minimum of 1. For example, a slop of 28 gives 2 px, and a slop of 8 gives 0, which is raised
     * to 1.
     */
    private val touchSlop by lazy {
        val viewConfig = ViewConfiguration.get(requireContext())
        (viewConfig.scaledTouchSlop / 14).coerceAtLeast(1)
    }

    /**
     * The cast is only valid after the stub has inflated, so the callers first check
     * holder.isInflated or run from bindViewStub.
     */
    private val viewStubBinding get() = binding.holder.binding as FragmentTabMenuViewStubBinding

    /**
     * Pages MenuThumb cards. It is built with the fragment's lifecycleScope when the fragment is
     * constructed, not per view.
     */
    private val adapter = object : BasePagingAdapter(lifecycleScope) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = LayoutMenuCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }

        override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            // Null items and items of any other type are left unbound.
            val item = item as HomeMenu.MenuThumb? ?: return
            with((holder as BindingViewHolder).binding as LayoutMenuCardItemBinding) {
                cover.loadImageWith(item.cover) { placeholder(IconResources.imagePlaceholder) }
                captionText.text = item.title
                // For example, a cost of 10 to 20 shows as "10-20min".
                titleText.text = "${item.timeMinCost}-${item.timeMaxCost}min"
                valueText.text = item.cookDifficulty
                videoPlay.isVisible = item.isVideo
                // 点击跳转详情
                setOnClick { view ->
                    view.runIfAllowed { it.context.openMenuThumb(item, getItemList().filterIsInstance<HomeMenu.MenuThumb>()) }
                }
                setCollectState(item.isCollect)
                // The same coverImage is the view whose selected state setCollectState sets, so it
                // shows and toggles the collection.
                coverImage.setOnClickListener { view ->
                    view.runIfAllowed { it.toggleCollect(item) }
                }
            }
        }
    }


    override val layoutId = R.layout.fragment_tab_menu

    override fun onUserInfoUpdated(userInfo: UserInfo) {
        // 用户信息变化时刷新内容
        lifecycleScope.launch {
            // Does nothing until the stub is inflated, because refreshContent checks that first.
            refreshContent()
        }
    }

    override fun onCollectionsCleared() {
        if (!hasBinding()) return
        if (!binding.holder.isInflated) return
        // 清空 RecyclerView 中所有菜谱的收藏状态
        lifecycleScope.launch {
            // 清空 viewStubBinding 的收藏状态
            val headerBinding = viewStubBinding
            headerBinding.thumbImage.isSelected = false
            // 清空所有 adapter 中的收藏状态
            adapter.getItemList().filterIsInstance<HomeMenu.MenuThumb>().forEach { it.setCollection(false) }
            // A full rebind makes every visible card reread its now-false collect flag through
            // setCollectState.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCollectStateChanged(id: String, isCollect: Boolean) {
        if (!hasBinding()) return
        if (!binding.holder.isInflated) return
        // 更新菜谱的收藏状态
        // 同步更新 viewStubBinding 的收藏状态
        lifecycleScope.launch {
            val headerBinding = viewStubBinding
            // 检查顶部推荐菜谱
            val smallThumb = headerBinding.thumbImage.tag as? HomeMenu.MenuThumb
            if (smallThumb?.id == id) {
                smallThumb.setCollection(isCollect)
                headerBinding.thumbImage.isSelected = isCollect
            }

            (headerBinding.galleryCross.adapter as? GalleryAdapter)?.images?.filter { it.id == id }?.forEach { item ->
                item.setCollection(isCollect)
            }

            // 更新 RecyclerView 中菜谱的收藏状态
            adapter.getItemList().forEachIndexed { index, item ->
                if (item is HomeMenu.MenuThumb && item.id == id) {
                    item.setCollection(isCollect)
                    // Only a holder currently bound at that index is updated directly; off-screen
                    // cards pick up the changed model when they are rebound.
                    headerBinding.recyclerList.findViewHolderAndRun(index) {
                        ((it as BindingViewHolder).binding as LayoutMenuCardItemBinding).setCollectState(isCollect)
                    }
                }
            }
        }
    }

    /**
     * Polls every 200 ms until the binding exists, then inflates only once. The listener is set
     * before inflate() so that bindViewStub runs on inflation.
     */
    fun inflateViewStubWhenReady() {
        lifecycleScope.launch {
            while (hasBinding().not()) delay(200)
            // 已填充则不再重复填充
            if (binding.holder.isInflated) return@launch
            // 填充对应的 ViewStub
            binding.holder.setOnInflateListener { _, _ ->
                bindViewStub(viewStubBinding)
            }
            binding.holder.viewStub?.inflate()
        }
    }

    private fun bindViewStub(headerBinding: FragmentTabMenuViewStubBinding) {
        // Returning true blocks pull-to-refresh. That happens while the gallery is being dragged,
        // when the app bar has no behavior, or when the behavior's K() is nonzero.
        headerBinding.refreshLayout.setOnChildScrollUpCallback { parent, child ->
            val state = headerBinding.galleryCross.scrollState
            val stateCheck = if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                true
            } else {
                false
            }
            val appBarLayout = headerBinding.appBar
            val appBarLayoutBehavior: AppBarLayout.Behavior? =
                appBarLayout.getAppBarBehavior()
            val appBarTop = appBarLayoutBehavior == null
                    || appBarLayoutBehavior.K() != 0
            appBarTop || stateCheck
        }
        headerBinding.refreshLayout.setOnRefreshListener {
            refreshContent()
        }
        // Users cannot swipe the gallery, so it moves only through the loop below.
        headerBinding.galleryCross.userInputEnabled = false

        // 启动自动滑动
        lifecycleScope.launch {
            // The loop runs only while the view lifecycle is RESUMED; it is cancelled on pause and
            // restarted on resume. Each tick of about 16 ms scrolls touchSlop pixels, and it skips
            // ticks while the gallery has no adapter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(16)
                while (true) {
                    if (headerBinding.galleryCross.adapter != null) {
                        headerBinding.galleryCross.recyclerView.scrollBy(touchSlop, 0)
                    }
                    delay(16)
                }
            }
        }

        // 初始化 RecyclerView
        headerBinding.recyclerList.applyHomePadding()
        // A load-state footer is appended after the list items.
        headerBinding.recyclerList.adapter = adapter.concatWithStates(LoadStateFooterAdapter(adapter))
        // nextPage is treated as zero-based and must not be null, because !! throws. For example,
        // nextPage 0 is sent as pageNum "1" with type 2. The response's newPage(nextPage) and
        // lastData are passed to createLoadResult.
        adapter.refresh { _, nextPage, _ ->
            val parameters = mapOf(
                "pageSize" to "20",
                "pageNum" to (nextPage!! + 1).toString(),
                "categoryId" to categoryId,
                "type" to 2,    // 1：推荐菜谱，2：普通菜谱
            )
            val responseEntity = ApiClient.instance.api().getMenuListByCategory(parameters)
                .requestWithResult()
                .dataOrThrow<PageResponseEntity<HomeMenu.MenuThumb>>()
            createLoadResult(responseEntity.newPage(nextPage), responseEntity.lastData)
        }
        // The header data loads separately from the paged list.
        loadMenus()
    }

    /**
     * The selected state of coverImage is what marks a card as collected.
     */
    fun LayoutMenuCardItemBinding.setCollectState(isCollection: Boolean) {
        coverImage.isSelected = isCollection
    }

    private fun View.toggleCollect(data: HomeMenu.MenuThumb) {
        lifecycleScope.launch {
            // This resolves to the imported toggleCollect that takes an id, not to this recursive
            // overload.
            this@toggleCollect.toggleCollect(data.id)
        }
    }

    private fun refreshContent() {
        // The header views exist only after inflation, so earlier refreshes are dropped.
        if (!hasBinding() || !binding.holder.isInflated) {
            return
        }
        loadMenus()
        // Reloads the header and then resets the paging state, which reloads the list.
        adapter.resetState()
    }

    private fun showGalleryMenus(galleryCross: GalleryCrossView, commonMenus: List<HomeMenu.MenuThumb>?) {
        // An empty or null list hides the gallery and clears its adapter, so the scroll loop stops
        // moving it.
        if (commonMenus.isNullOrEmpty()) {
            galleryCross.isVisible = false
            galleryCross.adapter = null
            return
        }
        galleryCross.isVisible = true
        galleryCross.adapter = GalleryAdapter(commonMenus)
        // Starts mid-range so the gallery can scroll in either direction for a very long time. For
        // example, with 3 images, position 1073741823 % 3 = 0 shows the first image.
        galleryCross.recyclerView.scrollToPosition(Int.MAX_VALUE / 2)
    }

    private fun loadMenus() {
        lifecycleScope.launch {
            val headerBinding = viewStubBinding
            // Uses type 1 for the header, where the list uses 2. responseOrNull gives null on
            // failure.
            val rst = ApiClient.instance.api().getMenusByCategory(
                mapOf("categoryId" to categoryId, "type" to 1)   // 1：推荐菜谱，2：普通菜谱
            ).requestWithResult().responseOrNull<HomeMenu>()
            val data = rst
            // The spinner is stopped before the null check so that a failed request also ends the
            // refresh.
            headerBinding.refreshLayout.isRefreshing = false
            data ?: return@launch
            val selected = data.recommend
            if (selected != null) {
                headerBinding.groupView.isVisible = true
                headerBinding.shapeImage.setOnClickListener { view ->
                    view.runIfAllowed { it.context.openMenuThumb(selected) }
                }
                // Invisible rather than gone, so the layout keeps its space for non-video recipes.
                headerBinding.closeImage.isInvisible = !selected.isVideo
                headerBinding.captionText.text = selected.title
                headerBinding.shapeImage.loadImageWith(selected.cover) { placeholder(IconResources.imagePlaceholder) }

                // 设置收藏按钮状态
                headerBinding.thumbImage.isSelected = selected.isCollect
                headerBinding.thumbImage.setOnClickListener { view ->
                    view.runIfAllowed {
                        lifecycleScope.launch {
                            // Uses the same imported toggleCollect by id as the list cards.
                            headerBinding.thumbImage.toggleCollect(selected.id)
                        }
                    }
                }
            } else {
                headerBinding.groupView.isVisible = false
            }
            // 记录当前推荐菜谱，用于同步收藏状态
            headerBinding.thumbImage.tag = selected
            // The gallery is rebuilt on each load, and an empty common1 hides it.
            showGalleryMenus(headerBinding.galleryCross, data.common1)
        }
    }

    /**
     * Reports Int.MAX_VALUE items and wraps each position onto images, so it must only be given a
     * non-empty list, as showGalleryMenus ensures.
     */
    class GalleryAdapter(
        val images: List<HomeMenu.MenuThumb>
    ) : RecyclerView.Adapter<BindingViewHolder>() {

        fun getRealPosition(position: Int): Int {
            // For example, with 4 images, position 10 maps to index 2.
            return position % images.size
        }

        override fun getItemCount(): Int = Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = LayoutHomeMenuGalleryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val real = getRealPosition(position)
            val item = images[real]
            val binding = holder.binding as LayoutHomeMenuGalleryItemBinding
            binding.videoPlay.isGone = !item.isVideo
            binding.logo.loadImageWith(item.cover) { placeholder(IconResources.imagePlaceholder) }
            // Opens the tapped item and passes the whole gallery list alongside it.
            binding.setOnClick { view ->
                view.runIfAllowed { it.context.openMenuThumb(item, images) }
            }
        }
    }
}
