package app.network

import com.ixnenor.common.network.entity.AbstractEntity

/**
 * One finished request: the parsed entity (null when the request failed), the code (the entity's
 * code, the HTTP status when the server answered with an error status, Int.MAX_VALUE when no
 * answer came), the error (ResponseHandler.errorSentinel() when there was none) and the raw body.
 */
open class ApiResult(
    val data: Any?,
    val code: Int,
    val error: Throwable,
    val body: String?,
    message: String? = null
) {
    constructor(data: Any?, code: Int, message: String?, error: Throwable) :
            this(data, code, error, null, message)

    /** The given message, else the entity's msg, else the error's message. */
    val message: String? = message ?: (data as? AbstractEntity)?.msg?.takeIf { it.isNotEmpty() }
    ?: error.takeIf { it !== ResponseHandler.errorSentinel() }?.message
}

/**
 * An [ApiResult] that remembers the entity type T its request was declared with, so the unwrap
 * family hands back T without a cast at the call site.
 */
class TypedResult<out T>(data: Any?, code: Int, error: Throwable, body: String?, message: String?) :
    ApiResult(data, code, error, body, message)

fun <T> ApiResult.typed(): TypedResult<T> {
    @Suppress("UNCHECKED_CAST")
    return this as? TypedResult<T> ?: TypedResult(data, code, error, body, message)
}
