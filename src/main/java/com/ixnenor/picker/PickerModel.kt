package com.ixnenor.picker

import java.io.File

/** One picture or video found on the device: its kind (ALBUM or VIDEO) and its file path. */
data class MediaItem(val category: String, val path: String)

/** An item of the picker grid and whether it is ticked. */
class SelectableItem<T>(val item: T, var isSelected: Boolean = false)

/** A folder of media: its path (or the "all" label), how many items, the first item as cover. */
data class PickerFolder(val path: String, val count: Int, val coverPath: String?) {
    /** The "all" entry, which the picker adds with the count -1. */
    val isAll: Boolean get() = count < 0

    /** The folder's own name, as the title and the folder list show it. */
    override fun toString(): String = File(path).name
}
