/*
 * Supplies a one-entry locale list, built fresh on every read from the JVM default Locale, and
 * parses tags with Locale.forLanguageTag, logging an error but still returning the locale when it
 * is undetermined.
 */
package app.locale

import android.util.Log
import java.util.Locale

class DefaultLocaleProvider : LocaleProvider {
    override val localeList: AppLocaleList
        get() = AppLocaleList(listOf(AppLocale(Locale.getDefault())))

    override fun toLocale(tag: String): Locale {
        val locale = Locale.forLanguageTag(tag)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                LocaleLog.tag(),
                "The language tag $tag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return locale
    }
}
