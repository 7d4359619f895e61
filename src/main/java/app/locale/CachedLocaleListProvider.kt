/*
 * Supplies the app's locale list from the system default LocaleList, converting it into AppLocale
 * entries and caching the result until the default list object changes. Both cache fields are read
 * and written under one lock so they always describe the same list. Tag parsing logs an error when
 * the tag resolves to undetermined, but still returns that locale.
 */
package app.locale

import android.os.LocaleList
import android.util.Log
import java.util.ArrayList
import java.util.Locale

class CachedLocaleListProvider : LocaleProvider {
    private val lock = Any()

    /**
     * The system list the cache was built from, compared by identity and not by contents.
     */
    private var cachedLocaleList: LocaleList? = null
    private var cachedLocales: AppLocaleList? = null

    override val localeList: AppLocaleList
        get() {
            val list = LocaleList.getDefault()
            synchronized(lock) {
                val cached = cachedLocales

                // Rebuild only when the default list instance has changed
                if (cached != null && list === cachedLocaleList) {
                    return cached
                }

                val size = list.size()
                val locales = ArrayList<AppLocale>(size)
                for (i in 0 until size) {
                    locales.add(AppLocale(list[i]))
                }

                val new = AppLocaleList(locales)
                cachedLocaleList = list
                cachedLocales = new

                return new
            }
        }

    override fun toLocale(tag: String): Locale {
        val locale = Locale.forLanguageTag(tag)
        // forLanguageTag gives "und" when the tag cannot be parsed, for example "en_US" with an
        // underscore.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                LocaleLog.tag(),
                "The language tag $tag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }
}
