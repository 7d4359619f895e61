package com.ixnenor.common.utils

object ObjectHelper {
    /** The value itself. */
    fun <T> identity(value: T): T = value
}
