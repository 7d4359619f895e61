/*
 * Works out the app's language tag and applies a locale to a Resources configuration.
 * resolveLanguageTag prefers the tag stored in AppSettings and otherwise maps the first system
 * locale to zh_Hans, zh_Hant, ja or en; appendLanguageParam adds that tag to a URI as a language
 * query parameter.
 */
package app.analytics

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LocaleHelper(private val context: Context) {

    companion object {
        private val CHINA_COUNTRY: String = Locale.SIMPLIFIED_CHINESE.country.lowercase()
    }

    fun resolveLanguageTag(): String {
        var resultTag = AppSettings.getLanguage()
        if (resultTag.isNullOrEmpty()) {
            val currentLocal = ConfigurationCompat.getLocales(context.resources.configuration)[0]!!
            resultTag = when (currentLocal.language) {
                Locale.SIMPLIFIED_CHINESE.language -> {
                    // A Chinese locale whose country contains CN, such as zh-CN, gives zh_Hans;
                    // any other Chinese country, such as zh-TW, gives zh_Hant.
                    if (currentLocal.country.contains(
                            Locale.SIMPLIFIED_CHINESE.country, ignoreCase = true
                        )
                    ) "zh_Hans" else "zh_Hant"
                }
                "ja" -> "ja"
                else -> "en"
            }
        }
        return resultTag
    }

    fun applyLocale(
        context: Context,
        language: String,
        resource: Resources = context.resources,
        config: Configuration = resource.configuration
    ) {
        val locale = localeFor(language)
        // Apply to configuration that we pass in
        config.setLocale(locale)

        resource.updateConfiguration(config, null)
    }

    fun localeFor(language: String): Locale {
        return Locale.CHINA
    }

    fun appendLanguageParam(uri: String): String {
        val languageTag = resolveLanguageTag()
        // Uses & when the URI already has a query, so a/x?p=1 becomes a/x?p=1&language=en.
        return "${uri}${if (uri.contains("?")) "&" else "?"}language=${languageTag}"
    }

}
