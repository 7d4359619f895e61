// Stand-in: Compose's text style values (androidx.compose.ui.text.style) under the shortened
// package ui.text.attributes that the app's ui/text/style files import.
package ui.text.attributes

typealias Hyphens = androidx.compose.ui.text.style.Hyphens
typealias LineBreak = androidx.compose.ui.text.style.LineBreak
typealias LineHeightStyle = androidx.compose.ui.text.style.LineHeightStyle
typealias TextAlign = androidx.compose.ui.text.style.TextAlign
typealias TextDirection = androidx.compose.ui.text.style.TextDirection
typealias TextIndent = androidx.compose.ui.text.style.TextIndent
typealias TextMotion = androidx.compose.ui.text.style.TextMotion
