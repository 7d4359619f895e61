/*
 * Bottom dialog that hosts a two-level comment browser as child fragments: a paged list of a
 * post's top-level comments, and a paged list of the replies under one comment. The dialog picks
 * the starting page from its constructor arguments, sizes its window, and forwards taps on its
 * bottom bar to the current child page through CommentActionListener. Both pages page the same
 * way, sending the createTime of the last loaded item as the cursor for the next request. Each
 * page opens the reply input and inserts the posted comment into its own adapter. Back navigation
 * either returns from the reply page to the list or closes the dialog.
 */
package com.lorvedex.fishes.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import app.base.showChildFragment
import app.base.findChildFragment
import app.base.findFirstVisibleFragment
import app.base.setOnClick
import app.comment.COMMENT_DELETED
import app.comment.ChildCommentAdapterBase
import app.comment.CommentListAdapter
import app.comment.buildIdPairs
import app.comment.createChildCommentAdapterForFragment
import app.binding.createLoadStateAdapter
import app.comment.createRecipeAdapterForFragment
import app.comment.showReplyInputDialog
import app.databinding.BaseAppBarBinding
import com.lorvedex.fishes.app.databinding.DialogCommentsBinding as ContainerBinding2
import app.databinding.ListLayoutBase
import app.paging.footer.LoadStateFooterAdapter
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialogFragment
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import com.ixnenor.common.utils.ScreenHelper
import app.network.getOrThrow

/**
 * 底部评论弹窗。
 *
 * 内部分成两层页面：
 * 1. [CommentFirstLevelFragment] 负责浏览帖子的一级评论列表；
 * 2. [CommentSecondLevelFragment] 负责浏览单条评论下的子评论。
 */
class CommentsDialog(
    private val postInfo: Comment.PostInfo,
    private val moduleType: Int,
    private val adapter: CommentListAdapter?,
    private val comment: Comment?
) : BaseBindingDialogFragment<ContainerBinding2>(0, com.ixnenor.common.R.style.c) {
    override fun getLayoutId() = R.layout.M

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the dialog is restored from saved state, it closes itself instead of rebuilding its
        // child pages.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        getDialogWindow()!!.setGravity(Gravity.BOTTOM)
        // The window is full width and 75% of the screen height, so a 2000 px screen gives a 1500
        // px dialog, truncated to Int.
        getDialogWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenHelper.getScreenInfo().height * 0.75).toInt()
        )
        // The dialog opens straight on the reply page only when both a comment and its list
        // adapter are given; otherwise it starts on the top-level list.
        if (comment != null && adapter != null) {
            showSecondLevel(postInfo, moduleType, adapter, comment)
        } else {
            val frag = CommentFirstLevelFragment(postInfo, moduleType)
            showChildFragment(frag)
        }
        binding.commentBottom.setOnClick { // 交给当前显示的子页面处理发布评论
            (findChildFragment() as? CommentActionListener)?.onCommentAction()
        }
    }


    fun showSecondLevel(
        postInfo: Comment.PostInfo, moduleType: Int, listAdapter: CommentListAdapter,
        comment: Comment
    ) {
        val frag = CommentSecondLevelFragment(postInfo, moduleType, listAdapter, comment)
        // The empty tag keeps this page from matching the class-name lookup in handleBack, which
        // only looks for the first-level page.
        showChildFragment(frag, tag = "")
    }

    /**
     * If the first-level page is the visible one, or there is none because the dialog opened
     * directly on replies, the dialog closes; otherwise the back stack is popped to return to the
     * list.
     */
    fun handleBack() {
        val childFragment =
            childFragmentManager.findFragmentByTag(CommentFirstLevelFragment::class.java.simpleName)
        val topFragment = childFragmentManager.findFirstVisibleFragment()
        if (childFragment == topFragment) {
            dismiss()
        } else {
            if (childFragment != null) {
                popChildFragment()
            } else {
                dismiss()
            }
        }
    }

    /**
     * This is false both when no dialog has been created yet and when it is hidden.
     */
    fun isShowing() = dialog?.isShowing == true

    fun popChildFragment() {
        childFragmentManager.popBackStack()
    }

    interface CommentActionListener {
        fun onCommentAction()
    }

    class CommentFirstLevelFragment(
        private val postInfo: Comment.PostInfo,
        private val moduleType: Int,
    ) : BaseBindingFragment<ListLayoutBase>(), CommentActionListener {
        /**
         * The post id is read once on first use and reused for both paging requests and new
         * comments.
         */
        val postId: String by lazy { postInfo.id }
        private val adapter: CommentListAdapter by lazy {
            createRecipeAdapterForFragment(this, moduleType, postInfo) { event, _ ->
                // 该事件下评论总数减一
                if (event == COMMENT_DELETED) {
                    // The total is kept as an Int in emptyView.tag by setCount, so deletions and
                    // additions adjust that stored number rather than recounting the list.
                    setCount(binding.emptyView.tag as Int - 1)
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The close icon dismisses the whole dialog and assumes this page is hosted inside a
            // CommentsDialog.
            binding.iconView.setOnClickListener { (this@CommentFirstLevelFragment.parentFragment as CommentsDialog).dismiss() }
            // The two pairs returned here are spread directly into every page request, so the
            // target and child comment keys go out with each load.
            val (targetCommentKey, childCommentKey) = buildIdPairs(
                postInfo.targetComment,
                postInfo.childComment,
            )
            binding.listView.adapter = adapter.concatWithStates(
                createLoadStateAdapter(),
                LoadStateFooterAdapter(adapter),
            )
            adapter.refresh { _, page, lastComment ->
                val nextPageKey =
                    if (lastComment != null) "lastTime" to (lastComment as Comment).createTime else "xxx" to ""
                val params = mapOf(
                    "relatedType" to moduleType,
                    "relatedId" to postId,
                    "pageSize" to "20",
                    targetCommentKey,
                    childCommentKey,
                    nextPageKey
                )
                val res = ApiClient.getService().getCommentList(params)
                    .requestWithResult<PageResponseEntity<Comment>>().getOrThrow()
                // Each loaded page overwrites the displayed total with the server's total.
                setCount(res.total)
                // The page key must be non-null here, or the !! throws inside the load.
                createLoadResult(res.newPage(page!!), res.lastData)
            }
        }

        private fun setCount(count: Int) {
            binding.emptyView.tag = count
            binding.emptyView.text = getString(R.string.y, count)
        }

        /**
         * The reply has no parent comment id, so it is posted at the top level; once it succeeds
         * it is added to the list and the total goes up by one.
         */
        override fun onCommentAction() {
            showReplyInputDialog(
                lifecycleScope,
                requireContext(),
                moduleType,
                postId,
                null,
                null,
            ) { comment ->
                adapter.addComment(comment)
                setCount(binding.emptyView.tag as Int + 1)
            }
        }

        override val layoutId: Int get() = R.layout.a0
    }

    class CommentSecondLevelFragment(
        private val postInfo: Comment.PostInfo,
        private val moduleType: Int,
        private val parentAdapter: CommentListAdapter,
        private val comment: Comment
    ) : BaseBindingFragment<BaseAppBarBinding>(), CommentActionListener {
        private val postId: String by lazy { postInfo.id }
        val commentId: String by lazy { comment.id }
        /**
         * This adapter is created lazily for the comment being viewed and pages only that
         * comment's replies.
         */
        val adapter: ChildCommentAdapterBase by lazy {
            createChildCommentAdapterForFragment(moduleType, postInfo, comment)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.titleText.text = getString(R.string.w)
            // This back control goes through handleBack, so it returns to the top-level list when
            // one is on the stack and closes the dialog otherwise.
            binding.avatarImage.setOnClickListener { (this@CommentSecondLevelFragment.parentFragment as CommentsDialog).handleBack() }
            // The parent comment is shown as a header: a holder is built from parentAdapter into
            // topCard, its binding root is added there, and it is bound to this comment with
            // position -1.
            val binding2 = (parentAdapter.h(binding.topCard, moduleType) as BindingViewHolder).binding
            binding.topCard.addView(binding2.root)
            parentAdapter.bindComment(binding2 as androidx.databinding.ViewDataBinding, -1, comment)
            binding.recyclerView.adapter = adapter.concatWithStates(LoadStateFooterAdapter(adapter))
            binding.recyclerView.adapter = adapter.concatWithStates(LoadStateFooterAdapter(adapter))
            adapter.refresh { _, page, lastComment ->
                val nextPageKey =
                    if (lastComment != null) "lastTime" to (lastComment as ChildComment).createTime else "xxx" to ""
                val params = mapOf(
                    "relatedType" to moduleType,
                    "relatedId" to postId,
                    "parentId" to commentId,
                    "pageSize" to "20",
                    nextPageKey
                )
                val res = ApiClient.getService().getChildCommentList(params)
                    .requestWithResult<PageResponseEntity<ChildComment>>().getOrThrow()
                // Unlike the top-level page, loading replies does not update any count.
                createLoadResult(res.newPage(page!!), res.lastData)
            }
        }

        /**
         * Passing commentId as the parent id makes the posted text a reply to this comment, which
         * is then shown through the child adapter.
         */
        override fun onCommentAction() {
            showReplyInputDialog(
                lifecycleScope,
                requireContext(),
                moduleType,
                postId,
                commentId,
                null,
            ) { comment ->
                adapter.showChildComment(comment)
            }
        }

        override fun onDestroyView() {
            parentAdapter.p()
            super.onDestroyView()
        }

        override val layoutId: Int get() = R.layout.b0
    }
}
