package app.locale

import android.os.Build
import java.util.Locale

/** Where the app reads the user's locales from, and how it turns a language tag into a Locale. */
interface LocaleProvider {
    val localeList: AppLocaleList

    fun toLocale(tag: String): Locale
}

/** The provider of this device: the cached system list from API 24, else the default locale. */
object LocaleProviderHolder {
    private val provider: LocaleProvider by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) CachedLocaleListProvider() else DefaultLocaleProvider()
    }

    fun get(): LocaleProvider = provider
}

/** The user's locales in order of preference. */
class AppLocaleList(val locales: List<AppLocale>) {
    operator fun get(index: Int): AppLocale = locales[index]
}

object LocaleLog {
    fun tag(): String = "Locale"
}

object LocaleUtils {
    /** The BCP-47 tag of [locale], e.g. "zh-Hans-CN". */
    fun toTag(locale: Locale): String = locale.toLanguageTag()
}
