/*
 * Base for data-binding dialog fragments with a default style and the Themes.dialog theme;
 * getDialogWindow is null while no dialog exists.
 */
package com.lorvedex.fishes.base

import android.view.Window
import com.ixnenor.common.dialog.CommonBindingDialogFragment
import app.resources.Themes
import androidx.databinding.ViewDataBinding

abstract class BaseBindingDialogFragment<T : ViewDataBinding>(style: Int = 1, theme: Int = Themes.dialog):
    CommonBindingDialogFragment<T>(style, theme) {
    fun getDialogWindow(): Window? {
        return dialog?.window
    }
}
