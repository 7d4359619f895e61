/*
 * Describes a signed-in user whose alias list records each login method; the getters below pick
 * entries out of that list by their domain value.
 */
package com.lorvedex.fishes.network.entitys

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserInfo(
        val userno: String, //中心用户Id
        val usertype: String, //用户的类型
        val nickname: String, //中心的昵称
        val userlevel: String, //用户的级别
        val gender: String, //性别
        val hasc: String, //所在的行政区域
        val avatar: String, //头像的URL
        private val admin: Int,

        @SerializedName(ALIAS_FIELD)
        val alias: List<Alias>,

        @Expose(deserialize = false) val accessToken: String
) {
    companion object {
        const val MOBILE_LOGIN = "mobile"
        const val THIRD_LOGIN_WX = "wechat"
        const val THIRD_LOGIN_QQ = "qq"

        /**
         * Feeds the SerializedName on alias, so it must match the JSON key.
         */
        const val ALIAS_FIELD = "alias"
        const val LOGIN_TYPE = "domain"
    }

    data class Alias(
            val loginname: String, //登录的信息，可能是手机号，或者第三方登录的openId等
            val domain: String,//登录信息的类型，mobile：手机登录，wechat：微信登陆
            val displayName: String
    )

    fun isSystemAdmin() = admin == 1

    //手机号登陆的信息
    val mobile: String? get() {
        // Only the first mobile alias counts; null when none exists or the list is empty.
        return alias.firstOrNull { it.domain == MOBILE_LOGIN }?.loginname
    }

    //微信登陆的信息
    val weixin: Alias? get() {
        return alias.firstOrNull { it.domain == THIRD_LOGIN_WX }
    }

    //QQ登陆的信息
    val qq: Alias? get() {
        return alias.firstOrNull { it.domain == THIRD_LOGIN_QQ }
    }

    fun hasThirdLogin(): Boolean {
        // True when any alias is wechat or qq; a mobile-only account gives false.
        return alias.any { it.domain in arrayOf(THIRD_LOGIN_WX, THIRD_LOGIN_QQ) }
    }
}
