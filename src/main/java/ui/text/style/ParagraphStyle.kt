package ui.text.style

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

/**
 * Paragraph styling configuration to control the entire paragraph such as text aligning or line
 * height overriding.
 *
 * @param textAlign The alignment of the text within the lines of the paragraph.
 *
 * Default is [TextAlign.Unspecified].
 *
 * @param textDirection The algorithm to be used to resolve the final text direction:
 * Left To Right or Right To Left for text layout. See [TextDirection] for more information.
 *
 * Default is [TextDirection.Unspecified].
 *
 * @param lineHeight Line height for the paragraph in [TextUnit] unit, e.g. SP or EM. Must not be
 * negative.
 *
 * Default is [TextUnit.Unspecified].
 *
 * @param textIndent The configuration used to indent the paragraph text.
 *
 * See: [TextIndent] for configuration and its visual effect.
 *
 * Default is null.
 *
 * @param platformStyle Platform specific [ParagraphStyle] parameters.
 *
 * @param lineHeightStyle The configuration that controls behavior of the lineHeight property.
 *
 * See: [LineHeightStyle] for configuration and its visual effect.
 * Default is null.
 *
 * @param lineBreak Configuration that determines the line breaking strategy and
 * word break applied to text.
 *
 * See: [LineBreak] for configuration and its visual effect.
 *
 * Default is [LineBreak.Unspecified].
 *
 * @param hyphens Controls automatic hyphenation behaviour.
 *
 * See: [Hyphens] for configuration options.
 *
 * Default is [Hyphens.Unspecified].
 *
 * @param textMotion The configuration to set the text motion to prefer animation or stability.
 *
 * See [TextMotion] for options.
 *
 * Default is null.
 */
data class ParagraphStyle(
    val textAlign: TextAlign = TextAlign.Unspecified,
    val textDirection: TextDirection = TextDirection.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndent? = null,
    val platformStyle: PlatformParagraphStyle? = null,
    val lineHeightStyle: LineHeightStyle? = null,
    val lineBreak: LineBreak = LineBreak.Unspecified,
    val hyphens: Hyphens = Hyphens.Unspecified,
    val textMotion: TextMotion? = null,
) {
    /**
     * Unspecified is exempt from the sign test. Any other line height with a negative value makes
     * construction throw IllegalStateException, because check is used rather than require.
     */
    init {
        check(lineHeight == TextUnit.Unspecified || lineHeight.value >= 0) {
            "lineHeight can't be negative (${lineHeight.value})"
        }
    }

    /**
     * Merge with other [ParagraphStyle] if it is not null.
     *
     * @param other the other [ParagraphStyle]
     * @return the new [ParagraphStyle] that represents the result of this [ParagraphStyle] merging
     * with the [other] if it is not null; or this [ParagraphStyle] untouched if [other] is null
     *
     * @see merge
     */
    operator fun plus(other: ParagraphStyle?): ParagraphStyle {
        // A null operand returns this very instance, so adding null allocates nothing.
        if (other == null) return this
        // Specified fields of other win, and unspecified or null fields keep this style's values.
        // Platform styles go through mergePlatformStyle, and the result may be this same instance
        // when other adds nothing new.
        return this.merge(
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion
        )
    }
}
