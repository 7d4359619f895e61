package ui.text.style

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * The default value for [ParagraphStyle.lineHeight] used by [resolveDefaults].
 */
private val DefaultLineHeight = TextUnit.Unspecified

/**
 * Merge with the given style properties.
 *
 * @param textAlign The alignment of the text within the lines of the paragraph.
 * @param textDirection The algorithm to be used to resolve the final text direction:
 * Left To Right or Right To Left for text layout. See [TextDirection] for more information.
 * @param lineHeight Line height for the paragraph in [TextUnit] unit, e.g. SP or EM.
 * @param textIndent The configuration used to indent the paragraph text.
 * See: [TextIndent] for configuration and its visual effect.
 * @param platformStyle Platform specific [ParagraphStyle] parameters.
 * @param lineHeightStyle The configuration that controls behavior of the lineHeight property.
 * See: [LineHeightStyle] for configuration and its visual effect.
 * @param lineBreak Configuration that determines the line breaking strategy and word break applied
 * to the text. See: [LineBreak] for configuration and its visual effect.
 * @param hyphens Controls automatic hyphenation behaviour. See: [Hyphens] for configuration.
 * @param textMotion The configuration to set the text motion to prefer animation or stability.
 * See [TextMotion] for options.
 * @return the new [ParagraphStyle] that represents the result of this [ParagraphStyle] merging
 * with other params if used by this new [ParagraphStyle]; otherwise, this [ParagraphStyle]
 * untouched.
 *
 */
fun ParagraphStyle.merge(
    textAlign: TextAlign,
    textDirection: TextDirection,
    lineHeight: TextUnit,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak,
    hyphens: Hyphens,
    textMotion: TextMotion?
): ParagraphStyle {
    // Every argument is either unspecified, null or equal to the current value, so the merged
    // style would equal this. Returning this skips the allocation. The platformStyle comparison
    // relies on the value-based equals of PlatformParagraphStyle.
    if (
        (textAlign == TextAlign.Unspecified || textAlign == this.textAlign) &&
        (lineHeight.isUnspecified || lineHeight == this.lineHeight) &&
        (textIndent == null || textIndent == this.textIndent) &&
        (textDirection == TextDirection.Unspecified || textDirection == this.textDirection) &&
        (platformStyle == null || platformStyle == this.platformStyle) &&
        (lineHeightStyle == null || lineHeightStyle == this.lineHeightStyle) &&
        (lineBreak == LineBreak.Unspecified || lineBreak == this.lineBreak) &&
        (hyphens == Hyphens.Unspecified || hyphens == this.hyphens) &&
        (textMotion == null || textMotion == this.textMotion)
    ) {
        return this
    }

    // Each argument overrides only when specified. For example, textAlign Unspecified merged onto
    // Center keeps Center. The new instance runs the init check again, so a negative lineHeight
    // argument throws here.
    return ParagraphStyle(
        textAlign =
            if (textAlign != TextAlign.Unspecified) textAlign else this.textAlign,
        textDirection =
            if (textDirection != TextDirection.Unspecified) textDirection
            else this.textDirection,
        lineHeight = if (lineHeight.isUnspecified) this.lineHeight else lineHeight,
        textIndent = textIndent ?: this.textIndent,
        platformStyle = mergePlatformStyle(platformStyle),
        lineHeightStyle = lineHeightStyle ?: this.lineHeightStyle,
        lineBreak = if (lineBreak != LineBreak.Unspecified) lineBreak else this.lineBreak,
        hyphens = if (hyphens != Hyphens.Unspecified) hyphens else this.hyphens,
        textMotion = textMotion ?: this.textMotion,
    )
}

/**
 * When either side is null the other one is returned, and when both are null the result is null.
 */
internal fun ParagraphStyle.mergePlatformStyle(
    platformStyle: PlatformParagraphStyle?
): PlatformParagraphStyle? {
    return if (this.platformStyle == null) {
        platformStyle
    } else if (platformStyle == null) {
        this.platformStyle
    } else {
        // PlatformParagraphStyle.merge returns its argument, so the incoming style replaces this
        // one wholesale rather than field by field.
        this.platformStyle.merge(platformStyle)
    }
}

/**
 * Resolve all properties of this [ParagraphStyle] and set the
 * default values where necessary.
 *
 * @param density used to resolve the text direction
 *
 * @return the output will have all sub-paragraph styles such as `lineHeight`, `textIndent`,
 * `textAlignment`, `textDirection` and `lineBreak` set to default values when the user
 * did not provide them.
 *
 */
fun ParagraphStyle.resolveDefaults(density: Density): ParagraphStyle =
    ParagraphStyle(
        textAlign = if (textAlign == TextAlign.Unspecified) TextAlign.Start else textAlign,
        textDirection = TextDirectionResolver.resolve(density, textDirection),
        lineHeight = if (lineHeight.isUnspecified) DefaultLineHeight else lineHeight,
        textIndent = textIndent ?: TextIndent.None,
        platformStyle = platformStyle,
        lineHeightStyle = lineHeightStyle,
        lineBreak =
        if (lineBreak == LineBreak.Unspecified) {
            // Unspecified resolves to Paragraph, and hyphens and textMotion fall back to None and
            // Static in the same way. lineHeight stays Unspecified because DefaultLineHeight is
            // itself Unspecified, and platformStyle and lineHeightStyle pass through even when
            // null.
            LineBreak.Paragraph
        } else {
            lineBreak
        },
        hyphens = if (hyphens == Hyphens.Unspecified) Hyphens.None else hyphens,
        textMotion = textMotion ?: TextMotion.Static
    )
