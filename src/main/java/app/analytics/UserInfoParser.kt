/*
 * Turns the user-info JSON string kept by UserSession into a UserInfo or a JsonObject, using the
 * parser built by ResponseHandler.
 */
package app.analytics

import com.google.gson.JsonObject
import com.lorvedex.fishes.network.entitys.UserInfo
import app.network.ResponseHandler

object UserInfoParser {
    @JvmStatic
    fun getCurrentUserInfo(): UserInfo? {
        // Returns null without parsing when no user info is stored.
        return UserSession.getUserInfo()?.parseUserInfo()
    }

    @JvmStatic
    fun String.parseUserInfo(): UserInfo {
        return ResponseHandler.build(ResponseHandler.createBuilder()).fromJson(this, UserInfo::class.java)
    }

    @JvmStatic
    fun getCurrentUserJson(): JsonObject? {
        return ResponseHandler.build(ResponseHandler.createBuilder()).fromJson(UserSession.getUserInfo(), JsonObject::class.java)
    }
}
