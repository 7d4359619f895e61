/*
 * Adapts a paged response to BasePageResponseEntity by reading items, total and the last-page flag
 * from the nested PageEntity, giving null, -1 and false when it is absent.
 */
package com.lorvedex.fishes.network.entitys

import com.ixnenor.common.network.entity.BasePageResponseEntity

class PageResponseEntity<T> : BasePageResponseEntity<T>() {

    private var data: PageEntity<T>? = null

    override var lastData: List<T>?
        get() = data?.data
        protected set(value) = Unit

    override val total: Int
        get() = data?.getTotalCount() ?: -1

    override var isLast: Boolean
        get() = data?.isLast() ?: 0 == 1
        protected set(value) = Unit

    /**
     * Gives the next page number, such as 3 after page 2, or null once the last page is flagged.
     */
    fun newPage(page: Int): Int? {
        return if (isLast) null else page + 1
    }

}
