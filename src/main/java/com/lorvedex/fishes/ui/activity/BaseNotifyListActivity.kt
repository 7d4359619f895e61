/*
 * Shows a paged list of notifications of one message type, loaded from the notifies API.
 * Subclasses supply the paging adapter. onCreate sets up the toolbar, attaches the adapter to the
 * list together with a load-state footer and a header built by createLoadStateAdapter, and then
 * registers the page loader. The message type is read from the intent on first use and is shared
 * by the header label and every page request. Each request after the first carries the createTime
 * of the previous item as a cursor.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvedex.fishes.base.BaseActivity
import app.api.ApiClient
import app.api.RequestHelper
import app.comment.getTabInfo
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.paging.footer.LoadStateFooterAdapter
import app.network.entityOrThrow
import app.paging.footer.AbstractLoadStateAdapter
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BasePagingAdapter.LoadState
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.R
import app.databinding.ListItemBinding
import com.lorvedex.fishes.app.databinding.ActivityNotifiesBinding as NotifyListBinding
import com.lorvedex.fishes.network.entitys.Notify
import com.lorvedex.fishes.network.entitys.PageResponseEntity

abstract class BaseNotifyListActivity : BaseActivity() {
    /**
     * The cast assumes the binding inflated from layoutRes is a NotifyListBinding; any other
     * binding type throws ClassCastException.
     */
    override fun getAnchorViews(): Array<View?>? {
        return arrayOf((binding as NotifyListBinding).toolbar.root)
    }
    override val layoutRes: Int
        get() = R.layout.u

    /**
     * Lazy, so the intent is read on first access, which happens in onCreate or later, and the
     * value then stays fixed for the activity's lifetime.
     */
    private val msgType: Int by lazy {
        readMsgType()
    }

    abstract fun createPagingAdapter(): BasePagingAdapter

    /**
     * Every holder shows the same icon and label whatever the load state, because the label is set
     * once at creation and bindLoadState does nothing.
     */
    fun createLoadStateAdapter(): AbstractLoadStateAdapter<BindingViewHolder> {
        return object : AbstractLoadStateAdapter<BindingViewHolder>(){

            override fun createViewHolder(
                parent: ViewGroup,
                loadState: LoadState,
            ): BindingViewHolder {
                val itemBinding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                itemBinding.iconImage.setImageResource(R.mipmap.f)
                // The third value of the tab-info entry for msgType is used as a string resource
                // id; if msgType has no entry, !! throws.
                itemBinding.labelText.setText(getTabInfo()[msgType]!!.third.toInt())
                return BindingViewHolder(itemBinding)
            }

            override fun bindLoadState(holder: BindingViewHolder, loadState: LoadState) {

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as NotifyListBinding).toolbar.let {
            it.addImageView()
            it.addTitle()
            it.setLayerOnClick(::homeAsUp)
        }
        (binding as NotifyListBinding).toolbar.root.elevation = 0f

        (binding as NotifyListBinding).recyclerview.adapter = createPagingAdapter().concatWithStates(
            LoadStateFooterAdapter(
                createPagingAdapter()
            ), createLoadStateAdapter()
        )

        // item is the last item already loaded, or null when the first page is requested.
        createPagingAdapter().refresh { anchorPage, newIndex, item ->

            // Placeholder entry while there is no previous item
            var cursorPair: Pair<String, Any> = "xxx" to 0
            if (item != null) {
                // The cast throws if the adapter holds anything other than NotifyDetail.
                cursorPair = "lastTime" to (item as Notify.NotifyDetail).createTime
            }
            // For message type 1 after an item created at T, this sends msgType=1, pageSize=20,
            // lastTime=T.
            val params = mapOf(
                "msgType" to msgType,
                "pageSize" to 20,
                cursorPair
            )
            val api = ApiClient.instance.service.notifies(params)
            val requestWithResult = RequestHelper.requestWithResult(api)
            val handler: PageResponseEntity<Notify.NotifyDetail> = requestWithResult.entityOrThrow()
            // newIndex!! throws if the loader is called without a page index.
            createLoadResult(handler.newPage(newIndex!!), handler.lastData)
        }
    }

    /**
     * A missing "TAG1" extra gives message type 1.
     */
    private fun readMsgType(): Int {
        return intent.getIntExtra("TAG1", 1)
    }
}
