/*
 * Receives WeChat SDK callbacks and turns a successful authorization code into an app login or a
 * third-party account binding. onCreate and onNewIntent both hand the intent to the IWXAPI, which
 * calls onResp. A successful auth response goes to loginWithWechatCode, and every other response
 * finishes the activity. The code is exchanged for an access token through the API service. The
 * JSON string reply is parsed into a JsonObject and passed to requestOssLogin when
 * BindThirdActivity or AccountManagerActivity is open, and to requestWxLogin otherwise.
 */
package com.lorvedex.fishes.app.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.RequestHelper
import app.comment.requestOssLogin
import app.comment.requestWxLogin
import com.google.gson.JsonObject
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.asFishesApplication
import com.lorvedex.fishes.ui.activity.AccountManagerActivity
import com.lorvedex.fishes.ui.activity.BindThirdActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.lorvedex.fishes.base.BaseActivity
import kotlinx.coroutines.launch
import app.link.ExternalLinkHelper
import app.network.ApiResult
import app.api.awaitResult
import app.network.buildGson
import app.network.dataOrNull
import app.network.defaultGsonOptions

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    override fun getLayoutId(): Int {
        return R.layout.activity_wx_entry
    }

    private val WxApi: IWXAPI = ExternalLinkHelper.instance.createWxApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this newest callback
        // rather than the intent that first launched the activity.
        setIntent(intent)
        WxApi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    /**
     * An errCode of 0 means success. Failed or cancelled responses, and any non-auth types, finish
     * the activity without making a network call.
     */
    override fun onResp(resp: BaseResp) {
        if (resp.errCode == 0) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    resp as SendAuth.Resp
                    loginWithWechatCode(resp.code!!)
                }
                else -> {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private fun loginWithWechatCode(code: String) {
        val tokenParam = ExternalLinkHelper.instance.buildWxTokenParam(code)
        lifecycleScope.launch {
            // The loading dialog stays up for the whole token request and the login dispatch, and
            // is hidden at the end whether or not data came back.
            showLoadingDialog()
            val response = awaitResult(ApiClient.instance.getApiService().getWxAccessToken(tokenParam))
            // The token data arrives as a JSON string. It is rebuilt into an ApiResult with the
            // same code, message and error, so handleResult receives a parsed JsonObject instead.
            val result = if (response.data != null) {
                ApiResult(
                    buildGson(defaultGsonOptions()).fromJson(response.data as String, JsonObject::class.java),
                    response.code,
                    response.message,
                    response.error
                )
            } else {
                ApiResult(null, response.code, response.message, response.error)
            }
            // When dataOrNull yields null, neither login variant is called.
            dataOrNull<JsonObject>(RequestHelper.handleResult(result, true))
                ?.let { data ->
                    var launch: suspend (JsonObject, String) -> Unit = { ijMessageElementData: JsonObject, s: String ->
                        requestWxLogin(
                            this@WXEntryActivity, ijMessageElementData,
                            s
                        )
                    }
                    // 绑定页或账号管理页已打开时绑定第三方账号，否则第三方登录
                    (asFishesApplication().findActivityByClass(BindThirdActivity::class.java)
                        ?: asFishesApplication().findActivityByClass(AccountManagerActivity::class.java))?.let {
                        launch =
                            { ijMessageElementData: JsonObject, s: String ->
                                requestOssLogin(
                                    this@WXEntryActivity, ijMessageElementData,
                                    s
                                )
                            }
                    }

                    // Both variants receive the token JsonObject and the fixed string "wechat".
                    launch(data, "wechat")
                }
            hideLoadingDialog()
        }
    }

}
