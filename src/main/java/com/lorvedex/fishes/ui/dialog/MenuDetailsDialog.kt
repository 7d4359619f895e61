/*
 * Loads one recipe's details by id, shows them in a bottom-sheet dialog, and plays a tapped video
 * in place. All video items share one ExoPlayer that reads over HTTP through a disk cache. The
 * cache and player are both lazy, and building the player also builds the cache; dismiss releases
 * both. Tapping an image opens an image viewer instead. The sheet opens expanded at a share of the
 * screen height, closes the dialog when it collapses, and adds navigation-bar padding because the
 * window draws edge to edge.
 */
package com.lorvedex.fishes.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.api.ApiClient
import app.api.request
import app.comment.PlayerStateListener
import app.comment.bindRecipeDetail
import app.databinding.MenuDetailsBaseBinding
import app.events.openImages
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.R.style
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.CacheDirs
import com.ixnenor.common.utils.ScreenHelper
import app.network.dataOrNull
import java.io.File
import kotlinx.coroutines.launch

class MenuDetailsDialog(context: Context,private val menuId:String) : BaseBindingDialog<MenuDetailsBaseBinding>(context, style.a) {
    override fun getLayoutId(): Int =
        R.layout.O


    /**
     * Each call names a new folder after the current time in milliseconds, so each dialog gets its
     * own SimpleCache folder. Once stored data passes 1000 * 1024 * 1024 bytes (1000 MiB), the
     * least recently used data is evicted.
     */
    private fun createCache(context: Context): SimpleCache {
        val cacheDir = File(CacheDirs.videoDir)
        val evictor = LeastRecentlyUsedCacheEvictor(1000L * 1024 * 1024)
        return SimpleCache(File(cacheDir, "menu_detail_cache_" + System.currentTimeMillis()), evictor, StandaloneDatabaseProvider(context))
    }
    /**
     * Reading cache here forces the lazy cache to be built. Media is fetched over HTTP, following
     * redirects between http and https, and stored in and served from that cache. Decoder fallback
     * lets playback try another decoder when the first one fails.
     */
    private fun createPlayer(context: Context): ExoPlayer {
        val cacheSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))

        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheSourceFactory))
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .build()
    }
    private val cache: SimpleCache by lazy { createCache(context) }
    private val player: ExoPlayer by lazy {
        createPlayer(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request runs in the dialog's lifecycle scope; when dataOrNull gives null, no detail
        // is bound.
        lifecycleScope.launch {
            val detail = +ApiClient.getInstance().run  {
                getMenuDetails(mapOf("recipeId" to menuId))
            }.request().dataOrNull()
            if (detail != null) {
                bindRecipeDetail(
                    binding.detailsMerge,
                    detail
                ) { basic, itemView ->
                    when (basic.type) {
                        "image" -> {
                            context.openImages(arrayListOf(basic.url))

                        }
                        "video" -> {
                            // These views are looked up inside the tapped item, so each video item
                            // has its own cover, placeholder, loading view and PlayerView while
                            // sharing the one player.
                            val playerView = itemView.findViewById<PlayerView>(R.id.Y2)
                            val placeHolder = itemView.findViewById<View>(R.id.Q1)
                            val loadingView = itemView.findViewById<View>(R.id.m3)
                            val cover = itemView.findViewById<View>(R.id.G1)
                            val listener = PlayerStateListener(cover,placeHolder,loadingView,playerView,player)
                            // Only start playback while the cover is still showing
                            if (cover.isVisible) {
                                // Stopping the player, not just pausing it, clears the item loaded
                                // for an earlier video before the new one is set; the player then
                                // renders into this item's PlayerView.
                                stopPlayback(true)
                                player.addListener(listener)
                                player.addAnalyticsListener(listener)
                                val mediaItem = androidx.media3.common.MediaItem.Builder()
                                    .setUri(basic.url)
                                    .build()
                                player.setMediaItem(mediaItem)
                                player.prepare()
                                player.playWhenReady = true
                                playerView.player = player
                            }
                        }
                    }
                }
            }

        }

        BottomSheetBehavior.from(binding.bottomSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsing the sheet closes the dialog
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }.apply {
            // For example, a 2400-pixel screen gives 2400 * 0.866666 = 2079.998, which toInt
            // truncates to 2079 pixels for the wrapper height.
            val height = ((ScreenHelper.getScreenInfo().height * 0.866666)).toInt()
            binding.wrapper.layoutParams = binding.wrapper.layoutParams.apply {
                this.height = height
            }
            // The sheet must open expanded, because the callback above dismisses the dialog as
            // soon as the sheet reaches STATE_COLLAPSED.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // With the decor no longer fitting system windows, content can draw under the bars, so
            // the insets listener supplies the bottom padding.
            WindowCompat.setDecorFitsSystemWindows(
                this,
                false
            )
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
                applyWindowInsets(v, insets)
            }
        }
    }


    override fun dismiss() {
        super.dismiss()
        // The player is released before the cache it writes into.
        player.release()
        cache.release()
    }
    /**
     * Only the bottom padding changes, set to the navigation-bar inset (a 48 px bar gives 48 px of
     * padding). The insets are returned unconsumed, so children still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keep the content above the navigation bar
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        binding.root.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                systemBarsInsets.bottom
            )
        }

        return insets
    }

    /**
     * Pausing keeps the loaded item and position. With isChangePlayer the player is also stopped
     * and returns to idle, so a different media item can be prepared.
     */
    private fun stopPlayback(isChangePlayer:Boolean = false) {
        player.playWhenReady = false
        player.pause()
        if (isChangePlayer) {
            player.stop()
        }
    }

    /**
     * Leaving the foreground only pauses the video and keeps it loaded; a full stop happens only
     * when another video starts.
     */
    override fun onStop() {
        super.onStop()
        stopPlayback()
    }
}
