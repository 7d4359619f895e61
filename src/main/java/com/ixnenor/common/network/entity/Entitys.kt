/*
 * Unary plus on nullable responses: +entity gives its data or lastData, or null when the entity
 * itself is null.
 */
package com.ixnenor.common.network.entity

/**
 * 快速获取BaseResponseEntity中的data
 */
inline operator fun <T> BaseResponseEntity<T>?.unaryPlus(): T? {
    return this?.data
}

/**
 * 快速获取BasePageResponseEntity的lastData
 */
inline operator fun <T> BasePageResponseEntity<T>?.unaryPlus(): List<T>? {
    return this?.lastData
}
