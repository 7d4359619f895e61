/*
 * Runs a search screen: a toolbar with a text field, a back/clear control, a submit label and a
 * hint, above a fragment area that switches between a search-key fragment and a result fragment.
 * Typing drives the switch: an empty field hands the key fragment to replaceFragment, while a
 * non-empty field only reveals the clear control. The submit label, the keyboard search action and
 * tapped keys all end in submitSearch, which records the query in the key fragment's history and
 * shows a new result fragment carrying the text under HINT. The key fragment keeps its history as
 * one mutable list, loaded lazily from AppSettings as JSON and rewritten on each save or clear.
 * Subclasses supply both fragments, the hint resource and the search type.
 */
package com.lorvedex.fishes.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.SearchKeys
import com.ixnenor.common.utils.runIfAllowed
import com.ixnenor.common.utils.dpToPx
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.LayoutResourceIds
import com.lorvedex.fishes.base.LoadingHelper
import app.resources.ThemeColors
import com.lorvedex.fishes.app.databinding.ActivitySearchBinding
import app.databinding.SimpleImageBinding
import app.databinding.TextItemBinding2
import app.databinding.TextOnlyBinding
import app.databinding.TitleBinding
import app.base.clearText
import app.base.dispatchIfVisible
import app.base.findFirstVisibleFragment
import app.base.activity
import app.base.setOnClick
import app.databinding.RecyclerBinding as SearchKeyBinding
import app.network.ResponseHandler
import app.network.buildGson
import kotlinx.coroutines.launch
import app.analytics.AppSettings
import app.events.addImageViewWithDefaults
import app.events.addSubtitleWithDefaults
import app.events.createSearchField
import app.events.findBarrierView
import app.events.findSearchField
import app.events.findSecondaryLayer
import app.events.findTrailingIcon
import app.events.setLayerOnClick
import app.paging.footer.BindingViewHolder
import com.ixnenor.common.R as CommonR

/**
 * 搜索页面的基类
 */
abstract class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * HINT is used twice: as the intent extra read into hintText, and as the Bundle key that
     * carries the submitted query to each result fragment.
     */
    companion object {
        /**
         * 传递提示文字和搜索关键词的key
         */
        const val HINT = "TAG1"
    }

    /**
     * Created once and reused for every empty-field switch and every saveSearchKey call, so
     * history edits made during a submission show up the next time the key fragment is displayed.
     */
    private val keyFragment by lazy { createSearchKeyFragment() }

    /**
     * 创建搜索历史记录的fragment
     */
    abstract fun createSearchKeyFragment(): SearchKeyFragment

    /**
     * 创建结果大区fragment
     */
    abstract fun createResultFragment(): Fragment

    /**
     * 搜索的提示文字
     */
    abstract fun getHintResId(): Int

    /**
     * Read once from the launching intent and null when the caller passed no HINT extra, which
     * makes getHintPair fall back to the resource hint.
     */
    private val hintText by lazy { intent.getCharSequenceExtra(HINT) }

    /**
     * 获取从前面传递过来的hint
     */
    protected fun getHintArgument() = hintText

    /**
     * The TextWatcher is attached before the field is cleared at the end of this block, and its
     * empty-text branch is the only place in this class that shows the key fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.run {
            root.background = null
            addImageViewWithDefaults()
            setLayerOnClick(this@SearchActivity::homeAsUp)
            addSubtitleWithDefaults(ContextCompat.getColor(this@SearchActivity, ThemeColors.primary))
            (findTrailingIcon() as TextView).setText(R.string.search)
            createSearchField()
            findBarrierView().setOnClickListener { onBackClick(it) }
            findTrailingIcon().setOnClickListener { onSubmitClick(it) }
            // Returns true for every action, so the field consumes them all, but only
            // IME_ACTION_SEARCH submits.
            findSearchField().setOnEditorActionListener { textView, actionId, keyEvent ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> onEditorSearchClick(textView)
                }
                true
            }
            findSearchField().addTextChangedListener(object : TextWatcher {
                // On empty text the clear control is hidden and the submit label stays enabled
                // only if the field's tag holds a String hint. For example, an intent hint "carp"
                // leaves the label enabled and searches "carp", while a resource hint leaves the
                // tag unset and disables the label.
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    when {
                        text.isEmpty() -> {
                            replaceFragment(keyFragment)
                            getToolbarBinding().findBarrierView().visibility = View.GONE
                            val isEnable = resolveSearchText(text) != null
                            getToolbarBinding().findTrailingIcon().isEnabled = isEnable
                        }

                        else -> {
                            getToolbarBinding().findBarrierView().visibility = View.VISIBLE
                            getToolbarBinding().findTrailingIcon().isEnabled = true
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            // isQueryHint is true only for a hint passed in the intent. Storing it as the tag lets
            // an empty submission search for the hint itself. Because resolveSearchText accepts
            // the tag only as a String, a styled CharSequence hint is displayed but never
            // searched.
            val (hint, isQueryHint) = getHintPair()
            findSearchField().hint = hint
            if (isQueryHint) {
                findSearchField().tag = hint
            }
            findSearchField().clearText()
        }
    }

    /**
     * 从传递进来的hint，或者xml文件来获取搜索的显示Hint
     */
    private fun getHintPair(): Pair<CharSequence, Boolean> {
        // Precedence is the intent hint, then getHintResId() when it is above -1, then
        // R.string.search. With no extra and a resource id of -1, the result is the search string
        // paired with false.
        return getHintArgument()?.let { hint ->
            hint to true
        } ?: run {
            getHintResId().takeIf { it > -1 }?.let {
                getString(it) to false
            } ?: (getString(R.string.search) to false)
        }
    }

    override fun getLayoutId() = R.layout.activity_search

    /**
     * Clearing the field makes the TextWatcher switch back to the key fragment and hide this
     * control again.
     */
    fun onBackClick(view: View) = view.runIfAllowed {
        getToolbarBinding().findSearchField().clearText()
    }

    private fun onSubmitClick(view: View) = view.runIfAllowed {
        submitSearch()
    }

    private fun onEditorSearchClick(view: TextView) = view.runIfAllowed {
        submitSearch()
    }

    /**
     * 提交搜索查询的结果
     */
    private fun submitSearch() {
        // An empty field falls back to the tag hint and, through setSearchText, re-enters this
        // method with the hint as non-empty text. An empty field with no String tag does nothing.
        // A non-empty query is saved first, and then a brand-new result fragment receives a Bundle
        // with HINT set to the query.
        dispatchIfVisible(binding.root)
        val searchText = getToolbarBinding().findSearchField()
        val text = searchText.text.toString()
        if (text.isEmpty()) {
            resolveSearchText(text)?.let {
                setSearchText(it)
            }
        } else {
            keyFragment.saveSearchKey(text)
            val fragment = createResultFragment()
            fragment.also {
                // A fresh fragment and Bundle are built per submission, so a repeated query still
                // produces a new result fragment.
                it.P1(Bundle().apply {
                    putString(HINT, text)
                })
            }
            replaceFragment(fragment)
        }
    }

    /**
     * 设置搜索的内容
     */
    fun setSearchText(text: String) {
        (getToolbarBinding().findSearchField() as EditText).run {
            // setText notifies the TextWatcher, which shows the clear control for non-empty text.
            // The selection then moves the cursor to the end before submitting.
            val length = text.length
            setText(text)
            setSelection(length, length)
            submitSearch()
        }
    }

    /**
     * 输入为空时使用作为提示的搜索词
     */
    private fun resolveSearchText(text: String): String? {
        // Non-empty text is returned unchanged. Empty text yields the field's tag only when it is
        // a String, and otherwise null.
        return text.takeIf { it.isNotEmpty() } ?: getToolbarBinding().findSearchField().tag.let { tag ->
            tag as? String
        }
    }

    private fun getToolbarBinding() = binding.toolbar

    /**
     * Does nothing when fragment.v0() is true. Otherwise, inside one transaction, each
     * SearchKeyFragment already in the manager is passed to transaction.n and every other fragment
     * to transaction.p; the filter lambda makes the n call as a side effect. The target then goes
     * to transaction.x when n0() is true, or to transaction.c with CommonR.id.container and its
     * simple class name as tag, and the transaction ends with i().
     */
    private fun replaceFragment(fragment: Fragment) {
        if (fragment.v0()) return
        supportFragmentManager.beginTransaction().let { transaction ->

            supportFragmentManager.fragments.run {
                filter {
                    val byKeyFragment = it is SearchKeyFragment
                    if (byKeyFragment) {
                        transaction.n(it)
                    }
                    !byKeyFragment
                }.forEach {
                    transaction.p(it)
                }
            }
            if (fragment.n0()) {
                transaction.x(fragment)
            } else {
                supportFragmentManager.g0()
                transaction.c(CommonR.id.container, fragment, fragment::class.java.simpleName)
            }
            transaction.i()
        }
    }

    /**
     * 抽象类，用于显示搜索历史的一个xxxFragment
     */
    abstract class SearchKeyFragment : BaseBindingFragment<SearchKeyBinding>() {

        /**
         * 获取搜索的标签
         */
        abstract fun getSearchType(): String

        /**
         * 获取搜索标签列表的方法
         */
        protected abstract suspend fun fetchSearchKeys(): List<SearchKeys>?

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Left, right and bottom padding of 16dp, with clipToPadding off so rows can scroll
            // through the padding area.
            val padding = 16.dpToPx().toInt()
            binding.run {
                recyclerview.run {
                    updatePadding(left = padding, right = padding, bottom = padding)
                    recyclerview.clipToPadding = false
                    layoutManager = FlexboxLayoutManager(J1()).apply {
                        h3(0)
                        i3(1)
                        j3(0)
                        g3(2)
                    }
                    // lifecycleScope here is the fragment's scope, since RecyclerView has none.
                    // The adapter is assigned only after fetchSearchKeys returns, so until then
                    // the list shows no rows.
                    lifecycleScope.launch {
                        LoadingHelper.show(this@SearchKeyFragment)
                        // A null result gives an empty tag list. Groups with null or empty data
                        // are dropped before indexing, so the first kept group gets the top
                        // margin. For example, from [A(empty), B, C], B is index 0 with a margin
                        // and C has none. The !! operates on data that the filter has already
                        // checked to be non-empty.
                        val fetchSearchKeys = fetchSearchKeys()
                        LoadingHelper.hide(this@SearchKeyFragment)
                        //搜索的历史内容
                        val searchHistoryItem = SearchHistoryItem(getSearchType(), getHistoryKeys(), ::doSearchKey)
                        //搜索的标签
                        val searchTagItems = fetchSearchKeys?.filter { !it.data.isNullOrEmpty() }?.let { data ->
                            data.mapIndexed { index, keys ->
                                SearchTagGroupItem(keys.name, index == 0, keys.data!!, ::doSearchKey)
                            }
                        } ?: emptyList()
                        // The history adapter always comes first and shares the same list instance
                        // as getHistoryKeys, so later changes to that list reach it.
                        adapter = ConcatAdapter(searchHistoryItem, *searchTagItems.toTypedArray())
                    }
                }
            }
        }

        /**
         * Moves a repeated key to the front instead of duplicating it. For example, [a, b, c]
         * saving "b" becomes [b, a, c], and saving "d" then gives [d, b, a, c]. The list has no
         * size cap. If the ConcatAdapter is not set yet, no refresh happens, but the adapter built
         * later reads the updated list.
         */
        fun saveSearchKey(key: String) {
            getHistoryKeys().run {
                remove(key)
                add(0, key)
            }
            ResponseHandler.gsonBuilder().buildGson().toJson(getHistoryKeys()).also {
                AppSettings.setSearchHistory(getSearchType(), it)
            }
            //更新adapter的页面
            binding.recyclerview.adapter?.let {
                it as? ConcatAdapter
            }?.let {
                it.adapters
            }?.filterIsInstance<SearchHistoryItem>()?.firstOrNull()?.notifyDataSetChanged()
        }

        private fun doSearchKey(key: String) = binding.root.runIfAllowed {
            (activity as SearchActivity).setSearchText(key)
        }

        /**
         * 存储搜索的记录
         */
        @get:JvmName("historyKeysLazy")
        private val historyKeys by lazy {
            // Parsed once per fragment instance from the JSON stored under getSearchType(). Gson
            // builds a mutable ArrayList for a List type, which lets saveSearchKey and
            // clearHistory edit it in place.
            ResponseHandler.gsonBuilder().buildGson().fromJson<MutableList<String>>(AppSettings.getSearchHistory(getSearchType()), object : TypeToken<List<String>>() {}.type)
        }

        protected fun getHistoryKeys(): MutableList<String> = historyKeys

        override val layoutId: Int get() = LayoutResourceIds.searchKeyLayout

        /**
         * Rows are the header at 0 (type 1, tapping it clears history), then the entries at
         * 1..size (type 0), then one image row at size+1 (type 2). With three entries the count is
         * 5, and with none the count is 0, so the whole section disappears.
         */
        class SearchHistoryItem(val searchType: String, private val list: MutableList<String>, private val block: (key: String) -> Unit) : RecyclerView.Adapter<BindingViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
                1 -> TextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    textView.setOnClickListener { view ->
                        view.runIfAllowed {
                            clearHistory()
                        }
                    }
                }

                2 -> SimpleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                else -> TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }.run {
                BindingViewHolder(this)
            }

            override fun getItemCount() = if (list.isNotEmpty()) list.size + 2 else 0

            override fun getItemViewType(position: Int) = when {
                position == 0 -> 1
                position > list.size -> 2
                else -> 0
            }

            /**
             * Only entry rows are bound; the header and image rows keep their inflated content.
             * The index is position-1, and takeIf skips any position past the last entry.
             */
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                holder.binding.run {
                    when (this) {
                        is TextOnlyBinding -> {
                            (position - 1).takeIf { it <= list.lastIndex }?.let { index ->
                                list[index]
                            }?.let { data ->
                                textView.text = data
                                setOnClick {
                                    onHistoryItemClick(data, it)
                                }
                            }
                        }
                    }
                }
            }

            private fun onHistoryItemClick(data: String, view: View) {
                block.invoke(data)
            }

            /**
             * 清除搜索历史
             */
            private fun clearHistory() {
                // The size is captured before clearing because the old row count (size+2, header
                // and image included) is what gets passed to w. For example, three entries give
                // w(0, 5). The empty list is saved as JSON, and since the list is shared,
                // getHistoryKeys is empty afterwards too.
                val historySize = list.size
                list.clear()
                ResponseHandler.gsonBuilder().buildGson().toJson(list).also {
                    AppSettings.setSearchHistory(searchType, it)
                }
                w(0, historySize + 2)
            }
        }

        /**
         * Row 0 is the group title and the rows after it are the tags, so the count is size+1. The
         * caller only passes non-empty groups.
         */
        class SearchTagGroupItem(val type: String, val showTopMargin: Boolean, private val list: List<String>, private val block: (key: String) -> Unit) : RecyclerView.Adapter<BindingViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
                1 -> TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    if (showTopMargin) {
                        //距离顶部的距离
                        it.root.layoutParams = (it.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // Set when the title holder is created, so only the first group's
                            // title gets the 10dp gap.
                            topMargin = 10.dpToPx().toInt()
                        }
                    }
                }
                else -> TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }.run {
                BindingViewHolder(this)
            }

            override fun getItemCount() = list.size + 1

            override fun getItemViewType(position: Int) = if (position == 0) 1 else 0

            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
                holder.run {
                    binding.run {
                        when (this) {
                            is TitleBinding -> {
                                titleText.setText(type)
                            }

                            is TextOnlyBinding -> {
                                // Position 0 is always the title, so position-1 stays within the
                                // list for every tag row.
                                list[position - 1].let { data ->
                                    textView.setText(data)
                                    setOnClick {
                                        onTagItemClick(data, it)
                                    }
                                }
                            }
                        }
                    }
                }

            }

            private fun onTagItemClick(data: String, view: View) {
                block.invoke(data)
            }
        }
    }

    /**
     * When a result fragment is in front, the back arrow clicks the clear control, which empties
     * the field and returns to the key fragment; false keeps super.homeAsUp() from running. Only
     * when the key fragment is in front does the default handling run.
     */
    override fun homeAsUp(): Boolean {
        return if (supportFragmentManager.findFirstVisibleFragment() !is SearchKeyFragment) {
            getToolbarBinding().findBarrierView().run {
                performClick()
            }
            false
        } else {
            super.homeAsUp()
        }
    }
}
