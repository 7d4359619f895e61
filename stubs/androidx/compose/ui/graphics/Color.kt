// Stand-in for Compose's Color (working): an ARGB colour, e.g. Color(0xFF959595).
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: Long) {
    fun toArgb(): Int = value.toInt()

    val isSpecified: Boolean get() = value != UNSPECIFIED

    companion object {
        private const val UNSPECIFIED = 0x1_0000_0000L
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(UNSPECIFIED)
    }
}
