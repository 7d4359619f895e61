/*
 * Shows the settings screen: onCreate sets up the toolbar and the push switch, wires each row's
 * click, and fills in the total size of the app's cache directories in the background. Row clicks
 * go through private extension functions in the companion, and each one passes through
 * runIfAllowed before it opens a screen, clears the cache, logs out or opens the app market. The
 * account row and the footer logout text are shown or hidden from the session state at startup,
 * and again when user info loads or hideLoggedInViews is called. Clearing deletes the same
 * directories that were measured, then shows the new size.
 */
package com.lorvedex.fishes.ui.activity

import app.analytics.AppSettings
import com.ixnenor.common.utils.showToastRes
import app.analytics.UserSession
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.changeGsonResult
import com.lorvedex.fishes.base.typed.BaseActivity
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.logoutIfLoggedIn
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.resumeLibraries
import com.lorvedex.fishes.stopLibraries
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.clearGlideCache
import com.ixnenor.common.utils.folderSize
import com.ixnenor.common.utils.runIfAllowed
import app.databinding.BaseSettingsBinding
import app.events.AppEventListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.buildIntent
import app.events.setLayerOnClick
import app.events.setTitleRes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ResponseHandler
import app.base.openAppMarket

class SettingsActivity : BaseActivity<BaseSettingsBinding>(), AppEventListener {

    /**
     * Lazy, so the list is built on first use after the activity exists; sizing and clearing share
     * it, so both always act on the same three directories.
     */
    private val cacheDirs by lazy { createCacheDirs() }

    companion object {

        // 缓存目录列表（外部缓存目录可能为空）
        private fun SettingsActivity.createCacheDirs(): Array<File?> = arrayOf(
            cacheDir,
            codeCacheDir,
            externalCacheDir
        )

        private fun SettingsActivity.onAboutClick(v: View) =
            v.runIfAllowed { view ->
                view.context.startActivity(view.context.buildIntent(AboutActivity::class.java))
            }

        private fun SettingsActivity.onAccountManagerClick(v: View) =
            v.runIfAllowed { view ->
                view.context.startActivity(view.context.buildIntent(AccountManagerActivity::class.java))
            }

        private fun SettingsActivity.onClearCacheClick(v: View) =
            v.runIfAllowed { onClearCacheConfirmed(it) }

        private fun SettingsActivity.onLogoutClick(v: View) =
            v.runIfAllowed { logout(it) }

        private fun SettingsActivity.onRateClick(v: View) =
            v.runIfAllowed { rateApp(it) }

        /**
         * The new state is saved through AppSettings before libraries are resumed or stopped, so
         * the stored value matches the switch even if that call fails.
         */
        private fun SettingsActivity.onCacheSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            AppSettings.setPushEnabled(isChecked)

            // 根据开关状态选择操作
            if (isChecked) {
                resumeLibraries(this)
            } else {
                stopLibraries(this)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            toolbarBinding.root.background = null
            toolbarBinding.addTitleWithDefaults()
            toolbarBinding.addImageViewWithDefaults()
            toolbarBinding.setTitleRes(R.string.settings)
            toolbarBinding.setLayerOnClick(this@SettingsActivity::homeAsUp)
            // Runs in lifecycleScope, so onCreate returns at once and the size text appears when
            // the IO work finishes.
            showCacheSize()
            switchButton.apply {
                // The saved state is set before the listener is attached, so restoring it does not
                // call onCacheSwitchChanged and start or stop the libraries.
                isChecked = AppSettings.isPushEnabled()

                setOnCheckedChangeListener { buttonView, isChecked ->
                    onCacheSwitchChanged(buttonView, isChecked)
                }
            }

            // This only sets the starting visibility; onUserInfoLoaded and hideLoggedInViews can
            // change it later.
            if (UserSession.isLoggedIn()) {
                showLoggedInViewsNow()
            } else {
                hideLoggedInViews()
            }

            firstItemLayer.setOnClickListener { onAccountManagerClick(it) }
            secondItemLayer.setOnClickListener { onClearCacheClick(it) }
            footerText.setOnClickListener { onLogoutClick(it) }
            thirdItemLayer.setOnClickListener { onRateClick(it) }
            fourthItemLayer.setOnClickListener { onAboutClick(it) }
        }
    }

    private fun rateApp(v: View) {
        // 拉应用商店去评分
        if (!v.context.openAppMarket(v.context.packageName)) {
            this.showToastRes(R.string.no_app_market)
        }
    }

    private fun logout(v: View) {
        lifecycleScope.launch {
            showLoadingDialog()
            val response = ApiClient.instance.client.loginOut().changeGsonResult()

            // A null result counts as failure: the dialog still closes, but the local logout is
            // skipped.
            val data = +ResponseHandler.dataOrNull(response)
            hideLoadingDialog()

            if (data != null) {
                logoutIfLoggedIn()
            }
        }
    }

    override fun onUserInfoLoaded(userInfo: UserInfo) {
        lifecycleScope.launch {
            showLoggedInViewsNow()
        }
    }

    private suspend fun calculateCacheSize() = withContext(Dispatchers.IO) {
        // Starts at 0L and adds each directory's size, so 2 MB + 0 + 1 MB gives 3 MB;
        // formatFileSize turns this into readable text for the current locale.
        val size = cacheDirs.fold(0L) { acc, cacheDir -> acc + folderSize(cacheDir) }
        Formatter.formatFileSize(this@SettingsActivity, size)
    }

    private fun showCacheSize() {
        lifecycleScope.launch {
            binding.secondItemValueText.text = calculateCacheSize()
        }
    }

    private fun showLoggedInViewsNow() {
        binding.apply {
            footerText.isVisible = true
            firstItemLayer.isVisible = true
        }
    }

    override fun hideLoggedInViews() {
        // Launching in lifecycleScope runs the visibility change on the main thread, even when the
        // listener is called from elsewhere.
        lifecycleScope.launch {
            binding.apply {
                footerText.isVisible = false
                firstItemLayer.isVisible = false
            }
        }
    }

    private fun onClearCacheConfirmed(parentLayout: View) {
        clearCache()
    }

    private fun clearCache() {
        lifecycleScope.launch {
            showLoadingDialog()
            // Both the file deletion and the Glide cleanup stay off the main thread; the safe call
            // skips a null directory, such as a missing external cache.
            withContext(Dispatchers.IO) {
                cacheDirs.forEach {
                    it?.deleteRecursively()
                }

                clearGlideCache()
            }
            // A fixed 1.5 s pause keeps the loading dialog up before the toast; showCacheSize
            // starts its own coroutine, so the dialog may close before the new size is shown.
            delay(1500L)
            this@SettingsActivity.showToastRes(R.string.cache_cleared)
            showCacheSize()
            hideLoadingDialog()
        }
    }

    override fun getLayoutId() = R.layout.activity_settings
}
