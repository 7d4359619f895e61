package app.network

import app.request.ApiRequest
import app.request.RequestParams
import app.request.emptyParams
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixnenor.common.network.entity.AbstractEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends an [ApiRequest] and turns its answer into an [ApiResult]; also the one place the app's
 * Gson comes from.
 */
object ResponseHandler {
    private val noError = Throwable("no error")
    private val gson: Gson by lazy { createGson() }

    /** The error of a result that has none. */
    fun errorSentinel(): Throwable = noError

    /** The Gson that parses answers for [owner] (one shared instance). */
    fun gsonFor(@Suppress("UNUSED_PARAMETER") owner: Any?): Gson = gson

    fun defaultConfig(): GsonBuilder = GsonBuilder()

    fun createBuilder(): GsonBuilder = defaultConfig()

    fun gsonBuilder(): GsonBuilder = defaultConfig()

    fun createGson(builder: GsonBuilder = defaultConfig()): Gson = builder.create()

    fun build(builder: GsonBuilder): Gson = builder.create()

    fun parser(gson: Gson): Gson = gson

    fun wrap(gson: Gson): Gson = gson

    /**
     * Code 0 or the entity's own code for a parsed answer; the HTTP status with data null for an
     * error status; Int.MAX_VALUE with the exception when no answer could be read.
     */
    suspend fun <T> request(
        api: ApiRequest<T>,
        params: RequestParams = emptyParams(),
        fields: RequestParams = emptyParams()
    ): TypedResult<T> = withContext(Dispatchers.IO) {
        try {
            api.newCall(params, fields).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful) {
                    TypedResult(null, response.code, noError, body, null)
                } else {
                    val data: Any? = if (api.responseType == String::class.java) body
                    else gson.fromJson<Any>(body, api.responseType)
                    TypedResult(data, (data as? AbstractEntity)?.code ?: 0, noError, body, null)
                }
            }
        } catch (e: Exception) {
            TypedResult(null, Int.MAX_VALUE, e, null, null)
        }
    }

    fun <T> handle(result: TypedResult<T>): T? = result.entity()

    @Suppress("UNCHECKED_CAST")
    fun <T> handle(result: ApiResult): T? = result.data as T?

    fun <T> unwrap(result: TypedResult<T>): T? = result.entity()

    fun <T> toEntity(result: TypedResult<T>): T? = result.entity()

    fun <T> dataOrNull(result: TypedResult<T>): T? = result.entity()

    @Suppress("UNCHECKED_CAST")
    fun <T> dataOrNull(result: ApiResult): T? = result.data as T?
}

fun createGson(builder: GsonBuilder = ResponseHandler.defaultConfig()): Gson = ResponseHandler.createGson(builder)

@JvmName("buildGsonOf")
fun buildGson(builder: GsonBuilder): Gson = ResponseHandler.build(builder)

fun GsonBuilder.buildGson(): Gson = ResponseHandler.build(this)

fun gsonConfig(): GsonBuilder = ResponseHandler.defaultConfig()

fun gsonSettings(): GsonBuilder = ResponseHandler.defaultConfig()

fun defaultGsonOptions(): GsonBuilder = ResponseHandler.defaultConfig()
