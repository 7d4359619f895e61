// Stand-in for Compose's units (working): Dp (density-independent pixels), TextUnit (sp or em,
// or Unspecified) and Density.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    /** Pixels for the given display density. */
    fun toPx(density: Float): Float = value * density
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

enum class TextUnitType { Unspecified, Sp, Em }

data class TextUnit(val value: Float, val type: TextUnitType) {
    companion object {
        val Unspecified = TextUnit(0f, TextUnitType.Unspecified)
    }
}

val TextUnit.isUnspecified: Boolean get() = type == TextUnitType.Unspecified

val Int.sp: TextUnit get() = TextUnit(toFloat(), TextUnitType.Sp)
val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)

interface Density {
    val density: Float
    val fontScale: Float
}
