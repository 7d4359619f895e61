/*
 * Holds one page of list data read by Gson, accepting several JSON key spellings for the items,
 * the last-page flag and the total count.
 */
package com.lorvedex.fishes.network.entitys

import com.google.gson.annotations.SerializedName

class PageEntity<T> {

    @SerializedName(value = "DATA", alternate = ["list", "rows"])
    var data: List<T>? = null
        private set

    /**
     * Kept as an Int, and PageResponseEntity treats only 1 as the last page.
     */
    @SerializedName(value = "LAST", alternate = ["isLast", "islast"])
    private var isLast = 0

    @SerializedName(value = "TOTAL", alternate = ["count", "total"])
    private val totalCount = -1

    fun getTotalCount(): Int {
        return totalCount
    }

    fun isLast(): Int {
        return isLast
    }
}
