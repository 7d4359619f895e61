/*
 * Shows a wiki category's members in a bottom sheet. onCreate pins the window to the bottom at
 * full width, sets the title and makes the close icon dismiss. It then gives the list a load-state
 * footer before starting the same paged loader WikiCategoryActivity uses, 20 members per page.
 */
package com.lorvedex.fishes.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.bindWikiThumb
import app.databinding.RecyclerCardBinding
import app.databinding.ShapeImageBinding2
import app.paging.footer.BasePagingAdapter
import app.paging.footer.BindingViewHolder
import app.paging.footer.LoadStateFooterAdapter
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.lorvedex.fishes.ui.activity.refreshCategoryMembers
import com.lorvedex.fishes.network.entitys.Wiki
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet with the members of a wiki category ([name], [id]), page by page. A member that is
 * a category opens another such list; a species opens its details.
 */
class WikiListDialog(context: Context, private val name: String, private val id: String) :
    BaseBindingDialog<RecyclerCardBinding>(context, R.style.BottomDialog) {

    /**
     * Lazy, so it is created on first use in onCreate, with the dialog's lifecycleScope.
     */
    private val adapter by lazy { ThumbAdapter(lifecycleScope) }

    override fun getLayoutId(): Int = R.layout.dialog_wiki_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.titleText.text = name
        binding.imageView.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter.concatWithStates(LoadStateFooterAdapter(adapter))
        adapter.refreshCategoryMembers(id)
    }

    /**
     * Unlike the category page's adapter it takes no mode, and binds each member with
     * bindWikiThumb.
     */
    class ThumbAdapter(scope: CoroutineScope) : BasePagingAdapter(scope) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            // Inflated in the activity's context, not the dialog's themed wrapper: a member's click
            // (openWikiSpecies) needs the activity to run its request.
            BindingViewHolder(ShapeImageBinding2.inflate(LayoutInflater.from(activityOf(parent.context)), parent, false))

        /**
         * Unwraps ContextWrapper layers through baseContext until it meets an Activity, so a theme
         * wrapper around an activity gives that activity. If no Activity is found, the innermost
         * context that is not a wrapper is returned instead.
         */
        private tailrec fun activityOf(c: Context): Context =
            if (c is android.app.Activity || c !is android.content.ContextWrapper) c else activityOf(c.baseContext)

        override fun bindHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            // Items that are null or not a WikiSpeciesThumb are not bound, so the row keeps its
            // earlier content.
            val binding = (holder as BindingViewHolder).binding as ShapeImageBinding2
            (item as? Wiki.WikiSpeciesThumb)?.let { binding.bindWikiThumb(it) }
        }
    }
}
