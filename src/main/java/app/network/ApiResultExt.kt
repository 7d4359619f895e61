/*
 * Reads the entity back out of a TypedResult. Each variant over TypedResult goes through entity()
 * or entityOrThrow(), so changing those two changes every alias; only dataOrNull(ApiResult) casts
 * data itself. entity() is an unchecked cast of an erased T, so a wrong T fails where the value is
 * used, not here.
 */
package app.network

import com.ixnenor.common.network.entity.BaseResponseEntity

/*
 * The unwrap family: each hands back the entity a TypedResult<T> was parsed into, T, the nullable
 * forms null when the request failed, the OrThrow forms an IllegalStateException instead.
 */

@Suppress("UNCHECKED_CAST")
fun <T> TypedResult<T>.entity(): T? = data as T?

fun <T> TypedResult<T>.entityOrThrow(): T =
    entity() ?: throw IllegalStateException("request failed: code $code${message?.let { ", $it" } ?: ""}", error)

/**
 * Aliases of entity(): null for a failed request, and the raw body for a request declared with
 * String.
 */
fun <T> TypedResult<T>.handle(): T? = entity()
fun <T> TypedResult<T>.handleEntity(): T? = entity()
fun <T> TypedResult<T>.handleResponse(): T? = entity()
fun <T> TypedResult<T>.requestHandler(): T? = entity()
fun <T> TypedResult<T>.onSuccess(): T? = entity()
fun <T> TypedResult<T>.extract(): T? = entity()
fun <T> TypedResult<T>.fetch(): T? = entity()
fun <T> TypedResult<T>.responseEntity(): T? = entity()
fun <T> TypedResult<T>.toEntity(): T? = entity()
fun <T> TypedResult<T>.toResponseEntity(): T? = entity()
fun <T> TypedResult<T>.toResponse(): T? = entity()
fun <T> TypedResult<T>.unwrap(): T? = entity()
fun <T> TypedResult<T>.unwrapBase(): T? = entity()
fun <T> TypedResult<T>.getBaseEntity(): T? = entity()
fun <T> TypedResult<T>.dataOrNull(): T? = entity()

/**
 * Aliases of entityOrThrow(). For a 404 with no message they throw IllegalStateException("request
 * failed: code 404"). A parsed entity carrying its own error code is still returned, since only
 * null data throws.
 */
fun <T> TypedResult<T>.unwrapPage(): T = entityOrThrow()
fun <T> TypedResult<T>.requirePage(): T = entityOrThrow()
fun <T> TypedResult<T>.getBasePageListEntity(): T = entityOrThrow()
fun <T> TypedResult<T>.dataOrThrow(): T = entityOrThrow()
fun <T> TypedResult<T>.getOrThrow(): T = entityOrThrow()
fun <T> TypedResult<T>.requireData(): T = entityOrThrow()
fun <T> TypedResult<T>.toBody(): T = entityOrThrow()

/** The data inside the envelope, for a request declared as BaseResponseEntity<D>. */
fun <D> TypedResult<BaseResponseEntity<D>>.responseOrNull(): D? = entity()?.data

fun <T> bodyOf(result: TypedResult<T>): T? = result.entity()

fun <T> bodyOrThrow(result: TypedResult<T>): T = result.entityOrThrow()

/**
 * The extension dataOrNull() above compiles to the same static method taking a TypedResult, so
 * this one needs its own JVM name; Java callers see it as dataOrNullOf.
 */
@JvmName("dataOrNullOf")
fun <T> dataOrNull(result: TypedResult<T>): T? = result.entity()

@Suppress("UNCHECKED_CAST")
fun <T> dataOrNull(result: ApiResult): T? = result.data as T?
