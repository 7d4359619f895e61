// Stand-in: Compose's units (androidx.compose.ui.unit) under the shortened package ui.unit that
// the app's ui/text/style files import.
package ui.unit

typealias Density = androidx.compose.ui.unit.Density
typealias TextUnit = androidx.compose.ui.unit.TextUnit

val TextUnit.isUnspecified: Boolean get() = type == androidx.compose.ui.unit.TextUnitType.Unspecified
