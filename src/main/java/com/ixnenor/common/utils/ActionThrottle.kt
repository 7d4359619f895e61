/*
 * Keeps one lazily built insertion-ordered map from integer key to the time before which an action
 * is refused. tryAcquire checks and advances that time, and tryAcquireFor keys any object by
 * hashCode, so objects with equal hashCode share a slot.
 */
package com.ixnenor.common.utils

import java.util.Date

object ActionThrottle {
    /**
     * 缓存
     */
    private val cache by lazy { createCache() }

    private fun getCache(): LinkedHashMap<Int, Date> {
        return cache
    }

    /**
     * 是否允许执行
     */
    fun tryAcquire(key: Int, interval: Int, force: Boolean): Boolean {
        var flag = false
        getCache().run {
            val date = get(key)
            if (date == null) {
                put(key, Date(System.currentTimeMillis() + interval))
                flag = true
            } else {
                val now = Date()
                // Allowed only once the stored time has passed; force moves the deadline even on a
                // refused call, e.g. interval 1000 blocks again for a full second from now.
                flag = date.before(now)
                if (flag || force) {
                    date.time = now.time + interval
                }
            }
        }
        return flag
    }

    /**
     * 尝试锁定
     */
    fun tryAcquireFor(obj: Any, interval: Int, force: Boolean) = tryAcquire(obj.hashCode(), interval, force)

    /**
     * 插入新条目时，最旧的条目若已过期则被移除
     */
    private class DateCache : LinkedHashMap<Int, Date>(20, 0.75F) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Date>): Boolean {
            // Runs after each put: the oldest entry is removed only if already expired, so live
            // entries are never dropped and the map may grow past 20.
            return eldest.value.before(Date())
        }
    }

    /**
     * 创建缓存
     */
    private fun createCache(): DateCache {
        return DateCache()
    }
}
