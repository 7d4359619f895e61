package com.ixnenor.common.utils

import app.base.BaseApplication

/**
 * 屏幕工具类
 *
 * 用于获取屏幕信息
 */
abstract class ScreenHelper {
    /**
     * The class is abstract and has no state; only this companion is used.
     */
    companion object {
        /**
         * 获取屏幕信息
         */
        fun getScreenInfo(): Screen {
            // Nothing is cached; each call builds a new Screen from the application context's
            // current display metrics.
            val displayMetrics = BaseApplication.getContext().resources.displayMetrics
            return Screen(
                width =  displayMetrics.widthPixels,
                height =  displayMetrics.heightPixels,
                densityDpi =  displayMetrics.densityDpi,
                density =  displayMetrics.density,
                scaledDensity =  displayMetrics.scaledDensity
            )
        }
    }

    /**
     * 屏幕信息的data类
     *
     * @property width 屏幕宽度（像素）
     * 设备屏幕的宽度，以像素为单位。这是一个整数值，代表屏幕的横向分辨率。
     *
     * @property height 屏幕高度（像素）
     * 设备屏幕的高度，以像素为单位。这是一个整数值，代表屏幕的纵向分辨率。
     *
     * @property densityDpi 屏幕每英寸点数（DPI）
     * 屏幕的像素密度，即每英寸上的点数。
     *
     * @property density 屏幕密度
     * 屏幕的逻辑密度，即每个密度无关像素（dp）对应的物理像素数。这是一个浮点数，用于将dp单位转换为像素。
     *
     * @property scaledDensity 字体缩放密度
     * 字体缩放密度，用于计算字体大小。这是一个浮点数，通常与屏幕密度相同，但在某些设备上可能有所不同。
     */
    data class Screen(
        val width: Int,
        val height: Int,
        val densityDpi: Int,
        val density: Float,
        val scaledDensity: Float
    )
}
