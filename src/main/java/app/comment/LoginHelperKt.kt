/*
 * Runs the third-party sign-in and account-binding flows that follow a login by a social platform.
 * onQqLogin and onWxLogin convert the platform's JSONObject into a Gson JsonObject and show a
 * loading dialog around a suspending server request. From there, requestOssLogin leads through
 * handleWxBind and finishBindFlow to saveUserInfo, and requestWxLogin leads through finishWxLogin
 * to handleLoginResult. handleLoginResult either opens phone binding or, through onLoginSuccess,
 * closes the login screens and stores the session. Every parse goes through parseUserInfo, which
 * also writes the raw JSON into UserSession.
 */
package app.comment

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.analytics.UserInfoParser
import app.analytics.UserSession
import app.api.ApiClient
import app.api.FishesApiService
import app.api.RequestHelper
import com.lorvedex.fishes.base.BaseActivity
import app.events.buildIntent
import app.network.ResponseHandler
import app.screen.EdgeToEdgeActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorvedex.fishes.app.wxapi.WXEntryActivity
import com.lorvedex.fishes.asFishesApplication
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.ui.activity.BindPhoneActivity
import com.lorvedex.fishes.ui.activity.BindThirdActivity
import com.lorvedex.fishes.ui.activity.ChangeBindingActivity
import com.lorvedex.fishes.ui.activity.LoginOtherActivity
import com.lorvedex.fishes.ui.activity.OSSLoginMaskActivity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.launch
import org.json.JSONObject

fun handleLoginResult(activity: EdgeToEdgeActivity, info: JsonObject) {
    // Only the presence of the "domain" key picks the branch, not its value.
    if (info.has("domain")) {
        activity.startActivity(
            activity.buildIntent(BindPhoneActivity::class.java) {
                // The extra "TAG1" holds a one-element JSON array string, e.g. {"domain":"x"}
                // becomes [{"domain":"x"}].
                putExtra("TAG1", JsonArray().run {
                    add(info)
                    toString()
                })
            })
    } else {
        onLoginSuccess(activity, info)
    }
}

fun onLoginSuccess(activity: EdgeToEdgeActivity, info: JsonObject) {
    // Each lookup may return null when that screen is not open, and it is then skipped; the mask
    // screen is closed with releaseAndFinish instead of finish.
    activity.asFishesApplication().findActivityByClass(OSSLoginMaskActivity::class.java)
        ?.releaseAndFinish()
    activity.asFishesApplication().findActivityByClass(LoginOtherActivity::class.java)?.finish()
    activity.asFishesApplication().findActivityByClass(BindPhoneActivity::class.java)?.finish()
    // parseUserInfo stores the full response JSON in UserSession before the token and user number
    // are stored from the parsed fields.
    parseUserInfo(info).run {
        UserSession.setAccessToken(accessToken)
        UserSession.setUserNo(userno)
        // BindThirdActivity is opened only when the parsed user has no third-party login, and the
        // user info is dispatched in both cases.
        if (!hasThirdLogin()) {
            activity.startActivity(activity.buildIntent(BindThirdActivity::class.java))
        }
        activity.asFishesApplication().dispatchUserInfo(this)
    }
}

fun finishIfWxEntry(activity: Activity) {
    if (activity is WXEntryActivity) {
        activity.finish()
    }
}

fun finishWxLogin(activity: EdgeToEdgeActivity, entity: JsonObject?) {
    // A null entity skips login handling, but a WXEntryActivity is still finished.
    entity?.run {
        activity.lifecycleScope.launch {
            handleLoginResult(
                activity, this@run
            )
        }
    }
    finishIfWxEntry(activity)
}

fun finishBindFlow(activity: EdgeToEdgeActivity, info: JsonObject) {
    activity.asFishesApplication().findActivityByClass(BindThirdActivity::class.java)?.finish()
    activity.asFishesApplication().findActivityByClass(ChangeBindingActivity::class.java)?.finish()
    saveUserInfo(activity, info)
}

/**
 * Fields in result replace same-named fields in the stored user JSON, e.g. stored
 * {"nick":"a","phone":"1"} merged with {"phone":"2"} gives {"nick":"a","phone":"2"}. When there is
 * no current user JSON, nothing is saved or notified.
 */
fun saveUserInfo(context: Context, result: JsonObject) {
    UserInfoParser.getCurrentUserJson()?.run {
        for (i in result.entrySet()) {
            this.add(i.key, i.value)
        }
        context.asFishesApplication()
            .notifyUserInfoChanged(parseUserInfo(this))
    }
}

fun onQqLogin(activity: BaseActivity, result: JSONObject) {
    activity.lifecycleScope.launch {
        // Round-trips through a string to turn the org.json object into a Gson JsonObject; a null
        // parse result makes this!! throw.
        ResponseHandler.parser(ResponseHandler.createGson())
            .fromJson(result.toString(), JsonObject::class.java).run {
                activity.showLoadingDialog()
                requestOssLogin(activity, this!!, "qq")
                activity.hideLoadingDialog()
            }
    }
}

/**
 * info must contain "access_token" and "openid", or asString fails on the missing value; the token
 * is sent as "code". The unwrapped result, possibly null, goes to handleWxBind.
 */
suspend fun requestOssLogin(activity: EdgeToEdgeActivity, info: JsonObject, domain: String) {
    handleWxBind(
        activity, ResponseHandler.handle(
            RequestHelper.requestWithResult(
                FishesApiService.ApiDefaults.bindAlias(
                    ApiClient.getApiService(), mapOf(
                        "domain" to domain,
                        "code" to info.get("access_token").asString,
                        "openid" to info.get("openid").asString
                    )
                )
            )
        ).unaryPlus()
    )
}

fun handleWxBind(activity: EdgeToEdgeActivity, entity: JsonObject?) {
    entity?.run {
        activity.lifecycleScope.launch {
            finishBindFlow(activity, entity)
        }
    }
    finishIfWxEntry(activity)
}

fun onWxLogin(activity: BaseActivity, result: JSONObject) {
    activity.lifecycleScope.launch {
        ResponseHandler.parser(ResponseHandler.createGson())
            .fromJson(result.toString(), JsonObject::class.java).run {
                activity.showLoadingDialog()
                requestWxLogin(activity, this!!, "qq")
                activity.hideLoadingDialog()
            }
    }
}

/**
 * Same request shape as requestOssLogin, but through thirdLogin, and the result goes to
 * finishWxLogin.
 */
suspend fun requestWxLogin(activity: EdgeToEdgeActivity, info: JsonObject, domain: String) {
    finishWxLogin(
        activity, ResponseHandler.handle(
            RequestHelper.requestWithResult(
                FishesApiService.ApiDefaults.thirdLogin(
                    ApiClient.getApiService(), params = mapOf(
                        "domain" to domain,
                        "code" to info.get("access_token").asString,
                        "openid" to info.get("openid").asString
                    )
                )
            )
        ).unaryPlus()
    )
}

fun parseUserInfo(info: JsonObject): UserInfo {
    return with(UserInfoParser) { info.toString().also {
        UserSession.setUserInfo(
            it
        )
    }.parseUserInfo() }
}
