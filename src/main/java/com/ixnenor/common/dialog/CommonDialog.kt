/*
 * Base AppCompatDialog that exposes an insets controller for its window, created on the first
 * getWindowHelper call and reused after.
 */
package com.ixnenor.common.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class CommonDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId)  {
    private val windowHelper: Lazy<WindowInsetsControllerCompat> = lazy { createWindowHelper(this) }

    companion object {
        /**
         * Both window accesses are asserted non-null, so this fails if the dialog has no window.
         */
        private fun  createWindowHelper(dialog: CommonDialog): WindowInsetsControllerCompat {
            return WindowCompat.getInsetsController(dialog.window!!, dialog.window!!.decorView)
        }
    }

    fun getWindowHelper(): WindowInsetsControllerCompat {

        return windowHelper.value
    }
}
