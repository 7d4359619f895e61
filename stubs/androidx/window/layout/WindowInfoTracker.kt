// Stand-in for androidx.window:window WindowInfoTracker, WindowLayoutInfo and DisplayFeature. The
// devices this app runs on here have no folds or hinges, so every window reports an empty list of
// display features; the flow stays open until its collector is cancelled.
package androidx.window.layout

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface DisplayFeature {
    val bounds: Rect
}

class WindowLayoutInfo(val displayFeatures: List<DisplayFeature>) {
    override fun toString() = "WindowLayoutInfo{ DisplayFeatures[${displayFeatures.joinToString()}] }"
    override fun equals(other: Any?) = other is WindowLayoutInfo && other.displayFeatures == displayFeatures
    override fun hashCode() = displayFeatures.hashCode()
}

interface WindowInfoTracker {
    fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo>

    companion object {
        private val tracker = object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> = flow {
                emit(WindowLayoutInfo(emptyList()))
                awaitCancellation()
            }
        }

        @JvmStatic
        fun getOrCreate(context: Context): WindowInfoTracker = tracker
    }
}
