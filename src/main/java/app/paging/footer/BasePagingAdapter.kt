/*
 * Loads a RecyclerView list page by page: a caller-supplied load lambda runs in a coroutine, its
 * result becomes a LoadState, and a main-looper Handler applies the rows and informs registered
 * listeners. requestId holds the key for the next page and equals baseId only for the first page.
 * loadState is shared by every path: it gates prefetching, and it lets a finished load detect that
 * it was overtaken. Binding a row near the end starts the next load, while resetState or reset
 * return to the first page. Footer adapters join through withLoadState and receive each state as
 * listeners.
 */
package app.paging.footer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.unwrapValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * 单入口分页适配器（Key=Int）
 *
 * 核心特性：
 *  - 加载结束时若状态或加载逻辑已被替换，则丢弃该次结果，避免过期结果污染 UI。
 *  - `LoadState` 使用 sealed class 建模状态；UI 状态与数据刷新分离。
 *  - 支持可选的 `LoadState` 适配器（通过 [concatWithStates] 拼入）。
 *
 * @param lifeScope 外部生命周期作用域，内部派生 `SupervisorJob`。
 */
abstract class BasePagingAdapter(
    lifeScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ---- 基础配置 ----

    /** 初始页键；重置时 `requestId` 恢复为此值。 */
    private var baseId = 0

    /**
     * 刷新载入钩子：state（本次加载状态）、key（页键）、last（上一项）。
     * 使用 @Volatile 保证多线程可见性。
     */
    @Volatile
    private var refreshCall: (suspend BasePagingAdapter.(LoadState.Pending, Int?, Any?) -> LoadResult)? = null

    /**
     * Load-end 钩子：完成一次后通知外部。
     * 使用 @Volatile 保证多线程可见性。
     */
    @Volatile
    private var appendCall: (suspend BasePagingAdapter.(LoadState.Pending, LoadState, Int?) -> Any)? = null

    /**
     * The rows shown; every change to it is paired with onItemsInserted, onItemsRemoved or
     * notifyDataSetChanged so RecyclerView stays in step.
     */
    private val items by lazy { mutableListOf<Any?>() }
    /**
     * Weakly held so the adapter does not keep the view alive; set on attach and cleared on
     * detach, so getRecyclerView returns null outside that span.
     */
    private val recyclerRef = AtomicReference<WeakReference<RecyclerView>?>(null)
    private val listeners by lazy { mutableListOf<LoadStateListener>() }

    /**
     * Key passed to the next load; only the first page sees baseId, which is how requestLoad and
     * resolveResult tell it apart. After a load returns key 3 with rows, it holds 3.
     */
    private val requestId = AtomicInteger(baseId)
    /**
     * With 20 rows, binding position 18 (20 - 18 = 2) can start a load, but position 17 cannot.
     */
    private val prefetchDistance = 2

    /**
     * A finished load compares this by identity with the state it set itself, so any write in
     * between causes that result to be dropped.
     */
    @Volatile
    private var loadState: LoadState = LoadState.Initial()

    /**
     * Message 0 carries the just-started state to onEnd listeners. Message 1 goes to onStart, then
     * either replaces the list when refresh is set or appends non-empty data; messages without
     * data only notify.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val d = unwrapValue(msg.obj as PostFire)!!
            if (msg.what == 0) notifyEnd(d.state)
            else {
                notifyStart(d.state)
                if (d.refresh) applyResult(d)
                else if (d.data?.isNotEmpty() == true) {
                    appendData(d.data)
                }
            }
        }
    }

    /**
     * The SupervisorJob is parented to the outer Job: cancelling the outer scope cancels loads,
     * and one failing child does not cancel the others.
     */
    private val scope = lifeScope + SupervisorJob(lifeScope.coroutineContext[Job])

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerRef.set(WeakReference(recyclerView))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerRef.set(null)
    }

    // ---- 对外API：合并与数据修改 ----

    /**
     * 定义分页数据的合并策略，默认直接追加。
     */
    open fun mergeData(src: List<Any?>, dst: List<Any?>): List<Any?> = dst

    /**
     * Overrides must call super, because that call is what tells RecyclerView about the change.
     */
    @CallSuper
    open fun onItemsInserted(index: Int, count: Int, list: List<Any?>) {
        notifyItemRangeInserted(index, count)
    }

    @CallSuper
    open fun onItemsRemoved(index: Int, count: Int, list: List<Any?>) {
        notifyItemRangeRemoved(index, count)
    }

    /**
     * 设置加载逻辑并立即发起一次加载。
     */
    fun refresh(load: suspend BasePagingAdapter.(LoadState.Pending, Int?, Any?) -> LoadResult) {
        // The call is stored before loading because the coroutine reads refreshCall, and a load
        // still running with an older call is discarded when it ends.
        setRefreshCall(load)
        requestLoad()
    }

    /**
     * 追加数据到列表末尾。
     */
    fun appendData(data: List<Any?>) {
        // Read before adding so insertion starts at the old end; the count comes from mergeData's
        // output, which an override may shrink.
        val i = itemCount
        val resolvedData = mergeData(items, data)
        items.addAll(resolvedData)
        onItemsInserted(i, resolvedData.size, items)
    }

    /**
     * 指定位置插入数据，并通过 Handler 通知完成态。
     */
    fun insertData(index: Int, data: List<Any?>) {
        // NotLoading is reported as EndOfList because the list is no longer empty; the loadState
        // field is left as is, and the message has no data, so only onStart listeners run.
        val state = if (loadState is LoadState.NotLoading) LoadState.EndOfList() else loadState
        items.addAll(index, data)
        onItemsInserted(index, data.size, items)
        handler.sendMessage(handler.obtainMessage(1, PostFire(state, null, false)))
    }

    /**
     * 删除一项。若删除后为空，则向监听者回抛 `NotLoading`。
     */
    fun removeItem(index: Int) {
        items.removeAt(index)
        // An emptied list is reported as NotLoading without changing the loadState field.
        val state = if (itemCount == 0) LoadState.NotLoading() else loadState
        onItemsRemoved(index, 1, items)
        handler.sendMessage(handler.obtainMessage(1, PostFire(state, null, false)))
    }

    /**
     * 重置状态，清空数据并通知一次空列表变更。
     * @param notify 是否切换为 `NotLoading` 并广播到监听者。
     */
    fun reset(notify: Boolean) {
        val i = itemCount
        items.clear()
        // Returning the key to baseId makes the next requestLoad a first-page Pending load;
        // listeners hear the change directly, not through the handler.
        requestId.set(baseId)
        onItemsRemoved(0, i, items)
        if (notify) {
            loadState = LoadState.NotLoading()
            notifyEnd(loadState)
        }
    }

    fun retry() {
        // Only FatalError, a failure on a later page, is retried; setting Loading passes the state
        // check below, and itemCount makes the distance 0, so a load always starts when a call is
        // set.
        if (loadState is LoadState.FatalError) {
            loadState = LoadState.Loading()
            loadMoreIfNeeded(itemCount)
        }
    }

    /**
     * 接近边界预取（距离[prefetchDistance]项）。
     */
    @CallSuper
    fun loadMoreIfNeeded(position: Int) {
        val hasCall = refreshCall != null
        if (!hasCall) return
        // Loading includes Initial, which extends it, so Pending, EndOfList, NotLoading and errors
        // all stop prefetching, and repeated binds do not start a second request while one is
        // pending.
        val should = refreshCall != null && itemCount - position <= prefetchDistance
        if (!should) return
        if (loadState !is LoadState.Loading) return
        requestLoad()
    }

    // ---- 对外API：监听/钩子 ----

    /** 注册加载状态监听器（幂等）。 */
    fun addLoadStateListener(listener: LoadStateListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    /** 设置加载完成钩子（每次加载结束后回调）。 */
    fun setAppendCall(call: suspend BasePagingAdapter.(LoadState.Pending, LoadState, Int?) -> Any) {
        appendCall = call
    }

    /** 设置刷新加载逻辑（每次刷新都会调用）。 */
    fun setRefreshCall(call: suspend BasePagingAdapter.(LoadState.Pending, Int?, Any?) -> LoadResult) {
        refreshCall = call
    }

    // ---- 对外API：ConcatAdapter（可选 LoadState Header/Footer） ----

    /**
     * 以 `[this, ...headers/footers]` 组合为 ConcatAdapter。
     * 要求 adapters 中至少包含自身（本类）。
     */
    fun withLoadState(build: BasePagingAdapter.() -> Array<RecyclerView.Adapter<*>>): ConcatAdapter {
        val concatAdapters = build()
        // Throws IllegalArgumentException without this adapter; each LoadStateAdapter is then
        // registered as a listener, and the given order is kept.
        require(concatAdapters.any { it == this }) { "必须包含自己(PageAdapter)" }
        concatAdapters.filterIsInstance<LoadStateAdapter<*>>().forEach(::addLoadStateListener)
        return ConcatAdapter(*concatAdapters)
    }

    fun concatWithStates(vararg stateAdapters: RecyclerView.Adapter<*>): ConcatAdapter {
        return withLoadState {
            // This adapter comes first, so the state adapters appear below the rows as footers.
            arrayOf(
                this,
                *stateAdapters
            )
        }
    }

    /**
     * refresh = true keeps a non-null key with empty data in Loading instead of EndOfList.
     */
    fun createLoadResult(key: Int?, data: List<Any?>?, refresh: Boolean = false): LoadResult =
        LoadResult(key, data, refresh)

    // ---- 对外API：查询器 ----

    fun getItemAt(position: Int): Any? {
        return items.getOrNull(position)
    }

    fun getItemList(): List<Any?> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerRef.get()?.get()
    }

    fun scrollToPosition(position: Int) {
        getRecyclerView()?.scrollToPosition(position)
    }

    // ---- RecyclerView.Adapter ----

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder, position, items.getOrNull(position))
        // Each bind also checks the prefetch distance.
        loadMoreIfNeeded(position)
    }

    abstract fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?)

    // ---- 核心加载 ----

    /**
     * 发起异步加载请求：
     * - 先切换至 `Pending`（或 `Reset`/`Superseded`），加载结束后切换为 `Loading`/`EndOfList`/`NotLoading`/错误等状态；
     * - 通过 `Handler` 将数据或状态回抛到主线程；
     * - 若加载期间状态或加载逻辑已被替换，则丢弃本次结果。
     */
    @MainThread
    fun requestLoad(
        loadState: LoadState = this.loadState
    ) {
        // A first-page key yields Reset if that was passed, otherwise Pending; any later key
        // yields Superseded. The default argument reads the current field, which is how resetState
        // asks for a reset.
        synchronized(this) {
            val id = requestId.get()
            val state = if (id == baseId) {
                if (loadState is LoadState.Reset) loadState else LoadState.Pending()
            } else LoadState.Superseded()
            this.loadState = state
            scope.launch {
                // Listeners receive the started state before the call runs.
                handler.sendMessage(handler.obtainMessage(0, PostFire(state)))
                val post = try {
                    val isReset = state is LoadState.Reset
                    val call = refreshCall
                    // A reset load gets no last item, since its result replaces the list.
                    val lastItem = if (isReset) null else items.lastOrNull()
                    val loadData = call!!(this@BasePagingAdapter, state, id, lastItem)
                    // If another request, reset, retry or resetState wrote loadState, or a new
                    // refreshCall was set during the call, this result is dropped with no
                    // notification.
                    if (this@BasePagingAdapter.loadState != state
                        || call != refreshCall
                    ) return@launch
                    resolveResult(id, loadData.key, loadData.data, loadData.refresh, isReset)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // First-page failures become ErrorState and keep the reset flag, so the
                    // handler clears the list; later-page failures become FatalError, which retry
                    // handles.
                    if (id == baseId) PostFire(LoadState.ErrorState(e), refresh = state is LoadState.Reset)
                    else PostFire(LoadState.FatalError(e))
                }
                // Written before posting, so further prefetching is allowed only after a page with
                // rows and a key.
                this@BasePagingAdapter.loadState = post.state
                if (post.refresh) getRecyclerView()?.scrollToPosition(0)
                appendCall?.invoke(this@BasePagingAdapter, state, post.state, id)
                handler.sendMessage(handler.obtainMessage(1, post))
            }
        }
    }

    // ---- 内部辅助 ----

    private fun notifyStart(state: LoadState) {
        for (listener in listeners) listener.onStart(state)
    }

    private fun notifyEnd(state: LoadState) {
        for (listener in listeners) listener.onEnd(state)
    }

    /**
     * 将请求结果转换为 UI 状态与是否重置：
     * - 若为首页、未要求刷新且返回为空，标记为 NotLoading（空态由外部 UI 展示）；
     * - 若返回 key 为空，视为列表结束；
     * - 若返回有数据或要求刷新，记录下一页 key 并进入 Loading 态；
     * - 否则视为列表结束。
     */
    fun resolveResult(
        id: Int,
        key: Int?,
        data: List<Any?>?,
        refresh: Boolean,
        isReset: Boolean
    ): PostFire {
        // For example: id 0 with refresh false and empty data gives NotLoading; a null key gives
        // EndOfList; key 5 with rows sets requestId to 5 and gives Loading; key 5 with empty data
        // on a later page gives EndOfList. PostFire.refresh is isReset, so LoadResult.refresh only
        // affects the chosen state.
        return if (id == baseId && !refresh && (data == null || data.isEmpty())) {
            PostFire(LoadState.NotLoading(), null, isReset)
        } else if (key == null) {
            PostFire(LoadState.EndOfList(), data, isReset)
        } else if (data?.isNotEmpty() == true || refresh) {
            requestId.set(key)
            PostFire(LoadState.Loading(), data, isReset)
        } else {
            PostFire(LoadState.EndOfList(), data, isReset)
        }
    }

    private fun applyResult(result: PostFire) {
        items.size
        // Clearing first means mergeData receives an empty src, and the whole list is then
        // redrawn.
        items.clear()
        if (result.data?.isNotEmpty() == true) {
            items.addAll(mergeData(items, result.data))
        }
        items.size
        notifyDataSetChanged()
    }

    @CallSuper
    fun resetState() {
        // These are set before requestLoad so its default argument yields Reset; the load then
        // gets key baseId and no last item, and its result replaces the list and scrolls to the
        // top.
        requestId.set(baseId)
        loadState = LoadState.Reset()
        requestLoad()
    }

    /**
     * Initial counts as Loading, and Reset and Superseded count as Pending, so checks on a parent
     * state cover them too.
     */
    sealed class LoadState {
        open class Pending : LoadState()
        open class Loading : LoadState()
        class Initial : Loading()
        class Reset : Pending()
        class Superseded : Pending()
        abstract class ExceptionState(val exception: Exception) : LoadState()
        class ErrorState(exception: Exception) : ExceptionState(exception)
        class FatalError(exception: Exception) : ExceptionState(exception)
        open class EndOfList : LoadState()
        open class NotLoading : LoadState()
    }

    interface LoadStateListener {
        fun onStart(state: LoadState)
        fun onEnd(state: LoadState)
    }

    /**
     * refresh means the data replaces the list instead of being appended.
     */
    data class PostFire(
        val state: LoadState,
        val data: List<Any?>? = null,
        val refresh: Boolean = false
    )

    inner class LoadResult(
        val key: Int?,
        val data: List<Any?>?,
        val refresh: Boolean = false
    )

    companion object
}
