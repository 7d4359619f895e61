package app.request

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

typealias RequestParams = Map<String, Any>

fun emptyParams(): RequestParams = emptyMap()

/**
 * What a FishesApiService method returns: the request Retrofit built, not yet sent, and the
 * entity type its answer is parsed into. ResponseHandler.request sends it.
 */
class ApiRequest<T>(
    private val call: Call<T>,
    private val callFactory: okhttp3.Call.Factory,
    val responseType: Type
) {
    /**
     * A fresh call each time, so one ApiRequest may be sent again. params are added to the query
     * and fields to the form body.
     */
    fun newCall(params: RequestParams = emptyParams(), fields: RequestParams = emptyParams()): okhttp3.Call {
        val original = call.request()
        val url = original.url.newBuilder().apply {
            params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
        }.build()
        var body = original.body
        if (fields.isNotEmpty()) {
            body = FormBody.Builder().apply {
                (original.body as? FormBody)?.let { form ->
                    for (i in 0 until form.size) addEncoded(form.encodedName(i), form.encodedValue(i))
                }
                fields.forEach { (key, value) -> add(key, value.toString()) }
            }.build()
        }
        return callFactory.newCall(original.newBuilder().url(url).method(original.method, body).build())
    }

    /** The Retrofit call adapter for service methods declared to return ApiRequest<T>. */
    class Factory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != ApiRequest::class.java) return null
            val type = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, ApiRequest<Any>> {
                override fun responseType(): Type = type

                override fun adapt(call: Call<Any>): ApiRequest<Any> = ApiRequest(call, retrofit.callFactory(), type)
            }
        }
    }
}
