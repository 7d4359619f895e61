package app.resources

import com.lorvedex.fishes.app.R

/** Theme ids: dialog is the default theme of the app's dialogs. */
object Themes {
    const val dialog = R.style.CommonDialog
}
