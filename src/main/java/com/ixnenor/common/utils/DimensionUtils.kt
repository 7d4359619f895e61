package com.ixnenor.common.utils

import app.base.unwrapValue

// 尺寸工具

/**
 * dp to pixel
 */
fun Number.dpToPx(): Number {
    val screen = ScreenHelper.getScreenInfo()
    // For example, 16 dp at density 2.75 gives 44.0 before unwrapValue; !! throws if it returns
    // null.
    return unwrapValue(toDouble().times(screen.density))!!
}

/**
 * [dpToPx] for callers that name the file.
 */
object DimensionUtils {
    fun dpToPx(dp: Number): Number = dp.dpToPx()

    fun px(dp: Number): Number = dp.dpToPx()
}
