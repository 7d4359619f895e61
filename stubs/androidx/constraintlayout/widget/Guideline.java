// Stand-in for androidx.constraintlayout.widget.Guideline (androidx.constraintlayout, an AAR-only
// library): an invisible line other views can be constrained to, placed by begin, end or percent.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Guideline extends View {
    public Guideline(Context context) {
        this(context, null);
    }

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    private ConstraintLayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) lp : null;
    }

    /**
     * Without ConstraintLayout params this stub returns quietly, where the library casts and
     * fails; it also clears the other two positions, which the library keeps.
     */
    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams lp = params();
        if (lp == null) return;
        lp.guideBegin = margin;
        lp.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        lp.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams lp = params();
        if (lp == null) return;
        lp.guideEnd = margin;
        lp.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        lp.guidePercent = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams lp = params();
        if (lp == null) return;
        lp.guidePercent = ratio;
        lp.guideBegin = ConstraintLayout.LayoutParams.UNSET;
        lp.guideEnd = ConstraintLayout.LayoutParams.UNSET;
        setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
