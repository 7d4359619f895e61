/*
 * Creates a bold white tag label for a constraint Flow. Its padding scales with cornerSize, six
 * units at the sides and bottom and five on top, so cornerSize 2 gives 12, 10, 12, 12.
 */
package com.lorvedex.fishes.ui.activity

import android.graphics.Typeface
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.buildTagView(
    flow: Flow,
    cornerSize: Int,
    tagBackground: Int,
    tag: String,
): TextView {
    return TextView(flow.context).apply {
        setPadding(cornerSize * 6, cornerSize * 5, cornerSize * 6, cornerSize * 6)
        setBackgroundResource(tagBackground)
        id = hashCode()
        textSize = 12f
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(-0x1)
        text = tag
    }
}
