package com.ixnenor.common.network.entity

/**
 * HTTP请求返回的公共结构：code、msg 与 data
 */
open class BaseResponseEntity<T> : AbstractEntity() {
    /**
     * 数据
     */
    open val data: T? = null
}
