package com.ixnenor.common.network.entity

import com.google.gson.annotations.SerializedName

/**
 * HTTP请求返回的多布局公共字段
 */
open class AbstractEntity {
    /**
     * 状态码
     */
    open val code: Int? = 0

    /**
     * 提示信息
     */
    @SerializedName(value = "MSG", alternate = ["msg", "message"])
    private var hintMessage: String? = null

    /**
     * 提示信息
     */
    val msg: String
        get() = hintMessage.orEmpty()
}
