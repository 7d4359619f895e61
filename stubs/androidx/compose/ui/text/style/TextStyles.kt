// Stand-in for Compose's text style values (plain): TextDecoration, TextAlign, TextDirection,
// LineBreak, Hyphens, TextIndent, TextMotion and LineHeightStyle, compared by value.
package androidx.compose.ui.text.style

import androidx.compose.ui.unit.TextUnit

@JvmInline
value class TextDecoration(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        val Left = TextAlign(1)
        val Right = TextAlign(2)
        val Center = TextAlign(3)
        val Justify = TextAlign(4)
        val Start = TextAlign(5)
        val End = TextAlign(6)
        val Unspecified = TextAlign(Int.MIN_VALUE)
    }
}

@JvmInline
value class TextDirection(val value: Int) {
    companion object {
        val Ltr = TextDirection(1)
        val Rtl = TextDirection(2)
        val Content = TextDirection(3)
        val ContentOrLtr = TextDirection(4)
        val ContentOrRtl = TextDirection(5)
        val Unspecified = TextDirection(Int.MIN_VALUE)
    }
}

@JvmInline
value class LineBreak(val mask: Int) {
    companion object {
        val Simple = LineBreak(1)
        val Heading = LineBreak(2)
        val Paragraph = LineBreak(3)
        val Unspecified = LineBreak(Int.MIN_VALUE)
    }
}

@JvmInline
value class Hyphens(val value: Int) {
    companion object {
        val None = Hyphens(1)
        val Auto = Hyphens(2)
        val Unspecified = Hyphens(Int.MIN_VALUE)
    }
}

/**
 * Both indents default to TextUnit.Unspecified here. In Compose they default to 0.sp, so
 * TextIndent.None there equals TextIndent(0.sp, 0.sp), which it does not here.
 */
data class TextIndent(val firstLine: TextUnit = TextUnit.Unspecified, val restLine: TextUnit = TextUnit.Unspecified) {
    companion object {
        val None = TextIndent()
    }
}

class TextMotion private constructor(private val linearity: Int, private val subpixelTextPositioning: Boolean) {
    override fun equals(other: Any?) =
        other is TextMotion && other.linearity == linearity && other.subpixelTextPositioning == subpixelTextPositioning

    override fun hashCode() = 31 * linearity + subpixelTextPositioning.hashCode()

    companion object {
        val Static = TextMotion(2, false)
        val Animated = TextMotion(1, true)
    }
}

/** How line height is placed around the text: alignment as a fraction of the space, and trim. */
data class LineHeightStyle(val alignment: Float, val trimFirstLineTop: Boolean, val trimLastLineBottom: Boolean)
