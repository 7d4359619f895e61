package app.analytics

import android.app.Activity
import android.content.Context
import android.util.Log
import app.base.BaseApplication
import classifier.model.findLatestModelDir
import com.lorvedex.fishes.FishesApplication
import com.lorvedex.fishes.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What must be ready before the first screen after the splash: an unpacked recognition model. */
object StartupGate {
    /** Unpacks the bundled model on the first start (off the main thread). */
    suspend fun awaitReady(context: Context) {
        withContext(Dispatchers.IO) {
            try {
                context.findLatestModelDir()
            } catch (e: Exception) {
                Log.e("StartupGate", "no recognition model", e)
            }
        }
    }
}

/** Web pages open in the app's language: resolveUrl adds the language parameter. */
class UrlConfig(private val context: Context) {
    fun resolveUrl(url: String): String = LocaleHelper(context).appendLanguageParam(url)
}

fun getUrlConfig(): UrlConfig = UrlConfig(BaseApplication.getContext())

/** The live page of the one-tap login SDK, when it is one of the app's activities. */
fun findLoginAuthActivity(): BaseActivity? =
    FishesApplication.instance.findActivityByClass(Activity::class.java)
        ?.takeIf { it.javaClass.name.startsWith("com.mobile.auth.gatewayauth") } as? BaseActivity
