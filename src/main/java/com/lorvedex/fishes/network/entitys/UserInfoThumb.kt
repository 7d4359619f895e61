/*
 * Short user summary; Gson fills name from the JSON key NAME, name or nickName.
 */
package com.lorvedex.fishes.network.entitys

import com.google.gson.annotations.SerializedName

data class UserInfoThumb(
        val id: String, //id
        @SerializedName(value = "NAME", alternate = ["name", "nickName"])
        val name: String, //名称
        val avatar: String //头像地址
)
