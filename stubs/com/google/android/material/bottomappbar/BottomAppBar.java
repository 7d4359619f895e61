// Stand-in for com.google.android.material.bottomappbar.BottomAppBar (Material Components, an
// AAR-only library): a Toolbar meant for the bottom of the screen.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * Extends the platform Toolbar rather than appcompat's; the FAB alignment mode is only stored.
 */
public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;
    private int mFabAlignmentMode = FAB_ALIGNMENT_MODE_CENTER;

    public BottomAppBar(Context context) {
        this(context, null);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFabAlignmentMode() {
        return mFabAlignmentMode;
    }

    public void setFabAlignmentMode(int fabAlignmentMode) {
        mFabAlignmentMode = fabAlignmentMode;
    }
}
