package app.screen

import android.content.Context

/**
 * Wraps the base context of the application and of every activity (ActivityImpl applies the
 * app's language), so resources come out in that language.
 */
interface ContextAttacher {
    fun attach(newBase: Context): Context

    fun attachContext(newBase: Context): Context = attach(newBase)
}
