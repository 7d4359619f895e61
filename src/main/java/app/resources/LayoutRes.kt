package app.resources

import com.lorvedex.fishes.app.R

/** String ids shared by several screens (also reached as BaseStrings and CommonStrings). */
object LayoutRes {
    const val a = R.string.a
    const val c = R.string.c
    const val cancel = R.string.cancel
    const val category_all = R.string.category_all
    const val end_message = R.string.end_message
    const val permissionTitle = R.string.permission_title
    const val permissionMessage = R.string.permission_message
}
