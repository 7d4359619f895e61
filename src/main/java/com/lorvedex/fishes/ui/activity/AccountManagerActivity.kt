/*
 * Shows the signed-in user's masked phone number and WeChat and QQ binding names, and lets the
 * user bind or unbind either account, change the number or open account deletion. onCreate reads
 * the current user once, renders it through showUserInfo and attaches throttled click handlers.
 * Later updates arrive through onUserInfoChanged and redraw the same views. Binding state is read
 * back from the displayed text, so showUserInfo must run before a click decides between unbinding
 * and authorizing. QQ authorization results come back through onActivityResult, which passes them
 * to the login helper.
 */
package com.lorvedex.fishes.ui.activity

import com.ixnenor.common.utils.runIfAllowed
import com.lorvedex.fishes.base.getBinding
import app.analytics.UserInfoParser
import com.ixnenor.common.utils.showToastRes
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import app.sdk.ThirdPartyLogin as AuthHelper
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.dialog.ConfirmDialog
import com.ixnenor.common.network.entity.unaryPlus
import app.comment.onQqLogin
import app.comment.handleWxBind
import kotlinx.coroutines.launch
import app.databinding.BaseDetailBinding
import app.events.AppEventListener
import app.events.UserInfoListener
import app.events.addImageViewWithDefaults
import app.events.addTitleWithDefaults
import app.events.buildIntent
import app.events.setLayerOnClick
import app.events.setTitleRes
import app.link.ExternalLinkHelper
import app.network.toEntity
import org.json.JSONObject

/**
 * 账号管理页面
 *
 * 支持管理微信、QQ 第三方账号绑定：
 * - 微信：查看绑定状态、绑定/解绑微信账号
 * - QQ：查看绑定状态、绑定/解绑 QQ 账号
 * - 提供更换绑定号码与账号注销入口
 */
class AccountManagerActivity : BaseActivity(), AppEventListener, UserInfoListener {

    // ==================== 用户信息展示 ====================

    /**
     * 脱敏显示手机号，并展示账号绑定状态。
     *
     * @param userInfo 当前用户数据
     */
    private fun showUserInfo(userInfo: UserInfo) {
        // Writes three text views. A null mobile, weixin or qq leaves the matching view empty, and
        // the click handlers treat an empty item view as unbound.
        val bind = getBinding<BaseDetailBinding>()

        // mobile 非空时将中间四位替换为 *
        val masked = userInfo.mobile?.let { phone ->
            val middle = phone.length / 2
            // Masks four characters around the midpoint. For an 11-digit number, middle is 5,
            // start is 3 and end is 7, so indices 3 to 6 become stars. The first three and last
            // four digits stay visible.
            val start = middle - 2
            val end = middle + 2
            // The star string has one star per index in the range, so the masked number keeps its
            // original length.
            phone.replaceRange(start, end, (start until end).joinToString("") { "*" })
        }
        bind.topRowValueText.text = masked

        // 微信绑定：从信息上判断有无
        bind.firstItemValueText.text = userInfo.weixin?.displayName

        // QQ绑定：从信息上判断有无
        bind.secondItemValueText.text = userInfo.qq?.displayName
    }

    /**
     * Redraws inside lifecycleScope, which runs on the main thread and is cancelled once the
     * activity is destroyed. A null user is ignored, so the previous values stay on screen.
     */
    override fun onUserInfoChanged(userInfo: UserInfo?) {
        lifecycleScope.launch {
            userInfo?.let {
                showUserInfo(it)
            }
        }
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Left empty: the first render happens in onCreate and later ones in onUserInfoChanged.
     */
    override fun onUserInfoLoaded(userInfo: UserInfo) {
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // super runs first, then the same result goes to the login helper, which needs it to
        // complete the QQ authorization started by loginWithQq below.
        super.onActivityResult(requestCode, resultCode, data)

        // ========== QQ 登录回调处理 ==========
        // 将系统返回的结果数据转发给 AuthHelper
        AuthHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_manager  // 账号管理页面布局
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = getBinding<BaseDetailBinding>()

        // 1. 标题栏初始化
        binding.toolbarBinding.root.background = null  // 移除标题栏背景
        binding.toolbarBinding.addTitleWithDefaults()
        binding.toolbarBinding.addImageViewWithDefaults()
        binding.toolbarBinding.setTitleRes(R.string.account_manager_title)
        binding.toolbarBinding.setLayerOnClick(::homeAsUp)

        // 2. 用户信息初始化
        val userInfo = UserInfoParser.getCurrentUserInfo()
        // finish only schedules closing, so the listener setup below still runs when no user is
        // found.
        if (userInfo != null) {
            showUserInfo(userInfo)
        } else {
            finishActivity()
        }

        // 3. 绑定点击监听（均带点击防抖）

        // 微信绑定区域：已绑定则确认解绑，未绑定则跳转授权
        binding.firstItemLayer.setOnClickListener { v ->
            v.runIfAllowed {
                // The WeChat row counts as bound when showUserInfo has put a display name in its
                // text view.
                if (getBinding<BaseDetailBinding>().firstItemValueText.text.isNotEmpty()) {
                    // 已绑定：弹框确认解绑
                    val lifecycleCoroutineScope = lifecycleScope
                    // The scope is captured before the dialog, so the unbind request started from
                    // the confirm callback is tied to the activity and cancelled if the page is
                    // destroyed.
                    ConfirmDialog(
                        this,
                        getString(R.string.unbind_dialog_title),
                        getString(R.string.unbind_weixin_message),
                        {
                            // 执行微信解绑操作
                            lifecycleCoroutineScope.launch {
                                // Reads the stored user again at confirm time instead of using the
                                // displayed name. With no WeChat alias on record, the request is
                                // skipped silently.
                                val weixin = UserInfoParser.getCurrentUserInfo()?.weixin ?: return@launch

                                // Sends the alias's domain and login name to deleteAlias;
                                // requestWithResult suspends until the call completes.
                                val result = ApiClient.instance.service().deleteAlias(
                                    mapOf(
                                        "domain" to weixin.domain,
                                        "loginname" to weixin.loginname
                                    )
                                ).requestWithResult()
                                val json = result.toEntity()

                                // The unary plus unwraps the entity. A null result gives no toast
                                // and no follow-up, so the row keeps its text until the user info
                                // changes.
                                val rst = +json
                                rst?.let {
                                    this@AccountManagerActivity.showToastRes(R.string.unbind_success)
                                    handleWxBind(this@AccountManagerActivity, it)
                                }
                            }
                        }
                    ).show()
                } else {
                    // 未绑定：直接跳转微信授权登录
                    ExternalLinkHelper.openWeixinAuth()
                }
            }
        }

        // QQ 绑定区域：已绑定则确认解绑，未绑定则跳转授权
        binding.secondItemLayer.setOnClickListener { v ->
            v.runIfAllowed {
                // Same rule as the WeChat row: non-empty QQ text means bound.
                if (getBinding<BaseDetailBinding>().secondItemValueText.text.isNotEmpty()) {
                    // 已绑定：弹框确认解绑
                    val lifecycleCoroutineScope = lifecycleScope
                    ConfirmDialog(
                        this,
                        getString(R.string.unbind_dialog_title),
                        getString(R.string.unbind_qq_message),
                        {
                            // 执行QQ解绑操作
                            lifecycleCoroutineScope.launch {
                                // Uses the QQ alias from the stored user, with the same early
                                // return when none exists.
                                val qq = UserInfoParser.getCurrentUserInfo()?.qq ?: return@launch
                                val result = ApiClient.instance.service().deleteAlias(
                                    mapOf(
                                        "domain" to qq.domain,
                                        "loginname" to qq.loginname
                                    )
                                ).requestWithResult()
                                val json = result.toEntity()

                                val rst = +json
                                rst?.let {
                                    this@AccountManagerActivity.showToastRes(R.string.unbind_success)
                                    // The QQ result goes to the same handleWxBind call used by the
                                    // WeChat branch.
                                    handleWxBind(this@AccountManagerActivity, it)
                                }
                            }
                        }
                    ).show()
                } else {
                    // 未绑定：跳转QQ授权登录
                    AuthHelper.loginWithQq(this, { obj -> onQqLogin(this, obj as JSONObject) }, {})
                }
            }
        }

        // 更换绑定号码
        binding.topRowLayout.setOnClickListener { v ->
            v.runIfAllowed { view ->
                view.context.startActivity(buildIntent(ChangeBindingActivity::class.java))
            }
        }

        // 注销入口
        binding.bottomRowLayout.setOnClickListener { v ->
            v.runIfAllowed { view ->
                view.context.startActivity(buildIntent(AccountUnregisterActivity::class.java))
            }
        }
    }
}
