package app.analytics

import android.content.pm.PackageManager
import app.base.BaseApplication

/** The Umeng app key and distribution channel, from the manifest's UMENG_APPKEY/UMENG_CHANNEL. */
object ChannelConfig {
    fun channelPair(): Pair<String, String> {
        val context = BaseApplication.getContext()
        val meta = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return (meta?.getString("UMENG_APPKEY") ?: "") to (meta?.getString("UMENG_CHANNEL") ?: "official")
    }
}
