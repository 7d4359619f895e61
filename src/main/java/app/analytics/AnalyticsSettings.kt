package app.analytics

import android.app.Application
import app.base.BaseApplication
import com.lorvedex.fishes.network.entitys.Language
import java.util.Locale

/**
 * The analytics setup of the process: the channel the build is distributed through (also the
 * agent tag in the User-Agent) and the language the app shows.
 */
class AnalyticsSettings private constructor() {
    private var channel: String? = null

    fun initAnalytics(application: Application, channel: String) {
        this.channel = channel
    }

    fun channel(): String = channel ?: ChannelConfig.channelPair().second

    fun getAgentTag(): String = channel()

    companion object {
        private val settings = AnalyticsSettings()

        fun getInstance(): AnalyticsSettings = settings

        fun instance(): AnalyticsSettings = settings

        /** The language labels are shown in: zh_Hans, zh_Hant, ja or en (LocaleHelper). */
        fun currentLanguage(): Language {
            val key = LocaleHelper(BaseApplication.getContext()).resolveLanguageTag()
            return Language(key, Locale.forLanguageTag(key.replace('_', '-')).displayName, true)
        }
    }
}
