/*
 * Starts a one-tap login through AliAuthLogin when created and reacts to its callbacks. A received
 * token is exchanged with the server for user info, which is passed to onLoginSuccess. A cancel
 * opens LoginOtherActivity, and an error shows its message; both then finish. The loading-dialog
 * overrides also drive the auth screen's dialog and the helper's login loading. quitLogin runs
 * from both onDestroy and releaseAndFinish.
 */
package com.lorvedex.fishes.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.analytics.AliAuthLogin
import app.analytics.findLoginAuthActivity
import app.api.ApiClient
import app.api.requestWithResult
import app.comment.onLoginSuccess
import app.events.buildIntent
import app.network.fetch
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.ui.dialog.LoadingDialog
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.showToast
import kotlinx.coroutines.launch

class OSSLoginMaskActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_mask
    }

    /**
     * The helper's login loading is hidden before the base dialog.
     */
    override fun hideLoadingDialog() {
        loginHelper.hideLoginLoading()
        super.hideLoadingDialog()
    }

    /**
     * If an auth activity can be found, it shows its own loading dialog first, and the base dialog
     * is returned afterwards.
     */
    override fun getLoadingDialog(): LoadingDialog {
        findLoginAuthActivity()?.showLoadingDialog()
        return super.getLoadingDialog()
    }

    fun releaseAndFinish() {
        loginHelper.quitLogin()
        finish()
    }

    /**
     * Created lazily on first use in onCreate, so the callbacks can refer to loginHelper once it
     * exists.
     */
    private val loginHelper: AliAuthLogin by lazy {
        AliAuthLogin(this@OSSLoginMaskActivity, object : AliAuthLogin.LoginCallBack {
            override fun onTokenReceived(accessToken: String) {
                lifecycleScope.launch {
                    // Called only to show the loading dialogs; the returned dialog is ignored.
                    getLoadingDialog()
                    loginWithToken(accessToken)
                    // Runs only if loginWithToken returns normally.
                    loginHelper.hideLoginLoading()
                }
            }

            override fun onLoginCancelled() {
                startActivity(buildIntent(LoginOtherActivity::class.java))
                finish()
            }

            override fun onLoginError(msg: String?) {
                msg?.let { showToast(it) }
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginHelper.startLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitLogin runs here even after releaseAndFinish has already called it.
        loginHelper.quitLogin()
    }

    /**
     * 登录
     *
     * @param ossToken 一键登录获取的token
     */
    private suspend fun loginWithToken(ossToken: String) {
        (+ApiClient.get().logoUserInfo(
            mapOf("accessToken" to ossToken, "signType" to 1)
        ).requestWithResult().fetch())?.let {
            // A null response skips onLoginSuccess, and nothing else happens here.
            onLoginSuccess(this, it)
        }
    }
}
