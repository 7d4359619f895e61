// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (androidx.constraintlayout, an
// AAR-only library). A child placed by constraints (a layout's app:layout_constraint* attributes,
// declared in res/values/attrs.xml, or set in code through LayoutParams or a ConstraintSet) goes
// where its constraints put it: next to the parent's or a sibling's edge, centred (by bias)
// between two anchors, or stretched between them at MATCH_CONSTRAINT; a dimensionRatio sets its
// other side. Children with no vertical constraint are stacked top to bottom in order, and stacked
// children that are MATCH_PARENT/MATCH_CONSTRAINT tall share the height left over. Helpers (Group,
// Layer, Barrier, Guideline, Flow) take no room; a Flow lines up its views in wrapping rows.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;

import java.util.ArrayList;
import java.util.HashSet;

public class ConstraintLayout extends ViewGroup {
    private static final int NONE = Integer.MIN_VALUE;
    private final SparseArray<View> mChildrenById = new SparseArray<>();
    private ConstraintSet mConstraintSet;

    // solver state for one pass
    private int mW, mH;
    private boolean mVertical;

    public ConstraintLayout(Context context) {
        this(context, null);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public View getViewById(int id) {
        return mChildrenById.get(id);
    }

    public void setConstraintSet(ConstraintSet set) {
        mConstraintSet = set;
        // The set is applied once, at once. The library only stores it and applies it during its
        // next measure pass.
        if (set != null) set.applyTo(this);
    }

    @Override
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        if (view.getId() != View.NO_ID) mChildrenById.put(view.getId(), view);
        requestLayout();
    }

    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        mChildrenById.remove(view.getId());
        requestLayout();
    }

    private void refreshIds() {
        mChildrenById.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != View.NO_ID) mChildrenById.put(child.getId(), child);
        }
    }

    // ---- measure ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        refreshIds();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Group) ((Group) child).applyLayoutFeatures(this);
        }
        int wMode = MeasureSpec.getMode(widthMeasureSpec), hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wAvail = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int hAvail = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        if (wMode == MeasureSpec.UNSPECIFIED) wAvail = -1;
        if (hMode == MeasureSpec.UNSPECIFIED) hAvail = -1;
        int w = wMode == MeasureSpec.EXACTLY ? wAvail : 0;
        int h = hMode == MeasureSpec.EXACTLY ? hAvail : 0;
        int[] need = solve(w, h, wAvail, hAvail);
        if (wMode != MeasureSpec.EXACTLY || hMode != MeasureSpec.EXACTLY) {
            if (wMode != MeasureSpec.EXACTLY) w = wMode == MeasureSpec.AT_MOST ? Math.min(need[0], wAvail) : need[0];
            if (hMode != MeasureSpec.EXACTLY) h = hMode == MeasureSpec.AT_MOST ? Math.min(need[1], hAvail) : need[1];
            solve(w, h, wAvail, hAvail);
        }
        setMeasuredDimension(resolveSize(Math.max(w + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec),
                Math.min(mMaxHeight, resolveSize(Math.max(h + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec)));
    }

    private int mMaxHeight = Integer.MAX_VALUE;

    /** Caps the height this layout measures itself to. */
    public void setMaxHeight(int value) {
        mMaxHeight = value;
        requestLayout();
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    private boolean takesPart(View child) {
        if (child.getVisibility() == GONE) return false;
        if (child instanceof Flow) return true;
        if (child instanceof Layer) return ((Layer) child).getReferencedIds().length == 0;
        return !(child instanceof ConstraintHelper) && !(child instanceof Guideline);
    }

    /** Places every child in a content area of w x h; returns the size the content needs. */
    private int[] solve(int w, int h, int wAvail, int hAvail) {
        mW = w;
        mH = h;
        HashSet<View> inFlow = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Flow && child.getVisibility() != GONE) {
                for (int id : ((Flow) child).getReferencedIds()) {
                    View v = getViewById(id);
                    if (v != null) inFlow.add(v);
                }
            }
        }
        ArrayList<View> parts = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.state = 0;
            lp.x = lp.y = 0;
            lp.w = lp.h = 0;
            if (takesPart(child) && !inFlow.contains(child)) parts.add(child);
        }
        // widths and horizontal places
        mVertical = false;
        for (View child : parts) resolve(child, wAvail, hAvail);
        for (int i = 0; i < getChildCount(); i++) ((LayoutParams) getChildAt(i).getLayoutParams()).state = 0;
        // heights: stacked children first, fillers share what is left
        mVertical = true;
        // In the library a view with no vertical constraint sits at the top, overlapping others.
        // Here such views are stacked instead, and that stacking also adds to the needed height
        // returned in needH.
        int stacked = 0, fillers = 0;
        for (View child : parts) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.hasVertical()) {
                if (fillsHeight(lp)) fillers++;
                else stacked += measureHeight(child, lp, hAvail) + lp.topMargin + lp.bottomMargin;
            }
        }
        int share = fillers == 0 || h <= 0 ? 0 : Math.max(0, (h - stacked) / fillers);
        int y = 0;
        for (View child : parts) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.hasVertical()) continue;
            lp.h = fillsHeight(lp) ? Math.max(0, share - lp.topMargin - lp.bottomMargin) : measureHeight(child, lp, hAvail);
            applyRatio(lp);
            lp.y = y + lp.topMargin;
            y = lp.y + lp.h + lp.bottomMargin;
            lp.state = 2;
        }
        for (View child : parts) {
            if (((LayoutParams) child.getLayoutParams()).hasVertical()) resolve(child, wAvail, hAvail);
        }
        int needW = 0, needH = y;
        for (View child : parts) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(lp.h, MeasureSpec.EXACTLY));
            needW = Math.max(needW, lp.x + lp.w + lp.rightMargin);
            needH = Math.max(needH, lp.y + lp.h + lp.bottomMargin);
            if (lp.anchoredToParent(false)) needW = Math.max(needW, lp.w + lp.leftMargin + lp.rightMargin);
            if (lp.anchoredToParent(true)) needH = Math.max(needH, lp.h + lp.topMargin + lp.bottomMargin);
            if (child instanceof Flow) ((Flow) child).placeViews(this, lp.x, lp.y, lp.w);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Layer || child instanceof ConstraintHelper || child instanceof Guideline) {
                if (!parts.contains(child)) child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            }
        }
        return new int[]{needW, needH};
    }

    private static boolean fillsHeight(LayoutParams lp) {
        return lp.height == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_CONSTRAINT && lp.dimensionRatio == null;
    }

    private int measureHeight(View child, LayoutParams lp, int hAvail) {
        if (lp.height > 0) return lp.height;
        if (lp.height == LayoutParams.MATCH_CONSTRAINT && lp.dimensionRatio != null && ratio(lp) > 0) {
            return Math.round(lp.w / ratio(lp));
        }
        int room = hAvail < 0 ? 0 : Math.max(0, hAvail - lp.topMargin - lp.bottomMargin);
        if (lp.height == LayoutParams.MATCH_PARENT && hAvail >= 0) return room;
        if (child instanceof Flow) return ((Flow) child).measureRows(this, lp.w)[1];
        child.measure(MeasureSpec.makeMeasureSpec(lp.w, MeasureSpec.EXACTLY),
                hAvail < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST));
        return lp.U > 0 ? Math.min(lp.U, child.getMeasuredHeight()) : child.getMeasuredHeight();
    }

    private static float ratio(LayoutParams lp) {
        String r = lp.dimensionRatio;
        if (r == null) return 0f;
        int comma = r.indexOf(',');
        // The library uses a leading W or H to choose which side is computed. Here it is dropped,
        // and applyRatio picks the side: height if it is MATCH_CONSTRAINT, else width. For
        // example, "H,16:9" gives 16/9 ≈ 1.778, and a width of 320 then gives a height of 180.
        if (comma >= 0) r = r.substring(comma + 1);
        try {
            int colon = r.indexOf(':');
            if (colon < 0) return Float.parseFloat(r.trim());
            float a = Float.parseFloat(r.substring(0, colon).trim()), b = Float.parseFloat(r.substring(colon + 1).trim());
            return a > 0 && b > 0 ? a / b : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private static void applyRatio(LayoutParams lp) {
        float ratio = ratio(lp);
        if (ratio <= 0) return;
        if (lp.height == LayoutParams.MATCH_CONSTRAINT) lp.h = Math.round(lp.w / ratio);
        else if (lp.width == LayoutParams.MATCH_CONSTRAINT) lp.w = Math.round(lp.h * ratio);
    }

    /** Edge (content coordinates) of a target on one axis; NONE if it cannot be placed. */
    private int edge(int target, boolean far, int wAvail, int hAvail) {
        if (target == LayoutParams.PARENT_ID) return far ? (mVertical ? mH : mW) : 0;
        if (target == LayoutParams.UNSET) return NONE;
        View v = getViewById(target);
        if (v == null || v.getParent() != this) return NONE;
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        if (v instanceof Guideline) {
            int size = mVertical ? mH : mW;
            if (lp.orientation == (mVertical ? LayoutParams.VERTICAL : LayoutParams.HORIZONTAL)) return NONE;
            if (lp.guideBegin != LayoutParams.UNSET) return lp.guideBegin;
            if (lp.guideEnd != LayoutParams.UNSET) return size - lp.guideEnd;
            return lp.guidePercent != LayoutParams.UNSET ? Math.round(size * lp.guidePercent) : 0;
        }
        // A view that is still being resolved gives no anchor. So two views constrained to each
        // other, a chain in the library that is spread by its chain style, are not chained here:
        // the one reached second is placed as if that anchor were missing.
        if (lp.state == 1) return NONE;
        if (lp.state == 0) resolve(v, wAvail, hAvail);
        int start = mVertical ? lp.y : lp.x, size = mVertical ? lp.h : lp.w;
        return far ? start + size : start;
    }

    private void resolve(View child, int wAvail, int hAvail) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.state != 0) return;
        lp.state = 1;
        int startA, endA, startM, endM, dim;
        if (mVertical) {
            startA = lp.topToTop != LayoutParams.UNSET ? edge(lp.topToTop, false, wAvail, hAvail) : edge(lp.topToBottom, true, wAvail, hAvail);
            endA = lp.bottomToBottom != LayoutParams.UNSET ? edge(lp.bottomToBottom, true, wAvail, hAvail) : edge(lp.bottomToTop, false, wAvail, hAvail);
            startM = lp.topMargin;
            endM = lp.bottomMargin;
            dim = lp.height;
        } else {
            // Start and end are read as left and right whatever the layout direction, while the
            // library swaps them for right-to-left layouts.
            int s1 = lp.startToStart != LayoutParams.UNSET ? lp.startToStart : lp.leftToLeft;
            int s2 = lp.startToEnd != LayoutParams.UNSET ? lp.startToEnd : lp.leftToRight;
            int e1 = lp.endToEnd != LayoutParams.UNSET ? lp.endToEnd : lp.rightToRight;
            int e2 = lp.endToStart != LayoutParams.UNSET ? lp.endToStart : lp.rightToLeft;
            startA = s1 != LayoutParams.UNSET ? edge(s1, false, wAvail, hAvail) : edge(s2, true, wAvail, hAvail);
            endA = e1 != LayoutParams.UNSET ? edge(e1, true, wAvail, hAvail) : edge(e2, false, wAvail, hAvail);
            startM = lp.getMarginStart() != 0 ? lp.getMarginStart() : lp.leftMargin;
            endM = lp.getMarginEnd() != 0 ? lp.getMarginEnd() : lp.rightMargin;
            dim = lp.width;
        }
        int full = mVertical ? mH : mW;
        int size;
        if (child.getVisibility() == GONE) {
            // A gone view is a point where its anchors put it, as in the library: others anchored to it close up.
            size = 0;
            startM = endM = 0;
        } else if (dim > 0) {
            size = dim;
        } else if (dim == LayoutParams.MATCH_PARENT) {
            size = Math.max(0, full - startM - endM);
            if (full <= 0) size = measureWrap(child, lp, wAvail, hAvail);
            startA = 0;
            endA = NONE;
        } else if (dim == LayoutParams.MATCH_CONSTRAINT && startA != NONE && endA != NONE) {
            size = Math.max(0, endA - endM - startA - startM);
        } else if (dim == LayoutParams.MATCH_CONSTRAINT && !mVertical && startA == NONE && endA == NONE && lp.dimensionRatio == null) {
            size = Math.max(0, full - startM - endM);
        } else {
            size = measureWrap(child, lp, wAvail, hAvail);
        }
        int pos;
        float bias = mVertical ? lp.verticalBias : lp.horizontalBias;
        if (startA != NONE && endA != NONE) {
            int from = startA + startM, to = endA - endM;
            pos = from + Math.round((to - from - size) * bias);
        } else if (startA != NONE) {
            pos = startA + startM;
        } else if (endA != NONE) {
            pos = endA - endM - size;
        } else {
            pos = startM;
        }
        if (mVertical) {
            lp.y = pos;
            lp.h = size;
            if (lp.dimensionRatio != null && lp.height == LayoutParams.MATCH_CONSTRAINT) applyRatio(lp);
        } else {
            lp.x = pos;
            lp.w = size;
        }
        lp.state = 2;
    }

    private int measureWrap(View child, LayoutParams lp, int wAvail, int hAvail) {
        if (mVertical) return measureHeight(child, lp, hAvail);
        if (child instanceof Flow) return ((Flow) child).measureRows(this, Math.max(0, wAvail - lp.leftMargin - lp.rightMargin))[0];
        int room = wAvail < 0 ? 0 : Math.max(0, wAvail - lp.leftMargin - lp.rightMargin);
        int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : hAvail < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, hAvail - lp.topMargin - lp.bottomMargin), MeasureSpec.AT_MOST);
        child.measure(wAvail < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST), hSpec);
        return child.getMeasuredWidth();
    }

    // ---- layout ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.flowPlaced || lp.state == 2 && takesPart(child)) {
                child.layout(left + lp.x, top + lp.y, left + lp.x + child.getMeasuredWidth(), top + lp.y + child.getMeasuredHeight());
            }
            lp.flowPlaced = false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Layer && !takesPart(child)) ((Layer) child).updatePostLayout(this);
            else if (child instanceof ConstraintHelper && !(child instanceof Flow) && !takesPart(child)) child.layout(left, top, left, top);
        }
    }

    /** Used by Flow: places one of its views at content coordinates. */
    public void placeInFlow(View view, int x, int y) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.x = x;
        lp.y = y;
        lp.flowPlaced = true;
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
        public static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, BASELINE = 5, START = 6, END = 7;
        public static final int CHAIN_SPREAD = 0, CHAIN_SPREAD_INSIDE = 1, CHAIN_PACKED = 2;

        public int leftToLeft = UNSET, leftToRight = UNSET, rightToLeft = UNSET, rightToRight = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToTop = UNSET, bottomToBottom = UNSET;
        public int startToStart = UNSET, startToEnd = UNSET, endToStart = UNSET, endToEnd = UNSET;
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;
        public String dimensionRatio;
        public int guideBegin = UNSET, guideEnd = UNSET;
        public float guidePercent = UNSET;
        public int orientation = UNSET;
        public int horizontalChainStyle = CHAIN_SPREAD, verticalChainStyle = CHAIN_SPREAD;
        /**
         * The chain styles, constrainedWidth/Height and baselineToBaseline are stored and copied
         * but never read by this solver. In the library they spread chains, keep a wrap_content
         * view within its constraints and align baselines.
         */
        public boolean constrainedWidth, constrainedHeight;
        /** Shortened name of matchConstraintMaxHeight: a stacked child is no taller than this (0: no cap). */
        public int U;

        // solver results (content coordinates) and state: 0 open, 1 in progress, 2 placed
        int x, y, w, h, state;
        boolean flowPlaced;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (attrs == null) return;
            // Only the attributes below are read from XML. A layout's guide begin/end, baseline,
            // chain style, constrained size, gone margins and match-constraint limits are not read
            // here, where the library reads them, so those fields keep their defaults unless set
            // in code.
            leftToLeft = anchor(attrs, "Left_toLeftOf");
            leftToRight = anchor(attrs, "Left_toRightOf");
            rightToLeft = anchor(attrs, "Right_toLeftOf");
            rightToRight = anchor(attrs, "Right_toRightOf");
            topToTop = anchor(attrs, "Top_toTopOf");
            topToBottom = anchor(attrs, "Top_toBottomOf");
            bottomToTop = anchor(attrs, "Bottom_toTopOf");
            bottomToBottom = anchor(attrs, "Bottom_toBottomOf");
            startToStart = anchor(attrs, "Start_toStartOf");
            startToEnd = anchor(attrs, "Start_toEndOf");
            endToStart = anchor(attrs, "End_toStartOf");
            endToEnd = anchor(attrs, "End_toEndOf");
            horizontalBias = attrs.getAttributeFloatValue(AUTO, "layout_constraintHorizontal_bias", horizontalBias);
            verticalBias = attrs.getAttributeFloatValue(AUTO, "layout_constraintVertical_bias", verticalBias);
            dimensionRatio = attrs.getAttributeValue(AUTO, "layout_constraintDimensionRatio");
            guidePercent = attrs.getAttributeFloatValue(AUTO, "layout_constraintGuide_percent", guidePercent);
            orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", orientation);
        }

        private static final String AUTO = "http://schemas.android.com/apk/res-auto";

        /** A layout_constraintX_toYOf attribute: a sibling's id, or 0 for parent. */
        private static int anchor(AttributeSet attrs, String name) {
            int id = attrs.getAttributeResourceValue(AUTO, "layout_constraint" + name, UNSET);
            return id != UNSET ? id : attrs.getAttributeIntValue(AUTO, "layout_constraint" + name, UNSET);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
            if (source instanceof LayoutParams) copyConstraints((LayoutParams) source);
        }

        public LayoutParams(LayoutParams source) {
            this((ViewGroup.LayoutParams) source);
        }

        void copyConstraints(LayoutParams s) {
            leftToLeft = s.leftToLeft;
            leftToRight = s.leftToRight;
            rightToLeft = s.rightToLeft;
            rightToRight = s.rightToRight;
            topToTop = s.topToTop;
            topToBottom = s.topToBottom;
            bottomToTop = s.bottomToTop;
            bottomToBottom = s.bottomToBottom;
            startToStart = s.startToStart;
            startToEnd = s.startToEnd;
            endToStart = s.endToStart;
            endToEnd = s.endToEnd;
            baselineToBaseline = s.baselineToBaseline;
            horizontalBias = s.horizontalBias;
            verticalBias = s.verticalBias;
            dimensionRatio = s.dimensionRatio;
            guideBegin = s.guideBegin;
            guideEnd = s.guideEnd;
            guidePercent = s.guidePercent;
            orientation = s.orientation;
            horizontalChainStyle = s.horizontalChainStyle;
            verticalChainStyle = s.verticalChainStyle;
            constrainedWidth = s.constrainedWidth;
            constrainedHeight = s.constrainedHeight;
        }

        boolean hasVertical() {
            return topToTop != UNSET || topToBottom != UNSET || bottomToTop != UNSET || bottomToBottom != UNSET;
        }

        boolean anchoredToParent(boolean vertical) {
            return vertical ? topToTop == PARENT_ID || bottomToBottom == PARENT_ID
                    : leftToLeft == PARENT_ID || rightToRight == PARENT_ID || startToStart == PARENT_ID || endToEnd == PARENT_ID;
        }

        /**
         * This does nothing here. The library's validate() works out derived fields, such as the
         * guideline flag, fixed dimensions and the parsed ratio, from the public ones, while this
         * layout reads the public fields directly on every pass.
         */
        public void validate() {
        }
    }
}
