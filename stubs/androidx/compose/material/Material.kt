// Stand-in for Compose Material's Text and Divider (working, view-backed): a TextView and a thin
// coloured View.
package androidx.compose.material

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.Composer
import androidx.compose.ui.platform.ModifierElements
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified

/**
 * An unset colour or size keeps the TextView's defaults, not Compose's LocalContentColor and
 * LocalTextStyle.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
) {
    val view = TextView(Composer.context)
    view.text = text
    if (color.isSpecified) view.setTextColor(color.toArgb())
    if (!fontSize.isUnspecified) {
        val unit = if (fontSize.type == TextUnitType.Sp) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX
        val size = if (fontSize.type == TextUnitType.Em) fontSize.value * view.textSize else fontSize.value
        view.setTextSize(unit, size)
    }
    if (textDecoration == TextDecoration.Underline) view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    if (textDecoration == TextDecoration.LineThrough) view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    Composer.emit(view, modifier)
}

/**
 * The default colour is fixed black at 12% alpha; Compose Material takes the theme's onSurface at
 * 12%, so dark themes differ.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color(0x1F000000), thickness: Dp = Dp(1f)) {
    val view = View(Composer.context)
    view.setBackgroundColor(color.toArgb())
    val density = view.resources.displayMetrics.density
    val hasWidth = modifier.elements.any { it is ModifierElements.FillMaxWidth }
    Composer.emit(view, if (hasWidth) modifier else modifier then ModifierElements.FillMaxWidth,
        defaultHeightPx = maxOf(1, Math.round(thickness.value * density)))
}
