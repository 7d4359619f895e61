/*
 * Routes the Z0 and O0 callbacks into visibleResume, which calls the overridable onVisible only
 * when the page is not hidden.
 */
package com.ixnenor.common.fragment

import androidx.fragment.app.Fragment

/**
 * 封装Fragment常用功能
 */
open class CommonFragment : Fragment() {
    override fun Z0() {
        super.Z0()
        visibleResume()
    }

    /**
     * 页面显示时触发
     */
    open fun onVisible() {}

    /**
     * 页面未隐藏时触发[onVisible]
     */
    fun visibleResume(isInHidden: Boolean = o0()) {
        if (!isInHidden) {
            onVisible()
        }
    }

    override fun O0(hidden: Boolean) {
        super.O0(hidden)
        visibleResume(hidden)
    }
}
