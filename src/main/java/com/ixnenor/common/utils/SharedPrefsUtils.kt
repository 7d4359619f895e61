/*
 * Opens the named SharedPreferences file in MODE_PRIVATE, and the abstract class only holds this
 * companion helper.
 */
package com.ixnenor.common.utils

import android.content.Context
import android.content.SharedPreferences

abstract class SharedPrefsUtils {
    companion object {
        fun getPrefs(ctx: Context, name: String?): SharedPreferences {
            return ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }
}
