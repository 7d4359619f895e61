// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (androidx.constraintlayout, an
// AAR-only library). Layouts here carry no motion scene, so it lays out like its ConstraintLayout
// base; it keeps the transition progress (0..1) and hands out one live ConstraintSet per id.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class MotionLayout extends ConstraintLayout {
    private final SparseArray<ConstraintSet> mSets = new SparseArray<>();
    private float mProgress;

    public MotionLayout(Context context) {
        super(context);
    }

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintSet getConstraintSet(int id) {
        ConstraintSet set = mSets.get(id);
        if (set == null) {
            set = new LiveSet(this);
            mSets.put(id, set);
        }
        return set;
    }

    /** Shortened name of getConstraintSet. */
    public ConstraintSet p0(int id) {
        return getConstraintSet(id);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void transitionToStart() {
        setProgress(0f);
    }

    public void transitionToEnd() {
        setProgress(1f);
    }

    private static final class LiveSet extends ConstraintSet {
        LiveSet(MotionLayout owner) {
            attach(owner);
        }
    }
}
