/*
 * Exposes app-wide values stored in the "MyPreferences" SharedPreferences file as typed getters
 * and setters, each bound to one fixed key. The preferences object is created lazily on first
 * access through the application instance, which must already exist by then, and is then reused.
 * Every setter writes with commit(), which saves synchronously and blocks the calling thread until
 * the write finishes.
 */
package app.analytics

import android.content.SharedPreferences
import com.lorvedex.fishes.FishesApplication
import com.ixnenor.common.utils.SharedPrefsUtils

object AppSettings {
    private val prefsLazy = lazy { createPrefs() }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    @JvmStatic
    fun getOldVersion(): Int {
        return prefs.getInt("old_version", 0)
    }

    @JvmStatic
    fun getContactUs(): String {
        return prefs.getString("contact_us", "")!!
    }

    @JvmStatic
    fun setContactUs(value: String) {
        prefs.edit().putString("contact_us", value).commit()
    }

    @JvmStatic
    fun getGuide(): String? {
        return prefs.getString("GUIDE", null)
    }

    @JvmStatic
    fun setGuide(value: String) {
        prefs.edit().putString("GUIDE", value).commit()
    }

    @JvmStatic
    fun getLanguage(): String {
        return prefs.readLanguage()
    }

    /**
     * This is a member extension, so it is callable only where AppSettings is in scope as a
     * receiver, such as in getLanguage. An empty string means no language was saved.
     */
    fun SharedPreferences.readLanguage(): String {
        return getString("LanguageApp", "")!!
    }

    @JvmStatic
    fun getLocationInfo(): String {
        return prefs.getString("location_info", "")!!
    }

    @JvmStatic
    fun getPrivacy(): String? {
        return prefs.getString("Privacy", null)
    }

    @JvmStatic
    fun setPrivacy(value: String) {
        prefs.edit().putString("Privacy", value).commit()
    }

    /**
     * Push counts as enabled when the key has never been written.
     */
    @JvmStatic
    fun isPushEnabled(): Boolean {
        return prefs.getBoolean("push_enable", true)
    }

    @JvmStatic
    fun setPushEnabled(value: Boolean) {
        prefs.edit().putBoolean("push_enable", value).commit()
    }

    @JvmStatic
    fun setRecognizeRate(value: Int) {
        prefs.edit().putInt("recognise_rate", value).commit()
    }

    /**
     * Returns 70 until a value is saved, for example by AppConfigLoader after it reads the
     * server's rate entry.
     */
    @JvmStatic
    fun getRecognizeRate(): Int {
        return prefs.getInt("recognise_rate", 70)
    }

    /**
     * Each type gets its own key, so type "fish" reads "search_history_keys_fish". The default
     * "[]" is an empty JSON array string.
     */
    @JvmStatic
    fun getSearchHistory(type: String): String {
        return prefs.getString("search_history_keys_" + type, "[]")!!
    }

    @JvmStatic
    fun setSearchHistory(type: String, value: String) {
        prefs.edit().putString("search_history_keys_" + type, value).commit()
    }

    @JvmStatic
    fun getTestIp(): String? {
        return prefs.getString("test_ip", null)
    }

    @JvmStatic
    fun setTestIp(ip: String) {
        prefs.edit().putString("test_ip", ip).commit()
    }

    private fun createPrefs(): SharedPreferences {
        return SharedPrefsUtils.getPrefs(FishesApplication.instance, "MyPreferences")
    }
}
