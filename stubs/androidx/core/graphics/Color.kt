// Stand-in for androidx.core:core-ktx String.toColorInt.
@file:JvmName("ColorKt")
package androidx.core.graphics

import android.graphics.Color

fun String.toColorInt(): Int = Color.parseColor(this)
