package app.binding

import android.os.Binder

/**
 * Binder that carries a [Map] payload.
 */
class MapBinder(
    val map: Map<*, *>
) : Binder()
