package app.base

import android.os.Build

object ApiLevelCompat {
    /** Fails unless the device runs API 24 (LocaleList) or later. */
    fun ensure() = check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { "API ${Build.VERSION.SDK_INT} < 24" }
}
