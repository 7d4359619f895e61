package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request line and the status and time of its answer (debug builds only add it). */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d("Api", "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("Api", "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms)")
        return response
    }
}
