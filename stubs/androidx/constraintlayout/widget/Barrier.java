// Stand-in for androidx.constraintlayout.widget.Barrier (androidx.constraintlayout, an AAR-only
// library): a helper that takes no room.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the library's Barrier, this one never moves to its referenced views' edge.
 */
public class Barrier extends ConstraintHelper {
    public static final int LEFT = 0, TOP = 2, RIGHT = 1, BOTTOM = 3, START = 5, END = 6;
    private int mType = LEFT;

    public Barrier(Context context) {
        super(context);
    }

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Barrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
