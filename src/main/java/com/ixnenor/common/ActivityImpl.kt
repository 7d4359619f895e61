/*
 * Wraps a base context in one whose configuration carries the app's saved language, as the
 * ContextAttacher implementation. attach reads the stored language from the "MyPreferences"
 * preferences and turns it into a Locale through LocaleHelper. It then writes that locale into the
 * configuration and builds a new context from it.
 */
package com.ixnenor.common

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.LocaleList
import app.analytics.AppSettings
import app.analytics.LocaleHelper
import app.base.ApiLevelCompat
import app.screen.ContextAttacher
import com.ixnenor.common.utils.SharedPrefsUtils

class ActivityImpl : ContextAttacher {
    companion object {
        const val DEFAULT_VALUE = "com.ixnenor.common.ActivityImpl"

        private fun createLocaleContext(newBase: Context): LocaleHelper {
            return LocaleHelper(newBase)
        }
        private fun getLocaleContext(
            lazyLocaleContext: Lazy<LocaleHelper>,
        ): LocaleHelper {
            return lazyLocaleContext.value
        }
        private fun createPreferences(
            newBase: Context,
        ): SharedPreferences {
            return SharedPrefsUtils.getPrefs(newBase, "MyPreferences")
        }

        private fun getPreferences(
            lazyPreferences: Lazy<SharedPreferences>,
        ): SharedPreferences {
            return lazyPreferences.value
        }
    }

    // Returns a context whose configuration uses the language stored in the preferences.
    override fun attach(newBase: Context): Context {
        val resources = newBase.resources
        val configuration = resources.configuration

        // Both helpers are wrapped in lazy but forced straight away by the getters below, so each
        // is created once per attach call.
        val lazyLocaleContext = lazy { createLocaleContext(newBase) }
        val lazyPreferences = lazy { createPreferences(newBase) }

        val language = getLocaleContext(lazyLocaleContext).localeFor(
            with(AppSettings) { getPreferences(lazyPreferences).readLanguage() }
        )

        // From API 24 the locale goes in as a one-element LocaleList, which also becomes the
        // process-wide default list. Older versions only accept a single Locale through setLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ApiLevelCompat.ensure()
            val locales = LocaleList(language)
            LocaleList.setDefault(locales)
            configuration.setLocales(locales)
        } else {
            configuration.setLocale(language)
        }

        return newBase.createConfigurationContext(configuration)
    }
}
