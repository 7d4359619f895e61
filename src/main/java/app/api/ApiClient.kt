/*
 * Builds one Retrofit service object lazily and exposes it under many accessor names, all of which
 * lead to the same lazily built value. On first use the base URL is picked from the session pair:
 * the stored test IP when the pair's flag is true and that IP is non-empty, otherwise the
 * session's URL. The OkHttp client follows redirects, keeps cookies in an in-memory store keyed by
 * cookie name, resolves hosts with IPv4 addresses first, and applies one timeout to connect, read
 * and write.
 */
package app.api

import app.analytics.AppSettings
import app.config.BuildInfo
import app.network.LoggingInterceptor
import app.request.ApiRequest
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal abstract class ApiClient {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first callers still build only
         * one client and service.
         */
        private val apiServiceLazy = lazy {
            // Example: with the flag true and a stored test IP of "", takeIf gives null and the
            // session URL is used.
            val baseUrl =
                (if (RequestHelper.getSession().second) {
                    AppSettings.getTestIp()?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }) ?: RequestHelper.getSession().first.url

            val clientBuilder = OkHttpClient.Builder()
                .followRedirects(true)
                .cookieJar(CookieStore())
                .dns(HostResolver())

            if (BuildInfo.isDebug) {
                clientBuilder.addInterceptor(LoggingInterceptor())
            }

            // The timeout is 25 seconds in debug builds and 12 otherwise.
            val timeoutSeconds = RequestHelper.getTimeout()
            val client = clientBuilder
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()

            // Retrofit asks call adapter factories in the order they were added, so
            // ApiRequest.Factory gets the first chance at each method's return type before the
            // RxJava2 factory.
            Retrofit.Builder().baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(ApiRequest.Factory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FishesApiService::class.java)
        }

        fun getInstance(): FishesApiService = apiServiceLazy.value

        // The other names callers reach the service by.
        val instance get() = Services
        /**
         * instance and default return the delegating object below; the other accessors return the
         * built service itself.
         */
        val default get() = Services
        val apiService get() = getInstance()
        val service get() = getInstance()

        /**
         * Without the JvmName this function would clash on the JVM with the getter generated for
         * the apiService property.
         */
        @JvmName("apiServiceOf")
        fun getApiService() = getInstance()

        @JvmName("serviceOf")
        fun getService() = getInstance()

        fun apiService() = getInstance()
        fun service() = getInstance()
        fun get() = getInstance()
    }

    /** The service itself, also reachable under the names callers use for it. */
    internal object Services : FishesApiService by getInstance() {
        /**
         * The delegate is fetched when this object is first initialised, so touching Services also
         * builds the service.
         */
        val apiService get() = getInstance()
        val service get() = getInstance()
        val client get() = getInstance()
        val api get() = getInstance()

        @JvmName("apiServiceOf")
        fun getApiService() = getInstance()

        @JvmName("serviceOf")
        fun getService() = getInstance()

        fun service() = getInstance()
        fun api() = getInstance()
    }

    internal class CookieStore : CookieJar {

        /**
         * Keyed by name alone, so a cookie from any host replaces an earlier one with the same
         * name.
         */
        val cookies = HashMap<String, Cookie>()

        /**
         * Both methods lock this instance, since OkHttp may save and load cookies from different
         * threads.
         */
        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookies.forEach {
                this.cookies[it.name] = it
            }
        }

        /**
         * Only stored cookies that match the request url are sent; cookie expiry is not checked.
         */
        @Synchronized
        override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
            return ArrayList<Cookie>(cookies.size).apply {
                cookies.entries.forEach {
                    // Cookie.matches compares the cookie's domain, path and secure flag against
                    // the request URL.
                    if (it.value.matches(url)) add(it.value)
                }
            }
        }
    }

    internal class HostResolver : Dns {
        override fun lookup(hostname: String): MutableList<InetAddress> {
            // An empty hostname is rejected before reaching the system resolver.
            if (hostname.isEmpty())
                throw UnknownHostException("hostname == null")
            try {
                val result = arrayListOf<InetAddress>()
                // IPv4 addresses are put in front so they are tried first
                InetAddress.getAllByName(hostname).forEach {
                    // Inserting at index 0 reverses the IPv4 order: a lookup of [v4a, v6, v4b]
                    // yields [v4b, v4a, v6].
                    if (it is Inet4Address) {
                        result.add(0, it)
                    } else {
                        result.add(it)
                    }
                }
                return result
            } catch (e: NullPointerException) {
                // The NullPointerException is rethrown as UnknownHostException, the type a Dns
                // lookup failure is expected to have, with the original kept as its cause.
                val unknownHostException = UnknownHostException("Broken system behaviour")
                unknownHostException.initCause(e)
                throw unknownHostException
            }
        }
    }
}
