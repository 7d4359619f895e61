// Stand-in for Compose's resource readers (working): strings and colours from the composing
// view's resources.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.Composer

@Composable
fun stringResource(id: Int): String = Composer.context.getString(id)

@Composable
fun colorResource(id: Int): Color = Color(Composer.context.getColor(id).toLong() and 0xFFFFFFFFL)
