package com.google.android.material.bottomsheet

import Z1.f0_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.base.getChildOrNull

class BottomSheetMultiBehavior<V:View> : BottomSheetBehavior<V> {
    constructor() : super(){

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs){

    }

    /**
     * Depth-first search. A hidden view ends its branch with null, and a visible view that passes
     * the check is returned itself. Pagers recurse only into their current page.
     */
    override fun r0(view: View): View? {
        if (view.visibility == View.VISIBLE) {
            if (f0_2.O(view)) {
                return view
            }
        } else {
            return null
        }
        // ViewPager  ViewPager2  ViewGroup
        when(view ){
            is ViewPager -> {
                // The child index is taken as currentItem. If no child sits there, the search
                // falls through and returns null.
                view.getChildOrNull(view.currentItem)?.let {
                    return r0(it)
                }
            }
            is ViewPager2 ->{
                view.getChildOrNull(view.currentItem)?.let {
                    return r0(it)
                }
            }
            is ViewGroup -> {
                val viewGroup: ViewGroup = view
                val childCount: Int = viewGroup.childCount
                // Children are tried in index order, and the first match wins.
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
