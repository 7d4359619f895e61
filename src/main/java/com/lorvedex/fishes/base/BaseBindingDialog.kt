/*
 * Base for data-binding dialogs that only supplies Themes.dialog as the default theme to
 * CommonBindingDialog.
 */
package com.lorvedex.fishes.base

import android.content.Context
import com.ixnenor.common.dialog.CommonBindingDialog
import app.resources.Themes
import androidx.databinding.ViewDataBinding

open abstract class BaseBindingDialog<T : ViewDataBinding>(context: Context, themeResId: Int = Themes.dialog) :
    CommonBindingDialog<T>(context, themeResId)
