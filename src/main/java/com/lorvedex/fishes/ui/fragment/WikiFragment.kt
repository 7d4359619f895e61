/*
 * Loads species category data from the API, groups it and shows it in a RecyclerView through the
 * nested WikiSpeciesAdapter. loadWikiData turns each group into a Wiki.WikiSpeciesWrapper whose
 * type encodes the group's showType and its size. The adapter uses that type to pick a layout,
 * then fills one, two or three thumbnail slots, a text item, or a row of digit views. The header
 * image moves as the list scrolls, and each reload resets it to 0.
 */
package com.lorvedex.fishes.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.api.awaitResult
import app.binding.bindWikiThumbRounded
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.Wiki
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import app.databinding.BarrierListBinding
import app.databinding.DualInnerBinding
import app.databinding.FlowBaseBinding
import app.databinding.FrameBinding2
import app.databinding.TextItemBinding
import app.databinding.WikiCategoryBinding
import app.databinding.WikiCategoryListBinding
import app.decoration.SpaceItemDecoration
import app.comment.applyHomePadding
import kotlinx.coroutines.launch
import app.events.openWikiSearch
import app.network.dataOrNull
import app.paging.footer.BindingViewHolder

/**
 * 鱼类图鉴页
 */
class WikiFragment : BaseBindingFragment<BarrierListBinding>() {

    override val layoutId: Int get() = R.layout.fragment_wiki

    /**
     * Only the top padding of the included state root changes; the left, right and bottom padding
     * are read back and kept.
     */
    override fun setRootPaddingTop(paddingTop: Int) {
        binding.stateInclude.rootLayout.setPadding(
            binding.stateInclude.rootLayout.paddingLeft,
            paddingTop,
            binding.stateInclude.rootLayout.paddingRight,
            binding.stateInclude.rootLayout.paddingBottom
        )
    }

    /**
     * 鱼类图鉴适配器
     * 根据[list]展示
     */
    class WikiSpeciesAdapter(private val list: List<Wiki.WikiSpeciesWrapper>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * This tag marks the digit TextViews created by addCharView, so setNumberText can remove
         * the ones from an earlier bind and leave the layout's own children in place.
         */
        private val tag = "number"

        // 类型值：单项为 showType，多项为 showType 左移 2 * size 位
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            // loadWikiData sets the view type: showType for a one-item group, and showType shl (2
            // * size) otherwise. For example, showType 1 with 2 items gives 1 shl 4 = 16, and with
            // 3 items gives 1 shl 6 = 64. Any value with no case here inflates FrameBinding2,
            // which bindItem leaves unbound.
            val binding = when (viewType) {
                0 -> FlowBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                1 -> WikiCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                2 -> TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                16 -> DualInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                64 -> WikiCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                else -> FrameBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            return BindingViewHolder(binding)
        }

        override fun getItemCount(): Int = list.size

        override fun getItemViewType(position: Int): Int {
            return list[position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as BindingViewHolder, position)
        }

        /**
         * Each branch reads list[0], list[1] and list[2] directly, so it relies on the view type
         * having been derived from the group's size. The filter in loadWikiData ensures no group
         * is empty.
         */
        private fun bindItem(holder: BindingViewHolder, position: Int) {
            val binding = holder.binding
            if (binding is FlowBaseBinding) {
                val item = list[position].list[0]
                val collectionNumber = binding.tagFlow
                setNumberText(
                    flow = collectionNumber,
                    root = binding.rootLayout,
                    newText = item.employNum.toString()
                )
            } else if (binding is WikiCategoryBinding) {
                val item = list[position].list[0]
                // The single large card uses twice the 8dp radius of the small cards, which is
                // 16dp.
                val cornerPx = 8.dpToPx().toFloat()
                binding.inner.bindWikiThumbRounded(item, com.ixnenor.common.R.dimen.card_large, cornerPx * 2, 0)
            } else if (binding is DualInnerBinding) {
                val item1 = list[position].list[0]
                val item2 = list[position].list[1]
                val cornerPx = 8.dpToPx().toFloat()
                binding.first.bindWikiThumbRounded(item1, com.ixnenor.common.R.dimen.card_small, cornerPx, 0)
                binding.second.bindWikiThumbRounded(item2, com.ixnenor.common.R.dimen.card_small, cornerPx, 0)
            } else if (binding is WikiCategoryListBinding) {
                val item1 = list[position].list[0]
                val item2 = list[position].list[1]
                val item3 = list[position].list[2]
                val cornerPx = 8.dpToPx().toFloat()
                binding.firstItem.bindWikiThumbRounded(item1, com.ixnenor.common.R.dimen.card_small, cornerPx, 0)
                binding.secondItem.bindWikiThumbRounded(item2, com.ixnenor.common.R.dimen.card_small, cornerPx, 0)
                binding.thirdItem.bindWikiThumbRounded(item3, com.ixnenor.common.R.dimen.card_small, cornerPx, 0)
            } else if (binding is TextItemBinding) {
                val item = list[position].list[0]
                binding.textView.text = item.name
            }

        }

        /**
         * 判断是否为数字字符视图
         */
        private fun isNumberTagged(view: View): Boolean {
            return view is TextView && view.tag == tag
        }

        /**
         * 设置文本
         */
        private fun setNumberText(flow: Flow, root: ViewGroup, newText: String) {
            // Old digit views are first collected into a list and then removed from both the root
            // and the Flow. Removing them while iterating the live children sequence would change
            // the sequence during the loop.
            root.children
                .filter { isNumberTagged(it) }
                .toList() // 拷贝一次，避免边遍历边修改
                .forEach { v ->
                    root.removeView(v)
                    flow.removeView(v) // 使用 Flow 提供的方法移除
                }

            // Each character gets the id baseId + index, so views from one call have distinct ids
            // for the Flow to reference. For example, "305" makes three views with ids baseId,
            // baseId+1 and baseId+2.
            val baseId = System.currentTimeMillis().toInt()
            newText.forEachIndexed { index, ch ->
                addCharView(flow, root, ch, baseId + index)
            }
        }

        /**
         * 添加单个数字字符视图
         */
        private  fun addCharView(flow: Flow, root: ViewGroup, ch: Char, id: Int) {
            // unit is 1dp in pixels, so the padding is 5dp horizontally, 3dp on top and 4dp at the
            // bottom.
            val unit = 1.dpToPx().toFloat()
            val tv = TextView(flow.context).apply {
                setPadding((5 * unit).toInt(), (3 * unit).toInt(), (5 * unit).toInt(), (4 * unit).toInt())
                setBackgroundResource(R.drawable.bg_collection_number)
                this.id = id
                textSize = 14f
                typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.number_font), Typeface.BOLD)
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                // tag 用来做过滤区分业务文本
                tag = this@WikiSpeciesAdapter.tag
                text = ch.toString()
            }
            // The view is added to the ConstraintLayout first and then handed to the Flow, which
            // positions the views it references inside that parent.
            root.addView(tv)
            flow.addView(tv) // 用 Flow 提供的方法来追加
        }
    }

    /**
     * 初始化视图
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.stateInclude.imageView.setImageResource(R.drawable.ic_wiki_title)
        binding.stateInclude.secondText.setText(R.string.wiki_title)
        // The list gets 16dp side padding and 16dp item spacing, and half of that, 8dp, is passed
        // to applyHomePadding.
        val dp16 = 16.dpToPx().toInt()
        binding.itemList.setPadding(dp16, binding.itemList.paddingTop, dp16, binding.itemList.paddingBottom)
        binding.itemList.applyHomePadding(dp16 / 2)
        binding.itemList.addItemDecoration(SpaceItemDecoration.Builder(requireContext()).spacing(dp16).build())
        // Every scroll delta is forwarded so the header image can follow the list.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                openWikiSearchTranslation(dy)
            }
        })

        binding.stateInclude.firstText.setOnClickListener { openWikiSearch(it) }
        binding.refreshLayout.setOnRefreshListener { loadWikiData() }
        // An empty adapter is attached right away, and loadWikiData replaces it once data arrives.
        binding.itemList.adapter = WikiSpeciesAdapter(ArrayList())
        loadWikiData()
    }

    /** 随列表滚动平移顶部背景图 */
    private fun openWikiSearchTranslation(dy: Int) {
        // translationY accumulates the negative of each dy, so the image moves opposite to the
        // scroll by the total distance scrolled since the last reset.
        binding.iconImage.translationY -= dy
    }

    /** 点击打开鱼类搜索 */
    private fun openWikiSearch(view: View) {
        view.runIfAllowed {
            val requireContext = it.context
            // The current text of firstText is passed on; after a successful load it holds the
            // API's placeholder.
            requireContext.openWikiSearch(binding.stateInclude.firstText.text)
        }
    }

    /**
     * 加载数据
     */
    private fun loadWikiData() {
        // The offset goes back to 0 because a new adapter replaces the list and the scroll
        // position starts over.
        binding.iconImage.translationY = 0f;
        lifecycleScope.launch {
            // The refresh indicator stays on for the whole request and is turned off afterwards
            // whether or not data came back.
            binding.refreshLayout.isRefreshing = true
            val species = +ApiClient.service().getSpeciesCategory().awaitResult().dataOrNull()
            // If dataOrNull gives null, the current adapter and placeholder are kept unchanged.
            if (species != null) {
                binding.stateInclude.firstText.text = species.placeholder
                // A synthetic one-item group carrying employNum is placed first. The
                // FlowBaseBinding branch reads its employNum and shows it as one view per digit.
                val topCard = arrayListOf(Wiki.WikiSpeciesThumb("0", "", "", species.employNum, 0, 0))
                // Empty groups are dropped before the type is computed, so it[0] here and the
                // index reads in bindItem always have an element.
                val list = arrayOf(topCard, *species.categoryData.toTypedArray()).filter { it.isNotEmpty() }.map {
                    val canvasType = if (it.size == 1) {
                        it[0].showType
                    } else {
                        it[0].showType shl 2 * it.size
                    }
                    Wiki.WikiSpeciesWrapper(canvasType, it)
                }
                // A new adapter is created with the list rather than updating the old one.
                binding.itemList.adapter = WikiSpeciesAdapter(list)
            }
            binding.refreshLayout.isRefreshing = false
        }


    }
}
