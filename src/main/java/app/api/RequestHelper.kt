/*
 * Supplies the API layer's configuration and result handling: the environment's base URL with a
 * test-IP flag, the timeout, per-request headers, and post-processing of results. Session, device
 * agent and screen info are computed once lazily, while headers are rebuilt on each call from the
 * current login state. requestWithResult runs ResponseHandler.request, passes the result through
 * handleResult, which logs errors, reacts to 401 by logging out and optionally logging in again,
 * and toasts any server message, and then converts it to a typed result.
 */
package app.api

import android.os.Build
import android.util.Base64
import app.analytics.AnalyticsSettings
import app.analytics.AppSettings
import app.analytics.UserSession
import app.config.BuildInfo
import app.network.ApiResult
import app.network.ResponseHandler
import app.network.TypedResult
import app.network.typed
import app.request.emptyParams
import app.request.ApiRequest
import app.request.RequestParams
import com.lorvedex.fishes.logoutIfLoggedIn
import com.lorvedex.fishes.relogin
import com.lorvedex.fishes.network.entitys.LocationWrapper
import com.ixnenor.common.network.entity.AbstractEntity
import com.ixnenor.common.utils.ScreenHelper
import com.ixnenor.common.utils.ToastUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

internal object RequestHelper {
    private val sessionLazy = lazy {
        getEnvironment()
    }

    /**
     * ApiClient applies this value to connect, read and write timeouts alike.
     */
    private val timeoutSeconds =
        if (BuildInfo.isDebug) {
            25L
        } else {
            12L
        }
    private val userAgentLazy = lazy {
        buildDeviceAgent()
    }
    private val screenInfoLazy = lazy {
        buildScreenInfo()
    }

    /**
     * Base64.DEFAULT adds line breaks every 76 characters and a trailing newline; trimming and
     * stripWhitespace remove them so the header value stays on one line.
     */
    fun createBasicAuth(userNo: String): String {
        val auth = "$userNo:${UserSession.getAccessToken()}:fishes"
        val authBytes = auth.toByteArray(Charsets.UTF_8)
        val authEncoded = String(Base64.encode(authBytes, Base64.DEFAULT), Charsets.UTF_8)
        return "Basic ${stripWhitespace(authEncoded.trim { it <= ' ' })}"
    }

    /**
     * A user not logged in gets no Authorization header and an empty user number, which
     * buildUserAgent then leaves out.
     */
    fun buildHeaders(): MutableMap<String, String> {
        val isLogin = UserSession.isLoggedIn()
        val userNo = if (isLogin) {
            UserSession.getUserNo()
        } else {
            ""
        }

        return mutableMapOf<String, String>().apply {
            this["User-Agent"] = buildUserAgent(isLogin, userNo)
            this["Accept"] = "application/json"
            if (isLogin) {
                this.set("Authorization", createBasicAuth(userNo))
            }
        }
    }

    /**
     * The Boolean half of the pair decides whether ApiClient may replace this URL with the stored
     * test IP.
     */
    private fun getEnvironment(): Pair<BaseUrl, Boolean> {
        // Environments 0 and 1 use the remote host; any other value uses the local server
        val baseUrl = when (BuildInfo.environment) {
            0 -> {
                BaseUrl("https://api.anglerhub.example")
            }
            1 -> {
                BaseUrl("https://api.anglerhub.example")
            }
            else -> {
                BaseUrl("http://192.168.1.116:10002")
            }
        }

        return baseUrl to BuildInfo.useTestIp
    }

    /**
     * Cached after the first call, so later changes to the build environment values are not seen.
     */
    fun getSession() = sessionLazy.value

    fun getTimeout(): Long {
        return timeoutSeconds
    }

    fun getScreenInfo() = screenInfoLazy.value

    fun getUserAgentPrefix() = userAgentLazy.value

    fun ApiResult.isUnauthorized() = code == 401

    fun ApiResult.isSuccess() = code == 0

    /**
     * Codes 0 and Int.MAX_VALUE are returned unchanged, with their error printed unless it is the
     * sentinel; every other code comes back with its data cleared.
     */
    fun handleResult(retVal: ApiResult, loginIfUnauthorized: Boolean): ApiResult {
        if (retVal.code in arrayOf(0, Int.MAX_VALUE)) {
            if (retVal.error != ResponseHandler.errorSentinel()) {
                retVal.error.printStackTrace()
            }
            return retVal
        }

        if (retVal.isUnauthorized()) {
            logoutIfLoggedIn()
            if (loginIfUnauthorized) {
                relogin()
            }
        } else {
            // The message comes from an AbstractEntity payload; other non-null data yields none;
            // with null data the raw body is parsed as AbstractEntity, and a parse failure also
            // yields none.
            val data = when {
                retVal.data is AbstractEntity -> retVal.data.msg
                retVal.data != null -> null
                else -> try {
                    ResponseHandler.gsonFor(ResponseHandler.errorSentinel()).fromJson(
                        retVal.body, AbstractEntity::class.java
                    ).msg
                } catch (e: Exception) {
                    null
                }
            }

            if (!data.isNullOrEmpty()) {
                ToastUtils.showToast(data)
            }
        }

        // Code, error and body are kept so callers can still inspect the failure.
        return ApiResult(null, retVal.code, retVal.error, retVal.body)
    }

    /**
     * A null input gives an empty string.
     */
    fun stripWhitespace(str: String?): String {
        var reStr = ""
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        if (str != null) {
            val m: Matcher = p.matcher(str)
            reStr = m.replaceAll("")
        }
        return reStr
    }

    /**
     * Example: a 1080 by 1920 screen gives "1080*1920;Scale/2.00"; the scale part is fixed.
     */
    fun buildScreenInfo(): String {
        val screenInfo = ScreenHelper.getScreenInfo()
        return "${screenInfo.width}*${screenInfo.height};Scale/2.00"
    }

    /**
     * Manufacturer "Acme" with model "X1" gives "Acme X1", while model "Acme X1" stays as is; the
     * parenthesis left open here is closed by buildUserAgent.
     */
    private fun buildDeviceAgent(): String {
        val model: String = Build.MODEL
        val manufacturer: String = Build.MANUFACTURER
        val deviceInfo = when {
            model.contains(manufacturer) -> model
            else -> "$manufacturer $model"
        }

        return "fishes/3.0.0(Android ${Build.VERSION.RELEASE};$deviceInfo;"
    }

    /**
     * Assembles prefix, agent tag, ";" and screen info, then ";location" when present, ";userNo"
     * when logged in, and a closing ")".
     */
    private fun buildUserAgent(isLogin: Boolean, userNo: String): String {
        val userAgent = StringBuilder(getUserAgentPrefix())
            .append(AnalyticsSettings.getInstance().getAgentTag())
            .append(";")
            .append(getScreenInfo())

        // Only the first part of the split location string is used.
        val location = LocationWrapper.splitLocationWrapper(AppSettings.getLocationInfo())[0]

        if (!location.isNullOrEmpty()) {
            userAgent.append(";")
                .append(location)
                .append("")
        }

        when {
            // The first branch leaves the builder unchanged.
            !isLogin -> userAgent
            else -> userAgent.append(";").append(userNo)
        }

        return userAgent.append(")").toString()
    }

    /**
     * params and fields default to empty, and a 401 triggers a fresh login unless
     * loginIfUnauthorized is false.
     */
    suspend fun <T> requestWithResult(
        api: ApiRequest<T>,
        params: RequestParams = emptyParams(),
        fields: RequestParams = emptyParams(),
        loginIfUnauthorized: Boolean = true
    ): TypedResult<T> {
        return handleResult(
            ResponseHandler.request(api, params, fields), loginIfUnauthorized
        ).typed()
    }

    suspend fun <T> request(api: ApiRequest<T>): TypedResult<T> = requestWithResult(api)

    @JvmName("isSuccessOf")
    fun isSuccess(result: ApiResult) = result.isSuccess()

    fun cleanAllNotifies(service: FishesApiService) = service.cleanAllNotifies()
}
