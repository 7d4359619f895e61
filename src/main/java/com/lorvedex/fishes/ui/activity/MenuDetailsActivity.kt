/*
 * Shows one recipe: it loads the detail from the API, fills a collapsing header, an image pager
 * and a comment bar, and pages a comment list beneath them. loadDetail runs from onCreate and
 * again from onUserInfoLoaded. Its header setup is guarded so it happens once, while counts and
 * collect state refresh on every call. The comment count is kept both as caption text and as an
 * Int tag, which the delete and post callbacks read and adjust. Video steps share one lazily built
 * ExoPlayer reading through a disk cache; onPause halts playback and onDestroy releases both.
 */
package com.lorvedex.fishes.ui.activity

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.events.AppEventListener
import app.events.ItemCheckedListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.findImageView
import app.events.findTitleView
import app.events.openImages
import app.events.openShareUri
import app.events.setLayerOnClick
import app.events.setTitleText
import app.databinding.MainScreenBinding
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.resources.ThemeColors
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.api.ApiClient
import app.api.isSuccess
import app.api.requestWithResult
import app.paging.footer.LoadStateFooterAdapter
import com.google.android.material.appbar.AppBarLayout
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.lorvedex.fishes.network.entitys.ShareUri
import com.lorvedex.fishes.network.entitys.UserInfo
import com.ixnenor.common.R as CommonR
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.ScreenHelper
import com.ixnenor.common.utils.getRootPath
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import e3.Y_2
import app.comment.COMMENT_DELETED
import app.comment.PlayerStateListener
import app.comment.bindRecipeDetail
import app.comment.buildIdPairs
import app.binding.createLoadStateAdapter
import app.comment.createRecipeAdapter
import app.comment.showReplyInputDialog
import app.gallery.ImageAdapter
import app.binding.toggleCollect
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.getAppBarBehavior
import app.network.getBaseEntity
import app.network.getBasePageListEntity

class MenuDetailsActivity : BaseActivity(), AppEventListener, ItemCheckedListener {


    /**
     * Re-casts the base class's viewBinding on every read instead of holding its own reference.
     */
    private val binding: MainScreenBinding get() = viewBinding as MainScreenBinding

    private val intentUri by lazy { intent.data }
    /**
     * Prefers the TAG1 extra, then the deep link's id query parameter, and falls back to an empty
     * string when neither is present.
     */
    private val recipeId by lazy { intent.getStringExtra("TAG1") ?: intentUri?.getQueryParameter("id") ?: "" }
    private val tagTwo by lazy { intent.getStringExtra("TAG2") }
    private val tagThree by lazy { intent.getStringExtra("TAG3") }
    /**
     * True when either TAG2 or TAG3 was passed; loadDetail passes its negation to appBar.C after
     * the header is set up.
     */
    val hasTag by lazy { tagTwo != null || tagThree != null }
    /**
     * The same value goes to the comment adapter, the share call, the comment list request and the
     * reply dialog, so all of them refer to the same kind of target.
     */
    private val relatedType = 2
    /**
     * The delete callback reads the count back from the caption tag rather than parsing text. If
     * no detail has loaded yet, the tag is unset and the callback returns without change;
     * otherwise a tag of 5 becomes 4.
     */
    val commentHelper by lazy {
        createRecipeAdapter(this, relatedType, Comment.PostInfo(recipeId, "")) { type, _ ->
            // 评论被删除
            if (type == COMMENT_DELETED) {
                var commentCount = binding.commentBottom.headerBinding.caption.tag as? Int ?: return@createRecipeAdapter
                updateCommentCount(--commentCount)
            }
        }
    }
    /**
     * The folder name carries the current time in milliseconds, so each activity instance opens
     * its own directory, which matters because a SimpleCache folder can serve only one instance at
     * a time. LRU eviction starts above 1000 * 1024 * 1024 = 1,048,576,000 bytes.
     */
    val cache by lazy {
        SimpleCache(
            File(File(getRootPath()), "menu_detail_cache_${System.currentTimeMillis()}"),
            LeastRecentlyUsedCacheEvictor(1000L * 1024 * 1024), // 1000 MB
            androidx.media3.database.StandaloneDatabaseProvider(this)
        )
    }
    /**
     * Built on first use. Media is read through the cache, with an HTTP upstream that may follow
     * redirects between http and https, and the renderers may fall back to another decoder.
     */
    val player by lazy {
        val optionalFactory = androidx.media3.datasource.cache.CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            )

        ExoPlayer.b_2(this)
            .p(Y_2.b_2(optionalFactory))
            .q(androidx.media3.exoplayer.DefaultRenderersFactory(this).setEnableDecoderFallback(true))
            .g()
    }

    /**
     * onPause calls this with the default, which keeps the current media; playMedia passes clear =
     * true to add the k() call before loading a different step's video.
     */
    fun stopPlayback(clear: Boolean = false) {
        player.B(false)
        player.pause()
        if (clear) {
            player.k()
        }
    }

    /**
     * All three values are written together so that the title, the bar caption and the Int tag
     * read by the delete and post callbacks never disagree.
     */
    private fun updateCommentCount(value: Int) {
        binding.title.text = getString(R.string.y, value)
        binding.commentBottom.headerBinding.caption.text = value.toString()
        binding.commentBottom.headerBinding.caption.tag = value
    }


    /**
     * alpha = true means a transparent bar with the title hidden; false means an opaque bar with
     * the title shown.
     */
    fun updateToolbarStyle(alpha: Boolean) {
        val toolbar = binding.menuDetails
        // This parses as (title visible) == !alpha, so it returns when the bar is already in the
        // requested style. For example, a visible title with alpha = false returns at once, which
        // keeps repeated offset callbacks from redoing the tints.
        if (toolbar.findTitleView().visibility == View.VISIBLE == alpha.not()) {
            return
        }
        toolbar.findTitleView().visibility = if (alpha) View.GONE else View.VISIBLE
        val (backgroundAlpha, iconTintColor, titleTintColor) =
            if (alpha) {
                Triple(0x00, Color.WHITE, Color.parseColor("#80000000"))
            } else {
                Triple(0xFF, ContextCompat.getColor(this, ThemeColors.c), Color.parseColor("#FFE2F1FF"))
            }
        // Only the top byte changes: 0x00 gives 0x00FFFFFF, which is transparent white, and 0xFF
        // gives 0xFFFFFFFF, which is opaque white.
        toolbar.root.backgroundTintList = ColorStateList.valueOf(backgroundAlpha shl 24 or 0xFFFFFF)
        (toolbar.findImageView() as ImageView).run {
            imageTintList = ColorStateList.valueOf(iconTintColor)
            background.setTint(titleTintColor)
        }
    }

    override fun getLayoutId() = R.layout.r

    override fun checkedViews(): Array<View> = arrayOf(binding.menuDetails.root)

    override fun onUserInfoLoaded(userInfo: UserInfo) {
        loadDetail()
    }

    /**
     * Launching on lifecycleScope runs the view update on the main dispatcher. Events for other
     * recipes are ignored.
     */
    override fun onCollectStateChanged(id: String, isCollection: Boolean) {
        lifecycleScope.launch {
            if (id == recipeId) {
                binding.commentBottom.headerBinding.icon.isSelected = isCollection
                binding.commentBottom.headerBinding.title.run {
                    // Adjusts the shown collect count by one by parsing the current text, which
                    // loadDetail set from collectNum, so "12" becomes "13" when collected.
                    text = (if (isCollection) (text.toString().toInt() + 1) else (text.toString().toInt() - 1)).toString()
                }
            }
        }
    }

    override fun onLogout() {
        lifecycleScope.launch {
            binding.commentBottom.headerBinding.icon.isSelected = false
        }
    }

    /**
     * 加载菜谱详情数据
     */
    fun loadDetail() {
        lifecycleScope.launch {
            showLoadingDialog()
            val params = mapOf("recipeId" to recipeId)
            val result = ApiClient.apiService.getMenuDetails(params).requestWithResult()
            // A failure other than 404 keeps whatever is already shown. A 404 swaps in the
            // deleted-content view and hides the comment bar.
            if (!result.isSuccess()) {
                if (result.code != 404) {
                    hideLoadingDialog()
                    return@launch
                }
                binding.contentDelete.root.isVisible = true
                binding.commentBottom.root.isVisible = false
                hideLoadingDialog()
                return@launch
            }
            // The !! throws if the unwrapped entity is null even though the request reported
            // success.
            val detailTemplate = (+(result.getBaseEntity() as BaseResponseEntity<MenuDetail>))!!
            detailTemplate.recipeBasic.run recipe@{
                binding.toolbarHeader.contentLayout.run {
                    //初始化只赋值一次
                    if (childCount == 0) {
                        binding.menuDetails.setTitleText(this@recipe.title)
                        binding.pager.adapter = ImageAdapter(this@recipe.getDiagramPics())
                        binding.indicator.setUpViewPager(binding.pager)
                        // Media taps from the step views come back here, and their container is
                        // cast to ViewGroup for playMedia.
                        bindRecipeDetail(binding.toolbarHeader, detailTemplate) { media, view -> playMedia(media, view as ViewGroup) }
                        binding.commentBottom.headerBinding.badge.setOnClickListener { button ->
                            button.runIfAllowed {
                                it.context.openShareUri(
                                    ShareUri(
                                        this@recipe.id,
                                        "",
                                        this@recipe.title,
                                        this@recipe.getDiagramPics().firstOrNull(),
                                        this@recipe.shareUrl,
                                        getString(R.string.f1),
                                    ),
                                    relatedType
                                )
                            }
                        }
                        binding.commentBottom.headerBinding.icon.setOnClickListener { button ->
                            button.runIfAllowed {
                                lifecycleScope.launch { it.toggleCollect(this@recipe.id) }
                            }
                        }
                        // This suspends the launch, so on the first load the loading dialog stays
                        // up at least 200 ms longer.
                        delay(200)
                        binding.appBar.C(!hasTag, true)
                    }
                }
                // Runs on every load, so a reload after login picks up fresh counts and this
                // user's collect state.
                updateCommentCount(this@recipe.commentNum)
                binding.commentBottom.headerBinding.title.text = "${this@recipe.collectNum}"
                binding.commentBottom.headerBinding.icon.isSelected = this@recipe.isCollect()
            }
            hideLoadingDialog()
        }
    }


    /**
     * The parameter named binding shadows the activity's binding property; within this method it
     * is the step's own view container.
     */
    private fun playMedia(mediaInfo: MenuDetail.RecipeBasic.Step.Media, binding: ViewGroup) {
        // Images open in the gallery as a one-item list. Types other than image and video are
        // ignored.
        when (mediaInfo.type) {
            "image" -> openImages(arrayListOf(mediaInfo.url))
            "video" -> {
                val playerView = binding.findViewById<PlayerView>(R.id.Y2)
                val playerIconPlay = binding.findViewById<View>(R.id.Q1)
                val playerPlaceholder = binding.findViewById<View>(R.id.m3)
                val playerMask = binding.findViewById<View>(R.id.G1)
                val player = player
                val listener = PlayerStateListener(playerMask, playerIconPlay, playerPlaceholder, playerView, player)
                // The mask being visible is what starts playback here. The shared player then
                // gets, in this order: stopPlayback(true), U and Y with a new PlayerStateListener
                // for this step's views, K with a MediaItem from the step URL, prepare, B(true),
                // and finally it is attached to this step's PlayerView.
                if (playerMask.visibility == View.VISIBLE) {
                    stopPlayback(true)
                    player.U(listener)
                    player.Y(listener)
                    player.K(MediaItem.Builder().setUri(mediaInfo.url).build())
                    player.prepare()
                    player.B(true)
                    playerView.setPlayer(player)
                }
            }

            else -> Unit
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.menuDetails.addImageViewWithDefaults(
            IconResources.b,      // 返回icon
            ContextCompat.getColor(this, ThemeColors.c),  // icon颜色
            24.dpToPx().toInt()
        )
        binding.menuDetails.addTitleWithDefaults()
        // The toolbar layer click goes to homeAsUp.
        binding.menuDetails.setLayerOnClick {
            homeAsUp()
        }
        binding.menuDetails.root.elevation = 0f
        binding.menuDetails.findImageView().background = ContextCompat.getDrawable(this, CommonR.drawable.b)
        val padding = 5.dpToPx().toInt()
        binding.menuDetails.findImageView().setPadding(padding, padding, padding, padding)
        val activity = this
        // Each offset change re-evaluates the toolbar style through onAppBarOffsetChanged.
        binding.appBar.addOnOffsetChangedListener { layout, offset -> onAppBarOffsetChanged(activity, layout, offset) }
        // The two pairs depend on TAG2 and TAG3 and go into every comment page request.
        val (idKeyFirst, idKeySecond) = buildIdPairs(tagTwo, tagThree)
        // The comment adapter is concatenated with a load-state header and a footer bound to the
        // same helper.
        binding.recycler.adapter = commentHelper.concatWithStates(
            createLoadStateAdapter(),
            LoadStateFooterAdapter(commentHelper),
        )
        commentHelper.refresh { _, page, lastComment ->
            val lastTimePair = if (lastComment != null) "lastTime" to (lastComment as Comment).createTime else "xxx" to ""
            val response = ApiClient.apiService.getCommentList(
                mapOf(
                    "relatedType" to relatedType,
                    "relatedId" to recipeId,
                    "pageSize" to "20",
                    idKeyFirst, idKeySecond, lastTimePair
                )
            ).requestWithResult().getBasePageListEntity()
            // page!! throws if the helper passes a null page.
            createLoadResult(response.newPage(page!!), response.lastData)
        }
        binding.menuDetails.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Inside the object expression, this is the listener itself; removing it on its
                // first call sets minimumHeight only once, from the toolbar's first laid-out
                // height.
                val tools = this
                view.removeOnLayoutChangeListener(tools)

                binding.rootLayout.minimumHeight = view.height
            }
        })

        // 评论 bar
        binding.commentBottom.headerBinding.container.setOnClickListener { onScrollToCommentsClick(activity, it) }
        binding.commentBottom.labelText.setOnClickListener { onReplyClick(activity, it) }
        binding.commentBottom.headerBinding.apply {
            title.isVisible = true
            caption.isVisible = true
        }
        // onUserInfoLoaded calls loadDetail as well, so the detail may load twice; the childCount
        // guard keeps the second run from re-binding the header.
        loadDetail()
    }

    private fun onAppBarOffsetChanged(activity: MenuDetailsActivity, layout: AppBarLayout, offset: Int) {
        val topBar = activity.binding

        // 可折叠区域的最大偏移量
        val collapsibleOffset = topBar.pager.height - topBar.menuDetails.root.height

        // With 650, an offset of -300 gives true, so the bar turns transparent; -700 gives false,
        // so it turns solid.
        val isCollapsed = abs(offset) < collapsibleOffset

        // 切换toolbar样式
        activity.updateToolbarStyle(isCollapsed)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the cache it reads through.
        player.release()
        cache.release()
    }

    override fun onPause() {
        super.onPause()
        // Called without clear, so the current media stays loaded.
        stopPlayback()
    }

    /**
     * These helpers receive the activity explicitly, and from the companion they can reach its
     * private binding and members.
     */
    companion object {

        private fun onScrollToCommentsClick(activity: MenuDetailsActivity, view: View) {
            view.runIfAllowed { scrollAppBarPartially(activity, it) }
        }

        private fun scrollAppBarPartially(activity: MenuDetailsActivity, view: View) {
            val binding = activity.binding

            // A synthetic ACTION_DOWN at (0, 0) followed by ACTION_CANCEL is sent to the
            // coordinator before the offset is changed.
            binding.coordinator.dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0)
            )
            binding.coordinator.dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            )
            // 滚动到指定位置
            val appBar = binding.appBar
            // 计算目标滚动位置 40%
            val appBarBehavior = appBar.getAppBarBehavior()
            // For example, a 900 px scroll range on a 2000 px screen gives 900 - 800 = 100, so M
            // receives -100. With no behavior the call is skipped.
            val targetScrollY = appBar.totalScrollRange - ScreenHelper.getScreenInfo().height * 0.4
            // 设置滚动位置
            appBarBehavior?.M(-targetScrollY.toInt())
            binding.recycler.v1(0)
            // Forces the solid style, because the new offset does not go through the early-return
            // check here.
            activity.updateToolbarStyle(false)
        }

        /**
         * 发布
         */
        private fun onReplyClick(activity: MenuDetailsActivity, view: View) {
            // The dialog opens only when runIfAllowed permits the view's action.
            view.runIfAllowed { openCommentDialog(activity, it) }
        }

        private fun openCommentDialog(activity: MenuDetailsActivity, view: View) {
            showReplyInputDialog(
                activity.lifecycleScope,
                view.context,
                activity.relatedType,
                activity.recipeId,
                null,
                null,
            ) {
                // Each posted comment is handed to onCommentPosted.
                onCommentPosted(activity, commentInfo = it)
            }
        }

        private fun onCommentPosted(activity: MenuDetailsActivity, commentInfo: Comment) {
            // Collapses the header first, then inserts the new comment into the list.
            activity.binding.appBar.setExpanded(false)
            activity.commentHelper.addComment(commentInfo)

            // When the tag is unset, the comment is still added but the count is left alone;
            // otherwise a tag of 4 becomes 5.
            var commentCount = activity.binding.commentBottom.headerBinding.caption.tag as? Int ?: return
            activity.updateCommentCount(++commentCount)
        }
    }
}
