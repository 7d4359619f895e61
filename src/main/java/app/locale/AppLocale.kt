/*
 * Wraps a java.util.Locale so that equality, hashing and the string form all go through the
 * language tag from LocaleUtils, while the tag constructor and current go through
 * LocaleProviderHolder.
 */
package app.locale

import java.util.Locale

class AppLocale(val locale: Locale) {
    val languageTag: String
        get() = LocaleUtils.toTag(locale)

    constructor(languageTag: String) : this(LocaleProviderHolder.get().toLocale(languageTag))

    override fun equals(other: Any?): Boolean {
        if (other !is AppLocale) {
            return false
        }

        if (this === other) {
            return true
        }

        // Two instances are equal when their tags match even if the Locale objects differ, and
        // hashCode uses the same tag so the two stay consistent.
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object {
        val current: AppLocale
            get() = LocaleProviderHolder.get().localeList[0]
    }
}
