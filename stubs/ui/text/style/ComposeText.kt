// Stand-in: Compose's EmojiSupportMatch and its text-direction resolution, in the package of the
// app's ui/text/style files, which use them without imports. The direction resolves against the
// default locale's layout direction.
package ui.text.style

import android.text.TextUtils
import android.view.View
import java.util.Locale
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density

typealias EmojiSupportMatch = androidx.compose.ui.text.EmojiSupportMatch

object TextDirectionResolver {
    fun resolve(density: Density, textDirection: TextDirection): TextDirection {
        val rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        return when (textDirection) {
            TextDirection.Content -> if (rtl) TextDirection.ContentOrRtl else TextDirection.ContentOrLtr
            TextDirection.Unspecified -> if (rtl) TextDirection.Rtl else TextDirection.Ltr
            else -> textDirection
        }
    }
}
