/*
 * Keeps the signed-in user's access token, user-info JSON and user number in the "USER_SP"
 * preferences file, separate from AppSettings' file. The file is opened lazily, and every write
 * uses commit().
 */
package app.analytics

import android.content.SharedPreferences
import com.lorvedex.fishes.FishesApplication
import com.ixnenor.common.utils.SharedPrefsUtils

object UserSession {
    private val prefsLazy = lazy { createPrefs() }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    @JvmStatic
    fun clearAll() {
        // Removes every key in this file, so isLoggedIn returns false afterwards. AppSettings is
        // untouched.
        prefs.edit().clear().commit()
    }

    @JvmStatic
    fun getAccessToken(): String? {
        return prefs.getString("AccessToken", null)
    }

    @JvmStatic
    fun setAccessToken(value: String) {
        prefs.edit().putString("AccessToken", value).commit()
    }

    @JvmStatic
    fun getUserInfo(): String? {
        return prefs.getString("UserInfo", null)
    }

    @JvmStatic
    fun setUserInfo(value: String) {
        prefs.edit().putString("UserInfo", value).commit()
    }

    @JvmStatic
    fun getUserNo(): String {
        return prefs.getString("UserNo", "0")!!
    }

    @JvmStatic
    fun setUserNo(value: String) {
        prefs.edit().putString("UserNo", value).commit()
    }

    @JvmStatic
    fun isLoggedIn(): Boolean {
        val token = getAccessToken()
        // An empty saved token counts as logged out, the same as having no token.
        return !token.isNullOrEmpty()
    }

    private fun createPrefs(): SharedPreferences {
        return SharedPrefsUtils.getPrefs(FishesApplication.instance, "USER_SP")
    }
}
