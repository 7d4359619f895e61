/*
 * Shows a pager of menu videos, one page per id passed in the intent, and all pages share a single
 * ExoPlayer owned by the activity. That player reads through a disk cache capped at 1000 MiB, with
 * misses fetched over HTTP. Each page fetches its video's details, keeps them in its root view's
 * tag and binds the shared player only when its page has settled or it is already resumed when the
 * details arrive. Before binding, a page asks the activity to detach every other page from the
 * player. Collection changes are forwarded by the activity to the fragments it lists, and each
 * fragment reacts only to its own id.
 */
package com.lorvedex.fishes.ui.activity

import androidx.media3.datasource.DefaultHttpDataSource
import W3.a0_2
import app.api.ApiClient
import app.api.requestWithResult
import app.binding.toggleCollect
import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.resources.ThemeColors
import app.databinding.PagerLayoutBinding
import app.databinding.PlayerControlsBinding
import app.events.ItemCheckedListener
import app.events.addImageViewWithDefaults
import app.events.addTitle
import app.events.buildIntent
import app.events.findImageView
import app.events.openShareUri
import app.events.setLayerOnClick
import app.events.setTitleText
import app.player.bindPlayer
import app.network.ResponseHandler
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingFragment
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.network.entitys.MenuVideo
import com.lorvedex.fishes.network.entitys.ShareUri
import com.lorvedex.fishes.ui.dialog.CommentsDialog
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.CacheDirs
import com.ixnenor.common.utils.DimensionUtils
import com.ixnenor.common.utils.loadImageWith
import com.ixnenor.common.utils.runIfAllowed
import e3.Y_2
import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.FishTimeBar
import androidx.media3.ui.TimeBar
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * Owns the shared player and cache, so their lifetime follows the activity: play on resume, pause
 * on pause, release on destroy.
 */
class MenusVideoActivity : BaseActivity(), ItemCheckedListener {

    /**
     * Page ids read from "TAG1". When the extra is missing, onCreate finishes the activity. An
     * empty list is not finished and simply gives a pager with no pages.
     */
    val videoIds by lazy { intent.getStringArrayListExtra("TAG1") }

    /**
     * Index of the page to show first, read from "TAG2" and defaulting to 0. onCreate applies it
     * only once the pager has been laid out.
     */
    private val startPosition by lazy { intent.getIntExtra("TAG2", 0) }


    /**
     * Read from "TAG3" and handed unchanged to the adapter. It may be null.
     */
    private val source by lazy { intent.getStringExtra("TAG3") }

    /**
     * Read from "TAG4" and handed unchanged to the adapter. It may be null.
     */
    private val origin by lazy { intent.getStringExtra("TAG4") }

    /**
     * Each activity instance opens its cache in a new folder suffixed with the current time in
     * milliseconds, so instances created at different milliseconds never share a folder. The
     * evictor limit is 1000 × 1024 × 1024 = 1,048,576,000 bytes, and the least recently used data
     * is dropped past it.
     */
    private val cache by lazy {
        SimpleCache(
            File(
                File(CacheDirs.videoDir),
                "menu_video_cache_${System.currentTimeMillis()}"
            ),
            LeastRecentlyUsedCacheEvictor(1000L * 1024 * 1024),
            androidx.media3.database.StandaloneDatabaseProvider(this)
        )
    }

    /**
     * Built on first access. onResume is normally that first access, so the player exists before
     * any page calls preparePlayback.
     */
    private val player by lazy {

        // Every read goes through the cache first. Upstream HTTP requests may follow redirects
        // that switch between http and https.
        val httpDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            )

        val mediaSourceFactory = Y_2.b_2(httpDataSourceFactory)
        val renderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory(this).setExtensionRendererMode(2).setEnableDecoderFallback(true)

        ExoPlayer.Builder(this)
            .p(mediaSourceFactory)
            .q(renderersFactory)
            .build()
    }

    /**
     * Casts the base class's binding on every access, so it is only valid once the layout has been
     * inflated.
     */
    private val binding get() = getViewBinding() as PagerLayoutBinding

    /**
     * 供 Fragment 调用：
     * - 让其它可见的 MenuVideoFragment 解绑播放器
     */
    fun pauseOtherFragments(fragment: Fragment) {
        // Called before a page binds the shared player, so at most one of the listed pages keeps
        // its views attached to it. The calling fragment is skipped, and only fragments passing
        // n0() that are MenuVideoFragment get stopPlayback. The pager's fragments are found here
        // because FragmentStateAdapter adds them to the activity's fragment manager.
        supportFragmentManager.fragments
            // 排除自己
            .filter { it != fragment }
            .filter { it.n0() }
            // 只处理 MenuVideoFragment
            .filterIsInstance<MenuVideoFragment>()
            .forEach { it.stopPlayback(player) }
    }

    /**
     * Called by preparePlayback with the title of the video that is about to play.
     */
    fun setToolbarTitle(title: String) {
        binding.includedBinding.setTitleText(title)
    }

    override var statusBarColor: Int = Color.BLACK
    override fun getTopViews(): Array<out View?> = arrayOf(binding.includedBinding.linearContainer)

    //ItemCheckedListener 部分start
    /**
     * 通知所有收藏列表更新
     */
    override fun onCollectionChanged(id: String, b: Boolean) {
        // Runs in the activity's lifecycleScope, so the dispatch is dropped once the activity is
        // destroyed.
        lifecycleScope.launch {
            supportFragmentManager.fragments
                .filter { it.n0() }
                .filterIsInstance<ItemCheckedListener>()
                .forEach {
                    // Every listed listener receives every change, so each one must filter by id
                    // itself, as MenuVideoFragment does.
                    it.onCollectionChanged(id, b)
                }
        }
    }

    //ItemCheckedListener 部分end

    override fun getLayoutId(): Int = R.layout.activity_menus_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Puts a 24dp back icon on a circle tinted 50% black with 5dp padding on each side, and
        // makes the toolbar root transparent so the video shows behind it.
        binding.includedBinding.run {
            addTitle(
                ContextCompat.getColor(this@MenusVideoActivity, ThemeColors.toolbarTitle),
                18f
            )
            addImageViewWithDefaults(IconResources.back, -1, DimensionUtils.dpToPx(24).toInt())
            setLayerOnClick(this@MenusVideoActivity::homeAsUp)
            val backIcon =
                ContextCompat.getDrawable(
                    this@MenusVideoActivity,
                    com.ixnenor.common.R.drawable.bg_circle
                )
                    ?.apply { setTint("#80000000".toColorInt()) }
            findImageView().background = backIcon
            findImageView().setPadding(
                DimensionUtils.dpToPx(5).toInt()
                , DimensionUtils.dpToPx(5).toInt()
                , DimensionUtils.dpToPx(5).toInt()
                , DimensionUtils.dpToPx(5).toInt()
            )
            root.background = ColorDrawable(Color.TRANSPARENT)
        }

        videoIds?.let { videos ->
            binding.pager.offscreenPageLimit = 1
            binding.pager.g(object : ViewPager2.OnPageChangeCallback() {
                override fun a(position: Int) {
                    super.a(position)
                }

                // An offset of 0 pixels means the pager rests exactly on `position`. Scrolling
                // from page 2 to page 3 reports non-zero offsets until it settles, then reports 3
                // with 0, and that page resumes. Repeated zero-offset calls are harmless because
                // preparePlayback skips a video that is already loaded.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // 页面稳定后再操作 Fragment
                    if (positionOffsetPixels == 0) {
                        // The safe cast yields null when no holder is bound at that position yet,
                        // and the chain then does nothing.
                        val holder = x4.c_2.a(binding.pager).e0(position) as? FragmentViewHolder
                        val fragment = holder?.let { w4.c_2.a(it) as MenuVideoFragment }
                        fragment?.resumePlayback()
                    }
                }
            })

            binding.pager.setAdapter(
                VideoPagerAdapter(
                    this@MenusVideoActivity,
                    videos,
                    source,
                    origin
                )
            )
            // The jump to startPosition is made without smooth scrolling. When the pager has not
            // been laid out yet, the jump waits for its first layout change.
            if (binding.pager.isLaidOut && !binding.pager.isLayoutRequested) {
                binding.pager.setCurrentItem(startPosition, false)
            } else {
                binding.pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the jump run only once, not on every
                        // later relayout.
                        v.removeOnLayoutChangeListener(this)
                        binding.pager.setCurrentItem(startPosition, false)
                    }
                })
            }

        } ?: finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the cache because the player's data source reads from that
        // cache.
        player.release()
        cache.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses whichever page currently holds the shared player, since only one page's views are
        // bound to it.
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.play()
    }

    /**
     * A single pager page. It receives all of its input through its arguments bundle and keeps the
     * loaded MenuVideo in its root view's tag.
     */
    class MenuVideoFragment :
        BaseBindingFragment<PlayerControlsBinding>(), ItemCheckedListener {
        /**
         * Throws ClassCastException if this fragment is hosted by any activity other than
         * MenusVideoActivity.
         */
        val hostActivity get() = H1() as MenusVideoActivity
        /**
         * Defaults to an empty id, and onViewCreated then returns early, leaving the page with no
         * listeners and no request.
         */
        private val videoId by lazy { requireArguments().getString("TAG1", "") }
        private val origin by lazy { requireArguments().getString("TAG2") }
        private val source by lazy { requireArguments().getString("TAG3") }
        /**
         * True when either the origin or the source argument is present. The comments dialog then
         * opens as soon as the view is created.
         */
        private val openCommentsOnStart by lazy { origin != null || source != null }

        /**
         * Passed unchanged to both the share call and the comments dialog.
         */
        private val commentType: Int = 2
        /**
         * Stays null until loadMenuDetails succeeds. preparePlayback does nothing while it is
         * null.
         */
        val currentVideo: MenuVideo?
            get() = binding.root.tag as? MenuVideo

        override val layoutId: Int get() = R.layout.fragment_menu_video

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val id = videoId
            if (id.isEmpty()) return
            binding.secondaryButton.setOnClickListener { onDetailsClick(id, it) }

            binding.titleText.setOnClickListener { onCommentsClick(id, this, it) }
            if (openCommentsOnStart) {
                // Opens the comments through the same runIfAllowed path as a real tap on the
                // title.
                binding.titleText.performClick()
            }
            loadMenuDetails(id)
        }

        /**
         * Fetches the video by id. When the result is null, the method returns before setting the
         * tag or wiring the share and collect buttons, so that page never plays.
         */
        fun loadMenuDetails(id: String) {
            lifecycleScope.launch {
                val apiService = ApiClient.instance.service()
                val video = +ResponseHandler.dataOrNull(
                    apiService.getMenuVideo(
                        mapOf(
                            "id" to id
                        )
                    ).requestWithResult()
                )

                video ?: return@launch
                // The tag must be set before preparePlayback below reads it through currentVideo.
                binding.root.tag = video
                binding.iconImage.loadImageWith(video.cover) {
                    placeholder(IconResources.placeholder)
                }
                // Shows the comment count only when it is positive. A total of 0 leaves the text
                // empty.
                binding.titleText.text = video.commentTotal.takeIf { it > 0 }?.toString()

                updateCollectButton(video.isCollect())
                binding.logoImage.setOnClickListener {
                    onShareClick(
                        id, video, this@MenuVideoFragment, it
                    )
                }

                binding.primaryButton.setOnClickListener {
                    onCollectClick(this@MenuVideoFragment, id, it)
                }
                // Covers the case where the page settled before its details arrived: the scroll
                // callback found no video then, so playback starts here instead. Offscreen pages,
                // which FragmentStateAdapter keeps below RESUMED, wait for the scroll callback.
                viewLifecycleOwner.lifecycle.takeIf { it.currentState == Lifecycle.State.RESUMED }
                    ?.run {
                        preparePlayback()
                    }
            }
        }

        fun resumePlayback() {
            preparePlayback()
        }

        // 解绑播放器并显示封面
        fun stopPlayback(exoPlayer: ExoPlayer) {
            exoPlayer.U(playerListener)
            // 解绑播放器视图
            binding.playerView.player = null
            binding.playerControls.player = null
            // 显示封面
            binding.iconImage.isVisible = true
        }

        /**
         * Acts only when the player's current media id (compared as an empty string when nothing
         * is loaded) differs from this video's id, so settling again on the page that is already
         * playing does not restart it. The order matters: other pages are detached before this
         * page's views take the player.
         */
        fun preparePlayback() {
            val player = hostActivity.player
            val video = currentVideo
            if (video != null
                && player.currentMediaItem?.mediaId ?: "" != video.id
            ) {
                hostActivity.setToolbarTitle(video.title)
                hostActivity.pauseOtherFragments(this)
                val media3 = MediaItem.Builder()
                    .g(video.path)
                    .c(video.id)
                    .build()
                player.run {
                    K(media3)
                    prepare()
                    B(true)
                }
                binding.playerView.run {
                    setPlayer(player)
                    binding.playerControls.setPlayer(player)
                    // Gives the player view a provider that maps any playback error to the failure
                    // string.
                    setErrorMessageProvider(PlaybackErrorProvider(requireContext()))
                    bindPlayer()

                    // 从控制栏中获取进度条
                    binding.playerControls.findViewById<FishTimeBar>(a0_2.J)
                        .a(TimeBarListener(player, this@MenuVideoFragment))
                }
                player.Y(playerListener)
            }
        }

        /**
         * Ignores the exception's details: every error yields the same code 2005 and the localized
         * failure message.
         */
        class PlaybackErrorProvider(
            private val context: Context
        ) : ErrorMessageProvider<PlaybackException> {
            override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {

                val code = 2005
                val msg = context.getString(R.string.video_play_failed)

                return Pair.create(code, msg)

            }
        }


        /**
         * Both callbacks a and F refresh the time label, and onScrubStop hides it again. The label
         * reads elapsed / total; for example, 65000 and 3725000 give "01:05 / 1:02:05".
         */
        class TimeBarListener(
            private val player: ExoPlayer,
            private val fragment: MenuVideoFragment
        ) : TimeBar.OnScrubListener {
            override fun a(timeBar: TimeBar, position: Long) {
                F(timeBar, position)
            }

            override fun F(timeBar: TimeBar, position: Long) {
                val duration = player.R()
                val mediaTime = formatTime(position)
                val videoDuration = formatTime(duration)
                val videoTime = TextUtils.concat(
                    SpannableString(mediaTime).apply {
                        // The elapsed part is drawn opaque white and the total part at 0xB2 alpha,
                        // roughly 70% white.
                        setSpan(
                            ForegroundColorSpan(0xFFFFFFFFL.toInt()),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                    SpannableString(" / $videoDuration").apply {
                        setSpan(
                            ForegroundColorSpan(0xB2FFFFFFL.toInt()),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    },
                )

                fragment.binding.messageText.text = videoTime
                // 显示提示文本元素
                fragment.binding.messageText.isVisible = true
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, b: Boolean) {
                // 隐藏提示文本元素
                fragment.binding.messageText.isVisible = false
            }

            /**
             * Splits milliseconds into whole hours, remaining minutes and remaining seconds. For
             * 3725000: hours = 1, 125000 ms remain so minutes = 2, 5000 ms remain so seconds = 5,
             * giving "1:02:05". When hours is 0 the hour part is omitted, as in 65000 giving
             * "01:05".
             */
            fun formatTime(milliseconds: Long): CharSequence {
                val hours = milliseconds.milliseconds.inWholeHours
                val minutes =
                    (milliseconds - hours.hours.inWholeMilliseconds).milliseconds.inWholeMinutes
                val seconds =
                    (milliseconds - hours.hours.inWholeMilliseconds - minutes.minutes.inWholeMilliseconds).milliseconds.inWholeSeconds

                return TextUtils.concat(
                    if (hours > 0) hours.toString() + ":" else "",
                    minutes.toString().padStart(2, '0'),
                    ":",
                    seconds.toString().padStart(2, '0')
                )
            }
        }

        /**
         * When the first frame is rendered, the cover is hidden and any earlier custom error is
         * cleared. Z also hides the cover but shows the failure string in the player view instead.
         */
        private val playerListener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                binding.iconImage.isVisible = false
                binding.playerView.setCustomErrorMessage(null)
            }

            override fun Z(error: PlaybackException) {
                super.Z(error)
                binding.iconImage.isVisible = false
                val errorMessage = requireContext().getString(R.string.video_play_failed)
                binding.playerView.setCustomErrorMessage(errorMessage)
            }
        }

        private fun onDetailsClick(id: String, view: View) {
            // The click only takes effect when runIfAllowed runs its block, which receives the
            // view. The same pattern guards the share, collect and comments clicks.
            view.runIfAllowed {
                startMenuDetails(id, it)
            }
        }

        private fun onShareClick(
            id: String,
            video: MenuVideo,
            fragment: MenuVideoFragment,
            view: View
        ) {
            view.runIfAllowed {
                shareVideo(
                    id, video, fragment, it
                )
            }
        }

        private fun shareVideo(
            id: String,
            video: MenuVideo,
            fragment: MenuVideoFragment,
            it: View
        ) {
            // Share data comes from the loaded video, with the title taken from a string resource.
            it.context.openShareUri(
                ShareUri(
                    id,
                    "",
                    video.title,
                    video.cover,
                    video.shareUrl,
                    fragment.getString(R.string.share_menu_title)
                ),
                fragment.commentType
            )
        }

        private fun startMenuDetails(id: String, v: View) {
            // Opens MenuDetailsDialogActivity with the video id under "TAG1".
            v.context.startActivity(
                v.context.buildIntent(MenuDetailsDialogActivity::class.java) {
                    putExtra("TAG1", id)
                }
            )
        }

        private fun onCollectClick(self: MenuVideoFragment, id: String, v: View) {
            v.runIfAllowed {
                toggleCollect(self, id, it)
            }
        }

        private fun toggleCollect(self: MenuVideoFragment, id: String, v: View) {
            // Runs in this fragment's lifecycleScope, so a pending toggle is cancelled if the
            // fragment is destroyed.
            self.lifecycleScope.launch {
                v.toggleCollect(id)
            }
        }


        private fun onCommentsClick(id: String, fragment: MenuVideoFragment, it: View) {
            it.runIfAllowed { v ->
                showComments(id, fragment, v)
            }
        }

        private fun showComments(id: String, self: MenuVideoFragment, v: View) {
            // The post info is built from this page's id plus its origin and source arguments,
            // either of which may be null.
            CommentsDialog(
                Comment.PostInfo(
                    id,
                    "",
                    self.origin,
                    self.source
                ),
                self.commentType,
                null,
                null
            )
                .w2(self.C(), "")
        }


        /**
         * 更新收藏按钮状态
         */
        fun updateCollectButton(isCollected: Boolean) {
            // The selected state and the label always change together, so the button cannot show
            // one state and say the other.
            binding.primaryButton.isSelected = isCollected
            binding.primaryButton.setText(if (isCollected) R.string.collected else R.string.collect)
        }

        override fun onCollectionChanged(id: String, b: Boolean) {
            // 当 Activity 通知此 Fragment 时，更新其 UI
            if (id == videoId) {
                updateCollectButton(b)
            }
        }
    }

    /**
     * Creates a new MenuVideoFragment for each page. All of the page's input goes through its
     * arguments bundle, so a fragment the system recreates still gets its id back.
     */
    class VideoPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val videos: List<String>,
        private val source: String?,
        private val origin: String?
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = videos.size

        override fun createFragment(position: Int): Fragment {
            val fragment = MenuVideoFragment()
            val args = Bundle().apply {
                // These keys are read back by the fragment's lazy properties for its id and its
                // two optional strings.
                putString("TAG1", videos[position]) // videoId
                source?.let { putString("TAG2", it) }
                origin?.let { putString("TAG3", it) }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
