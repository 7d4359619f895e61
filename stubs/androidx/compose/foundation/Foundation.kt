// Stand-in for Compose foundation modifiers (working, view-backed): background colour, click
// handling, and vertical scrolling (the view is wrapped in a ScrollView).
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ModifierElements

fun Modifier.background(color: Color): Modifier = this then ModifierElements.Background(color)

fun Modifier.clickable(onClick: () -> Unit): Modifier = this then ModifierElements.Clickable(onClick)

/** The scroll position; the wrapping ScrollView keeps it. */
class ScrollState(initial: Int) {
    var value: Int = initial
        internal set
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = ScrollState(initial)

fun Modifier.verticalScroll(state: ScrollState): Modifier = this then ModifierElements.VerticalScroll(state)
