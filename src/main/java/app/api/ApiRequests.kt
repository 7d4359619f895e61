package app.api

import app.analytics.AppSettings
import app.config.BuildInfo
import app.network.ApiResult
import app.network.TypedResult
import app.network.entityOrThrow
import app.request.ApiRequest

/** A base address of the API. */
class BaseUrl(val url: String) {
    /** The address requests go to: the test_ip setting (without its last slash) when it applies. */
    fun getBaseUrl(): String =
        (if (BuildInfo.useTestIp) AppSettings.getTestIp()?.takeIf { it.isNotEmpty() }?.trimEnd('/') else null) ?: url
}

typealias ApiEnvironment = BaseUrl

/** The session's base address and whether the test_ip setting may replace it. */
fun getServerConfig(): Pair<BaseUrl, Boolean> = RequestHelper.getSession()

/**
 * Sends the request. With showError or refresh false a 401 answer only logs out, without opening
 * the login screen.
 */
suspend fun <T> ApiRequest<T>.requestWithResult(showError: Boolean = true, refresh: Boolean = true): TypedResult<T> =
    RequestHelper.requestWithResult(this, loginIfUnauthorized = showError && refresh)

suspend fun <T> requestWithResult(api: ApiRequest<T>): TypedResult<T> = api.requestWithResult()

/** Sends the request and throws when no entity came back. */
suspend fun <T> ApiRequest<T>.requestWithResultOrThrow(): TypedResult<T> =
    requestWithResult().also { it.entityOrThrow() }

suspend fun <T> ApiRequest<T>.request(): TypedResult<T> = requestWithResult()
@JvmName("requestOf")
suspend fun <T> request(api: ApiRequest<T>): TypedResult<T> = api.requestWithResult()
suspend fun <T> ApiRequest<T>.execute(): TypedResult<T> = requestWithResult()
suspend fun <T> ApiRequest<T>.awaitResult(): TypedResult<T> = requestWithResult()
@JvmName("awaitResultOf")
suspend fun <T> awaitResult(api: ApiRequest<T>): TypedResult<T> = api.requestWithResult()
suspend fun <T> ApiRequest<T>.awaitResponse(): TypedResult<T> = requestWithResult()
suspend fun <T> ApiRequest<T>.changeGsonResult(): TypedResult<T> = requestWithResult()
suspend fun <T> ApiRequest<T>.asRequest(): TypedResult<T> = requestWithResult()
suspend fun <T> apiCall(api: ApiRequest<T>): TypedResult<T> = api.requestWithResult()

/** Code 0: the server answered and reported success (callers use both as success tests). */
fun ApiResult.isSuccess() = RequestHelper.isSuccess(this)
fun ApiResult.isSuccessful() = RequestHelper.isSuccess(this)

/** The same test as RequestHelper's member ApiResult.isUnauthorized(). */
fun ApiResult.isUnauthorized() = code == 401

@JvmName("isSuccessOf")
fun isSuccess(result: ApiResult) = result.isSuccess()

@JvmName("isUnauthorizedOf")
fun isUnauthorized(result: ApiResult) = result.isUnauthorized()
