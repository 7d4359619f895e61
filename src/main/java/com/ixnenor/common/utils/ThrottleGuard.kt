/*
 * Throttles actions per receiver: ActionThrottle decides by the receiver's hashCode and an
 * interval in milliseconds whether block or cant runs. runIfAllowed uses a 1000 ms window and
 * drops refused calls silently.
 */
package com.ixnenor.common.utils

/**
 * 执行前进行判断，通过后更新时间戳
 */
fun <T : Any> T.runIfAllowed(interval: Int = 1000, force: Boolean = false, block: (T) -> Unit) {
    canAction(interval, force, block) { }
}

/**
 * 执行前进行判断，通过后更新时间戳，否则调用[cant]
 */
fun <T : Any> T.canAction(
    interval: Int,
    force: Boolean,
    block: T.() -> Unit,
    cant: T.() -> Unit
) {
    // With force the window restarts even when the call is refused, so repeated forced calls keep
    // blocking.
    if (ActionThrottle.tryAcquireFor(this, interval, force)) {
        block()
    } else {
        cant()
    }
}

/**
 * [runIfAllowed] on [target].
 */
fun <T : Any> runIfAllowed(target: T, block: (T) -> Unit) = target.runIfAllowed(block = block)

/**
 * The throttle above, for callers that name the file.
 */
object ThrottleGuard {
    fun <T : Any> runIfAllowed(target: T, block: (T) -> Unit) = target.runIfAllowed(block = block)
}
