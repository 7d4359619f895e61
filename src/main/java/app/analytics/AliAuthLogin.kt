/*
 * Runs a one-tap phone-number login through the PhoneNumberAuthHelper SDK, shown over an
 * OSSLoginMaskActivity. startLogin creates the SDK helper with a token listener, calls
 * configureAuthPage to install a custom header layout and an AuthUIConfig, then asks for a token
 * with a 5000 ms timeout. The privacyChecked flag is written by the SDK's UI click callback and
 * read by the custom login buttons, so those buttons act only after the agreement checkbox is
 * ticked. Results go back to the host through LoginCallBack as a token, an error or a
 * cancellation.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.comment.PhoneCodeHelper
import app.comment.onWxLogin
import app.events.buildIntent
import app.events.findLayer
import app.base.activity
import app.events.agreementUrl as appAgreementUrl
import app.events.privacyUrl as appPrivacyUrl
import app.link.ExternalLinkHelper
import app.sdk.ThirdPartyLogin
import app.resources.ThemeColors
import app.databinding.HeaderBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.ui.activity.LoginOtherActivity
import com.lorvedex.fishes.ui.activity.OSSLoginMaskActivity
import com.ixnenor.common.utils.ScreenHelper
import com.ixnenor.common.utils.showToast
import com.ixnenor.common.utils.showToastRes
import com.ixnenor.common.utils.runIfAllowed
import org.json.JSONObject

class AliAuthLogin(
    private val activity: OSSLoginMaskActivity,
    private val callBack: LoginCallBack,
) {

    /**
     * Assigned only in startLogin, so quitLogin, configureAuthPage and hideLoginLoading throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var mAliAuthHelper: PhoneNumberAuthHelper

    // 隐私协议是否已勾选
    @Volatile
    private var privacyChecked = false

    companion object {
        private val TAG = AliAuthLogin::class.java.simpleName
        private const val STATUS_BAR_FLAG = 8
    }

    /**
     * onLoginError gets null from quitLogin and a "code:msg" string from listed token failures,
     * while onLoginCancelled is used for code 600011 and for any failure code that is not listed.
     */
    interface LoginCallBack {
        fun onTokenReceived(token: String)
        fun onLoginError(message: String?)
        fun onLoginCancelled()
    }

    /**
     * Only code "700003" is handled, and ctx is unused. params must be a JSON object with a
     * boolean isChecked, which is copied into privacyChecked, so the flag tracks every toggle of
     * the SDK checkbox.
     */
    private fun handleUiClick(
        code: String?,
        ctx: Context?,
        params: String?
    ) {
        // 协议勾选框状态变化
        if ("700003" == code) {
            privacyChecked = Gson().fromJson(params, JsonObject::class.java)
                .get("isChecked").asBoolean
        }
    }

    private fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Passes every activity result raised inside the auth page to ThirdPartyLogin unchanged.
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data)
    }

    // 退出授权页面
    fun quitLogin() {
        // Closes the SDK page and reports onLoginError(null), so a manual exit looks to the caller
        // like an error with no message, not a cancellation.
        mAliAuthHelper.quitLoginPage()
        callBack.onLoginError(null)
    }

    /**
     * 配置一键登录页面
     */
    fun configureAuthPage() {
        // 移除预存在的授权注册XML配置
        mAliAuthHelper.removeAuthRegisterXmlConfig()
        // 移除预存于身份验证注册视图配置
        mAliAuthHelper.removeAuthRegisterViewConfig()
        // 方向配置
        val direction =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // 允许传递授权页面内控件与Pns SDK内预置的控件的响应事件信息
        mAliAuthHelper.setUIClickListener { code, ctx, params ->
            handleUiClick(code, ctx, params)
        }

        // 授权页内启动的页面返回结果
        mAliAuthHelper.setActivityResultListener { requestCode, resultCode, data ->
            handleActivityResult(requestCode, resultCode, data)
        }

        // 添加自定义授权页布局
        val registerXmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.m0, object : AbstractPnsViewDelegate() {
                // Runs when the SDK inflates R.layout.m0, binding it through HeaderBinding to wire
                // the toolbar, the title and the two login buttons.
                override fun onViewCreated(view: View) {
                    val headerLayout = HeaderBinding.bind(view)
                    // Android 15 及以上适配系统窗口
                    if (Build.VERSION.SDK_INT >= 35) {
                        // From SDK level 35 the header root takes system window insets, so the
                        // toolbar is not drawn under the status bar.
                        headerLayout.root.fitsSystemWindows = true
                    }

                    // 返回按钮
                    val toolbar = headerLayout.toolbar
                    with(PhoneCodeHelper) { toolbar.setupBackButton(activity) }
                    // Tapping back goes through quitLogin, so the host gets onLoginError(null) as
                    // well as the page closing.
                    toolbar.findLayer().setOnClickListener {
                        quitLogin()
                    }

                    // 点击跳转其他登陆方式
                    val registerBtn = headerLayout.title
                    registerBtn.setOnClickListener {
                        // If the delegate's context does not resolve to an activity, the tap does
                        // nothing. Otherwise runIfAllowed gates the launch of LoginOtherActivity.
                        val baseActivity = context.activity
                        if (baseActivity != null) {
                            it.runIfAllowed {
                                val intent = baseActivity.buildIntent(LoginOtherActivity::class.java)
                                baseActivity.startActivityForResult(intent, 0)
                            }
                        }
                    }

                    // 登录按钮
                    val loginButton = headerLayout.content.loginButton
                    loginButton.setOnClickListener {
                        it.runIfAllowed {
                            // privacyChecked changes only on 700003 events, and it starts false.
                            // Until the user ticks the checkbox, this button shows the R.string.H0
                            // toast and does not call ExternalLinkHelper.login.
                            if (privacyChecked) {
                                ExternalLinkHelper.login()
                            } else {
                                showToastRes(R.string.H0)
                            }
                        }
                    }

                    // 其他方式登录按钮
                    val wxLoginButton = headerLayout.content.otherLoginButton
                    wxLoginButton.setOnClickListener {
                        it.runIfAllowed {
                            val baseActivity = it.context.activity
                            if (baseActivity != null) {
                                if (privacyChecked) {
                                    // The success reply is cast to JSONObject and passed with the
                                    // host activity to onWxLogin. The failure lambda does nothing.
                                    ThirdPartyLogin.authorize(baseActivity, { reply ->
                                        onWxLogin(activity, reply as JSONObject)
                                    }, {})
                                } else {
                                    showToastRes(R.string.H0)
                                }
                            }
                        }
                    }
                }
            })
            .build()
        // The two remove calls at the top of this method run first, so calling it again replaces
        // the custom layout instead of adding a second copy.
        mAliAuthHelper.addAuthRegisterXmlConfig(registerXmlConfig)

        // 授权页面控件配置
        var privacyText1 = activity.getString(R.string.p1)
        // The titles are wrapped in 《》 so the two app agreements match the vendor prefix and
        // suffix set in the UI config.
        privacyText1 = "《$privacyText1》"
        val agreementUrl: String = appAgreementUrl

        val char1 = activity.getString(R.string.C0)
        var privacyText2 = activity.getString(R.string.G0)
        privacyText2 = "《$privacyText2》"
        val privacyUrl: String = appPrivacyUrl

        val privacyBtnTextColor = ContextCompat.getColor(activity, ThemeColors.privacyText)
        val authThemeColor = ContextCompat.getColor(activity, ThemeColors.privacyLink)

        mAliAuthHelper.expandAuthPageCheckedScope(true)

        val mScreenInfo = ScreenHelper.getScreenInfo()
        // Pixels are divided by density to give dp, and the offsets below are fractions of this
        // height. For example, 1080×2340 px at density 3.0 gives 360×780 dp.
        val screenWidth = (mScreenInfo.width / mScreenInfo.density).toInt()
        // With a height of 780, the number field sits at 228, the logo at 36, the login button at
        // 295 and the privacy text at 433. The button is 288 dp wide, which is 0.8 × 360, and each
        // value is truncated by toInt.
        val screenHeight = (mScreenInfo.height / mScreenInfo.density).toInt()

        val loginButtonDrawable = ContextCompat.getDrawable(activity, R.drawable.g)

        val shortResId = R.mipmap.d
        var logoDrawable: Drawable? = null
        logoDrawable = ContextCompat.getDrawable(activity, shortResId)

        // 授权页面展示风格配置
        val mAuthUIConfig: AuthUIConfig = AuthUIConfig.Builder()
            .setCheckboxHidden(false)
            .setStatusBarColor(Color.BLACK)
            .setStatusBarUIFlag(STATUS_BAR_FLAG)
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setLightColor(true)
            // 设置授权页顶部NavBar配置
            .setStatusBarColor(Color.WHITE)
            .setNavHidden(true)
            .setNavColor(Color.WHITE)
            // 号码栏配置
            .setNumberColor(ContextCompat.getColor(activity, ThemeColors.numberText))
            .setNumFieldOffsetY((screenHeight * 0.293341902313625).toInt())
            // 设置logo的隐藏、坐标等配置
            .setLogoHidden(false)
            .setLogoOffsetY((screenHeight * (0.046272493573265)).toInt())
            .setLogoHeight(140)
            .setLogoWidth(140)
            .setLogoImgDrawable(logoDrawable)
            // 隐藏标语
            .setSloganHidden(true)
            .setScreenOrientation(direction)
            // 设置登陆按钮的配置
            .setLogBtnHeight(44)
            .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
            .setLogBtnWidth((screenWidth * 0.8).toInt())
            .setLogBtnOffsetY((screenHeight * 0.379179948586118).toInt())
            .setLogBtnText(activity.getString(R.string.B0))
            .setLogBtnBackgroundDrawable(loginButtonDrawable)
            // 设置切换登陆方式
            .setSwitchAccHidden(true)
            // 设置协议、按钮复选框等
            .setCheckedImgDrawable(ContextCompat.getDrawable(activity, R.drawable.m))
            .setUncheckedImgDrawable(ContextCompat.getDrawable(activity, R.drawable.q))
            .setPrivacyState(privacyChecked)
            .setAppPrivacyOne(privacyText1, agreementUrl)
            .setAppPrivacyTwo(privacyText2, privacyUrl)
            .setAppPrivacyColor(privacyBtnTextColor, authThemeColor)
            .setPrivacyBefore(char1)
            .setPrivacyTextSizeDp(12)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyOffsetY((screenHeight * (0.555555)).toInt())
            .create()

        // 设置授权页面UI配置
        mAliAuthHelper.setAuthUIConfig(mAuthUIConfig)
    }

    // 隐藏授权页的登录加载框
    fun hideLoginLoading() {
        // Hides the SDK's own loading indicator on the auth page, which is separate from the
        // host's loading dialog.
        mAliAuthHelper.hideLoginLoading()
    }

    // 登录逻辑
    fun startLogin() {
        // The host dialog is dismissed in both onTokenSuccess and onTokenFailed, whichever the SDK
        // calls.
        activity.showLoadingDialog()
        // 定义token监听回调
        val tokenResultListener: TokenResultListener = object : TokenResultListener {

            // The ret JSON is parsed into TokenRet. Codes 600024 and 600001 are only logged, and
            // any other code is ignored. Only 600000 passes tokenRet.token to onTokenReceived.
            override fun onTokenSuccess(ret: String) {
                activity.hideLoadingDialog()
                val tokenRet: TokenRet = Gson().fromJson(ret, TokenRet::class.java)
                val code = tokenRet.code
                if ("600024" == code) {
                    Log.d(TAG, "onTokenSuccess:\n$ret")
                } else if ("600001" == code) {
                    Log.d(TAG, "onTokenSuccess:\n$ret")
                } else if ("600000" == code) {
                    Log.d(TAG, "onTokenSuccess:\n$code")
                    val token = tokenRet.token
                    callBack.onTokenReceived(token)
                }
            }

            override fun onTokenFailed(ret: String) {
                // The SDK page stays open unless a branch below calls quitLoginPage, and each
                // branch ends in exactly one callback.
                val tokenRet: TokenRet = Gson().fromJson(ret, TokenRet::class.java)
                val code = tokenRet.code
                activity.hideLoadingDialog()

                // 需要退出授权页并回报错误的返回码
                val noAuthCodes = arrayOf<String?>(
                    "700010",
                    "700000",
                    "700011",
                    "700001",
                )
                // For the four listed codes, the loading indicator is hidden, the page is closed,
                // and the error goes out as "code:msg", for example "700000:" followed by the SDK
                // message.
                if (listOf<String?>(*noAuthCodes).contains(code)) {
                    mAliAuthHelper.hideLoginLoading()
                    mAliAuthHelper.quitLoginPage()
                    callBack.onLoginError("${code}:${tokenRet.msg}")
                } else if (listOf<String?>("600011").contains(code)) {
                    mAliAuthHelper.hideLoginLoading()
                    showToast("${code}:${tokenRet.msg}")
                    callBack.onLoginCancelled()
                } else {
                    // Any other failure code closes the page and is reported as a cancellation,
                    // without a message.
                    mAliAuthHelper.quitLoginPage()
                    callBack.onLoginCancelled()
                }
                Log.d(TAG, "onTokenFailed:$ret")
            }
        }

        // 初始化SDK 获取登陆token的回调
        mAliAuthHelper = PhoneNumberAuthHelper.getInstance(
            activity,
            tokenResultListener
        )
        // The same listener is also registered through setAuthListener, so results from either
        // registration run through the same two handlers.
        mAliAuthHelper.setAuthListener(tokenResultListener)

        mAliAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")

        // 设置授权页面UI配置
        configureAuthPage()

        // 设置sdk超时时间5000ms
        mAliAuthHelper.getLoginToken(activity, 5000)
    }
}
