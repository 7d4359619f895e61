/*
 * Fades in a splash screen, asks for privacy consent when none is stored, then opens the guide or
 * home screen. onCreate starts the 1.7 s fade as a Deferred before calling showPrivacyOrProceed.
 * navigateToNext awaits that Deferred after the startup gate and the video-cache trim, so the next
 * screen never opens before the fade ends.
 */
package com.lorvedex.fishes.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AppSettings
import app.analytics.ChannelConfig
import app.analytics.StartupGate
import app.base.awaitEnd
import com.lorvedex.fishes.base.BaseActivity
import app.databinding.ImageTextBinding2
import app.events.buildIntent
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.ui.dialog.PrivacyTipsDialog
import com.ixnenor.common.utils.folderSize
import com.ixnenor.common.utils.getVideoDir
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SplashActivity : BaseActivity() {
    override fun getTransitionViews(): Array<View> = emptyArray()

    override fun isSwipeEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Completes when the fade-in ends. It is assigned inside onCreate's coroutine before any path
     * can reach navigateToNext, which awaits it.
     */
    private lateinit var animationAsync: Deferred<Unit>

    private fun getBinding(): ImageTextBinding2 = getDataBinding() as ImageTextBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 开屏动画：渐显
        lifecycleScope.launch {
            // 1. 延迟 100 毫秒
            delay(100)

            // 2. 获取根布局
            val root = getBinding().rootLayout

            // 3. 创建 alpha 动画（从 0f 到 1f）
            val alphaAnim = ObjectAnimator.ofFloat(root, "alpha", 0f, 1f)
            alphaAnim.duration = 1700

            // 4. 启动异步动画（不阻塞）

            animationAsync = async {
                alphaAnim.awaitEnd()
            }
            // Runs only after animationAsync is assigned, so the fade runs in parallel with the
            // privacy dialog or the navigation work.
            showPrivacyOrProceed()
        }
    }

    private fun navigateToNext() {
        // 按渠道配置初始化友盟 SDK
        val (umeng_appKey, umeng_channel) = ChannelConfig.channelPair()
        UMConfigure.init(this, umeng_appKey, umeng_channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        // 先取出启动 Intent，其 extras 稍后交给引导页/首页
        val incomingExtras: Intent = intent
        lifecycleScope.launch {
            // 等待启动前置流程就绪
            StartupGate.awaitReady(this@SplashActivity)

            // 视频缓存超过约 2.98 GiB 时整体删除
            withContext(Dispatchers.IO) {
                val videoDir = File(getVideoDir())
                // The threshold is 2.98 × 1024³, about 3.2 billion bytes. At or above it the whole
                // directory is removed, not just some files.
                if (folderSize(videoDir) >= 2.98f * 1024 * 1024 * 1024) {
                    videoDir.deleteRecursively()
                }
            }
            // 等待动画结束
            animationAsync.await()
            // 是不是首次启动，是进入引导页，还是首页
            val firstIn = AppSettings.getGuide()
            val clazz =
                if (firstIn == null) GuideActivity::class.java else HomeActivity::class.java
            val intent = buildIntent(this@SplashActivity, clazz)
            intent.putExtras(incomingExtras) // 把启动 Intent 的 extras 原样交给引导页/首页
            startActivity(intent)
            finish()
        }
    }


    private fun showPrivacyOrProceed() {
        // A null privacy setting means consent was never recorded. Declining closes the splash
        // without storing anything, so the dialog appears again on the next launch.
        if (AppSettings.getPrivacy() == null) {
            val dialog = PrivacyTipsDialog(
                this,
                onAgree = { onPrivacyAgreed() },
                onNotAgree = { finish() } // 关闭当前页面，不跳转
            )
            dialog.show()
        } else {
            navigateToNext()
        }
    }

    private fun onPrivacyAgreed() {
        // Storing a non-null value here is what makes later launches skip the dialog.
        AppSettings.setPrivacy("true")
        navigateToNext()
    }
}
