/*
 * Subclasses BottomSheetBehavior and overrides r0, a recursive search for the first visible,
 * laid-out view in a tree. For ViewPager and ViewPager2 it descends only into the page currently
 * shown, and for other ViewGroups it tries each child in order.
 */
package com.google.android.material.bottomsheet

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.getChildOrNull

class BottomSheetMultiBehavior<V:View> : BottomSheetBehavior<V> {
    constructor() : super(){

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs){

    }

    override fun r0(view: View): View? {
        // A visible, laid-out view is returned as it is, without checking its children. A view
        // that isn't visible yields null, and a visible view that isn't laid out yet falls through
        // to the search below.
        if (view.visibility == View.VISIBLE) {
            if (ViewCompat.isLaidOut(view)) {
                return view
            }
        } else {
            return null
        }
        // ViewPager  ViewPager2  ViewGroup
        when(view ){
            is ViewPager -> {
                // The page child whose bounds hold the centre of the visible area is taken as the
                // current page. If no child sits there, the search falls through and returns null.
                val centre = view.scrollX + view.width / 2
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // Example: scrollX 1080 and width 1080 give a centre of 1620, so the page
                    // spanning 1080..2160 is searched.
                    if ((child.layoutParams as? ViewPager.LayoutParams)?.isDecor != true &&
                        child.left <= centre && centre < child.right) {
                        return r0(child)
                    }
                }
            }
            is ViewPager2 ->{
                (view.getChildOrNull(0) as? RecyclerView)?.layoutManager
                    ?.findViewByPosition(view.currentItem)?.let {
                        return r0(it)
                    }
            }
            is ViewGroup -> {
                // Only ViewGroups that are neither pager type reach this branch, since when stops
                // at the first matching branch. The first child that yields a view wins.
                val viewGroup: ViewGroup = view
                val childCount: Int = viewGroup.childCount
                for (i in 0 until childCount) {
                    r0(viewGroup.getChildAt(i))?.let {
                        return it
                    }
                }
            }
        }
        return null
    }
}
