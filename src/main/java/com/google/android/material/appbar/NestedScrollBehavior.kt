/*
 * Extends the AppBarLayout behavior and, at construction, registers a CanDragCallback whose check
 * returns false for every AppBarLayout passed to it.
 */
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet

class NestedScrollBehavior
@JvmOverloads
constructor(
        context: Context,
        attributeSet: AttributeSet? = null
) : AppBarLayout.Behavior(context, attributeSet) {
    /**
     * 初始化时，设置不能拖动
     */
    init {
        A0(CanDragCallback())
    }

    class CanDragCallback:AppBarLayout.Behavior.a_2(){

        override fun a(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

}
