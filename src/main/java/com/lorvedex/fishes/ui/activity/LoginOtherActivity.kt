/*
 * Shows a sign-in screen where the user enters a phone number and a code, ticks an agreement
 * toggle, and signs in by code, by an ExternalLinkHelper flow or by a third-party login.
 * avatarImage's selected state is the agreement flag: layerGroup flips it, and every sign-in path
 * checks it before doing anything, including the code request passed to PhoneCodeHelper. The
 * agreement line is built from spans whose taps open the agreement and privacy pages. Click
 * handlers live in the companion object, take the activity as a parameter and reach views through
 * getBinding().
 */
package com.lorvedex.fishes.ui.activity

import app.link.ExternalLinkHelper
import com.ixnenor.common.utils.showToastRes
import app.events.openAgreement
import app.events.openPrivacyPolicy
import app.events.setLayerOnClick
import app.databinding.RegisterBaseBinding
import com.lorvedex.fishes.base.typed.BaseActivity
import app.resources.ThemeColors
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.FishesApiService
import app.api.execute
import com.google.gson.JsonObject
import com.lorvedex.fishes.app.R
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import com.ixnenor.common.utils.runIfAllowed
import app.comment.handleLoginResult
import app.comment.onWxLogin
import app.comment.PhoneCodeHelper
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.network.unwrap
import app.sdk.ThirdPartyLogin

/**
 * 登录页面（手机验证码登录及其它登录方式）
 */
class LoginOtherActivity : BaseActivity<RegisterBaseBinding>() {

    // 服务类型参数
    val serviceType = "servicetype" to "mr"

    override fun getLayoutId(): Int = R.layout.activity_login_other

    /**
     * Hands every result that reaches this activity to ThirdPartyLogin, so the login started in
     * startThirdPartyLogin receives results returned here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ThirdPartyLogin.instance.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 顶部栏设置与返回
        val titleBar = getBinding().toolbarBinding
        with(PhoneCodeHelper) { titleBar.setupBackButton(this@LoginOtherActivity) }
        getBinding().toolbarBinding.setLayerOnClick(this::homeAsUp)

        // 协议文案
        val agreementA = "《${getString(R.string.user_agreement)}》"
        val agreementB = "《${getString(R.string.privacy_policy)}》"

        // 两个协议名称：着色、加粗并可点击，与前缀及连接词拼接
        val color = ContextCompat.getColor(this, ThemeColors.accent)

        // TextView协议:
        val agreePrefix = getString(R.string.agreement_prefix)

        // Each of the three spans covers the whole bracketed title, from 0 to length, and
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the colour, bold
        // or link.
        val spanA = SpannableString(agreementA).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(FirstLinkSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val and = getString(R.string.agreement_and)
        val spanB = SpannableString(agreementB).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(SecondLinkSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // TextUtils.concat keeps the spans of its Spanned pieces, so the result reads prefix,
        // styled agreement title, connector, then styled privacy title as one text.
        getBinding().signupLabel.text = TextUtils.concat(agreePrefix, spanA, and, spanB)

        // Each tap flips avatarImage's selected state, which the rest of the screen reads as
        // whether the user has agreed.
        getBinding().layerGroup.setOnClickListener {
            getBinding().avatarImage.isSelected = !getBinding().avatarImage.isSelected
        }

        // 设置协议点击样式（并将高亮设为透明，移除点击效果）
        getBinding().signupLabel.highlightColor = Color.TRANSPARENT

        // 启动点击功能
        getBinding().signupLabel.movementMethod = LinkMovementMethod.getInstance()
        // 手机号与验证码输入及获取验证码
        with(PhoneCodeHelper) { bindPhoneCodeInputs(
            getBinding().emailInput,
            getBinding().passwordInput,
            getBinding().divider,
            getBinding().passwordLabel,
            getBinding().submitLabel,
            mapOf(serviceType)
        ) { run ->
            // 协议已选中
            if (getBinding().avatarImage.isSelected) {
                // 需要执行自定义的操作
                run()
            } else {
                // 默认执行文字提示
                showToastRes(R.string.agree_agreement_first)
            }
        } }
        // 其它登录方式按钮点击
        getBinding().loginThirdBinding.labelText.setOnClickListener { v -> onRequestCodeClick(this, v) }

        // 第三方登录按钮点击
        getBinding().loginThirdBinding.iconImage.setOnClickListener { v -> onThirdPartyLoginClick(this, v) }

        // 登录按钮点击
        getBinding().submitLabel.setOnClickListener { v -> onLoginClick(this, v) }

    }

    companion object {

        // 其它登录方式相关方法
        private fun onRequestCodeClick(activity: LoginOtherActivity, v: View) {
            v.runIfAllowed { requestCodeIfAgreed(activity, it) }
        }

        /**
         * Starts the ExternalLinkHelper login only once the user has agreed, and otherwise shows
         * the same agree-first toast as the code request.
         */
        private fun requestCodeIfAgreed(activity: LoginOtherActivity, it: View) {
            if (activity.getBinding().avatarImage.isSelected) {
                ExternalLinkHelper.instance.startLogin()
            } else {
                activity.showToastRes(R.string.agree_agreement_first)
            }
        }

        // 第三方登录相关方法（含默认回调）
        private fun onThirdPartyLoginClick(activity: LoginOtherActivity, v: View) {
            v.runIfAllowed { startThirdPartyLogin(activity, it) }
        }

        private fun startThirdPartyLogin(activity: LoginOtherActivity, it: View) {
            if (activity.getBinding().avatarImage.isSelected) {
                // The first callback receives the login data and the second runs when the login is
                // cancelled.
                ThirdPartyLogin.instance.login(activity, { data ->
                    handleThirdPartyResult(activity, data)
                }, {
                    onLoginCancelled()
                })
            } else {
                activity.showToastRes(R.string.agree_agreement_first)
            }
        }

        private fun handleThirdPartyResult(activity: LoginOtherActivity, data: Any) {

            // data is cast to an org.json JSONObject before it reaches onWxLogin, so the login
            // callback has to deliver that type.
            onWxLogin(activity, data as JSONObject)
        }

        private fun onLoginCancelled() {
        }

        // 登录相关方法
        private fun onLoginClick(activity: LoginOtherActivity, v: View) {
            // Both fields are read on every tap before the agreement check, and if avatarImage is
            // not selected the method returns with no request and no toast.
            val phone = activity.getBinding().emailInput.text.toString()
            val pwd = activity.getBinding().passwordInput.text.toString()


            if (!activity.getBinding().avatarImage.isSelected) return

            v.runIfAllowed {
                requestLogin(activity, phone, pwd, it)
            }
        }

        private fun requestLogin(activity: LoginOtherActivity, phone: String, pwd: String, it: View) {
            // The coroutine is bound to lifecycleScope, so it is cancelled if the activity is
            // destroyed while the request runs.
            activity.lifecycleScope.launch {
                activity.showLoadingDialog()
                // Sends the mobile number, the entered code as vcode and the servicetype pair from
                // serviceType. A failed sign-in (a wrong code, no answer) unwraps to null and leaves
                // the screen as it is; RequestHelper.handleResult has toasted a refusal's message.
                val entity = FishesApiService.instance.login(
                    ApiClient.instance.api(),
                    mapOf(
                        "signType" to 2,
                        "mobile" to phone,
                        "vcode" to pwd,
                        activity.serviceType
                    )
                ).execute().unwrap() as BaseResponseEntity<*>?
                val data = (+entity) as JsonObject?
                activity.hideLoadingDialog()
                // The loading dialog is already hidden on both outcomes, and handleLoginResult
                // runs only when unary plus on the entity yields a non-null JsonObject.
                data?.let { handleLoginResult(activity, it) }
            }
        }


    }

    // 第一个协议链接
    private class FirstLinkSpan : ClickableSpan() {
        /**
         * The tap goes through runIfAllowed with the widget, which then opens the agreement from
         * the widget's context.
         */
        override fun onClick(widget: View) {
            widget.runIfAllowed { openFirstLink(it) }
        }

        companion object {
            private fun openFirstLink(v: View) {
                v.context.openAgreement()
            }
        }

        /**
         * Because super is not called, ClickableSpan's default link colour and underline are never
         * applied, so the accent ForegroundColorSpan stays visible and the text has no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    // 第二个协议链接
    private class SecondLinkSpan : ClickableSpan() {
        /**
         * Mirrors FirstLinkSpan, but opens the privacy policy instead of the agreement.
         */
        override fun onClick(widget: View) {
            widget.runIfAllowed { openSecondLink(it) }
        }

        companion object {
            private fun openSecondLink(v: View) {
                v.context.openPrivacyPolicy()
            }
        }

        /**
         * As in FirstLinkSpan, skipping super leaves the accent colour in place and removes the
         * underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    // 需适配状态栏的视图
    override fun statusBarViews(): Array<View> = arrayOf(getBinding().toolbarBinding.root)
}
