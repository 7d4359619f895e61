// Stand-in for Compose foundation layouts (working, view-backed): Column is a vertical
// LinearLayout, Box a FrameLayout whose children take Modifier.align; fillMaxWidth, height and
// padding set the view's size and padding.
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Composer
import androidx.compose.ui.platform.ModifierElements
import androidx.compose.ui.unit.Dp

interface ColumnScope

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this then ModifierElements.Align(alignment)
}

private object ColumnScopeInstance : ColumnScope
private object BoxScopeInstance : BoxScope

/**
 * Unlike Compose's Column, it takes no verticalArrangement or horizontalAlignment; children stack
 * from the top start.
 */
@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val layout = LinearLayout(Composer.context).apply { orientation = LinearLayout.VERTICAL }
    Composer.emit(layout, modifier) { ColumnScopeInstance.content() }
}

/**
 * Unlike Compose's Box, no contentAlignment parameter is taken.
 */
@Composable
fun Box(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit = {}) {
    Composer.emit(FrameLayout(Composer.context), modifier) { BoxScopeInstance.content() }
}

fun Modifier.fillMaxWidth(): Modifier = this then ModifierElements.FillMaxWidth

fun Modifier.height(height: Dp): Modifier = this then ModifierElements.Height(height)

fun Modifier.padding(all: Dp): Modifier = this then ModifierElements.Padding(all, all, all, all)

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then ModifierElements.Padding(start, top, end, bottom)
