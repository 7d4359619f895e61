package com.ixnenor.picker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

/**
 * The drop-down list of media folders: each row shows the folder's name and item count
 * ("All" has no count); tapping a row hands that folder to [onPick] and closes the list.
 */
class FolderPopup(
    context: Context,
    folders: List<PickerFolder>,
    private val onPick: (PickerFolder) -> Unit
) : PopupWindow(context) {
    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        folders.forEach { folder ->
            list.addView(TextView(context).apply {
                text = if (folder.count < 0) folder.toString() else "$folder (${folder.count})"
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextColor(Color.BLACK)
                setOnClickListener {
                    dismiss()
                    onPick(folder)
                }
            })
        }
        contentView = ScrollView(context).apply { addView(list) }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
