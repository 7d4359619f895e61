/*
 * Adds paging fields to the shared response: a total count read from TOTAL_COUNT or totalCount, -1
 * when absent, plus lastData and isLast, which only subclasses may set.
 */
package com.ixnenor.common.network.entity

import com.google.gson.annotations.SerializedName

/**
 * HTTP请求用于分页的多布局公共字段
 */
open class BasePageResponseEntity<T> : AbstractEntity() {
    /**
     * 总数量
     */
    @SerializedName(value = "TOTAL_COUNT", alternate = ["totalCount"])
    open val total: Int = -1

    /**
     * 最后一页的数据
     */
    open var lastData: List<T>? = null
        protected set

    /**
     * 是否是最后一页
     */
    open var isLast: Boolean = false
        protected set
}
