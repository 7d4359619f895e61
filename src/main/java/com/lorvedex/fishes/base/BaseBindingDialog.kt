package com.lorvedex.fishes.base

import android.content.Context
import com.ixnenor.common.dialog.CommonBindingDialog
import core.Themes
import g2.g_2

/**
 * Uses Themes.dialog unless the caller passes another theme.
 */
open abstract class BaseBindingDialog<T : g_2>(context: Context, themeResId: Int = Themes.dialog) :
    CommonBindingDialog<T>(context, themeResId)
