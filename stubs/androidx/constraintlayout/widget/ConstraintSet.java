// Stand-in for androidx.constraintlayout.widget.ConstraintSet (androidx.constraintlayout, an AAR-only
// library): constraints, margins, sizes and visibility per view id, copied from a layout's children
// (clone) and written back to them (applyTo). Shortened names the app calls: o(layout) = clone,
// i(layout) = applyTo, R(id, style) = setHorizontalChainStyle, v(id) = getConstraint, V(id, v) =
// setVisibility; Constraint.c is its property set, and PropertySet.c its visibility mode (the app sets
// either spelling). A set that a MotionLayout hands out
// is live: setVisibility shows at once on its view unless that view's visibility mode is IGNORE.
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class ConstraintSet {
    public static final int UNSET = ConstraintLayout.LayoutParams.UNSET;
    public static final int MATCH_CONSTRAINT = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID;
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    public static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, BASELINE = 5, START = 6, END = 7;
    public static final int CHAIN_SPREAD = 0, CHAIN_SPREAD_INSIDE = 1, CHAIN_PACKED = 2;
    public static final int VISIBILITY_MODE_NORMAL = 0, VISIBILITY_MODE_IGNORE = 1;
    public static final int VISIBLE = View.VISIBLE, INVISIBLE = View.INVISIBLE, GONE = View.GONE;

    private final HashMap<Integer, Constraint> mConstraints = new HashMap<>();
    private ConstraintLayout mLive;

    /** Makes this set live on a layout (used by MotionLayout). */
    protected void attach(ConstraintLayout layout) {
        mLive = layout;
    }

    public static class PropertySet {
        public boolean mApply;
        public int visibility = View.VISIBLE;
        public int mVisibilityMode = VISIBILITY_MODE_NORMAL;
        public int c = VISIBILITY_MODE_NORMAL;

        int mode() {
            return c != VISIBILITY_MODE_NORMAL ? c : mVisibilityMode;
        }
        public float alpha = 1f;
    }

    public static class Layout {
        public boolean mApply;
        public int mWidth, mHeight;
    }

    public static class Constraint {
        public final PropertySet propertySet = new PropertySet();
        public final PropertySet c = propertySet;
        public final Layout layout = new Layout();
        final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean marginsSet;
    }

    private Constraint get(int id) {
        Constraint c = mConstraints.get(id);
        if (c == null) mConstraints.put(id, c = new Constraint());
        return c;
    }

    /**
     * In this stub an id with no entry gets a new empty Constraint, where the library's
     * getConstraint returns null.
     */
    public Constraint getConstraint(int id) {
        return get(id);
    }

    public void clone(ConstraintLayout layout) {
        mConstraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // A child without an id is skipped here, where the library throws by default.
            if (view.getId() == View.NO_ID) continue;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            Constraint c = get(view.getId());
            // Only constraints, margins, size, visibility and alpha are copied here; the library's
            // clone also copies rotation, scale, translation and elevation.
            c.params.copyConstraints(lp);
            c.params.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            c.params.setMarginStart(lp.getMarginStart());
            c.params.setMarginEnd(lp.getMarginEnd());
            c.marginsSet = true;
            c.layout.mWidth = lp.width;
            c.layout.mHeight = lp.height;
            c.layout.mApply = true;
            c.propertySet.visibility = view.getVisibility();
            c.propertySet.alpha = view.getAlpha();
            c.propertySet.mApply = true;
        }
    }

    /** Shortened name of clone(layout). */
    public void o(ConstraintLayout layout) {
        clone(layout);
    }

    public void clone(ConstraintSet set) {
        mConstraints.clear();
        for (Integer id : set.mConstraints.keySet()) {
            Constraint from = set.mConstraints.get(id), c = get(id);
            c.params.copyConstraints(from.params);
            c.params.setMargins(from.params.leftMargin, from.params.topMargin, from.params.rightMargin, from.params.bottomMargin);
            c.params.setMarginStart(from.params.getMarginStart());
            c.params.setMarginEnd(from.params.getMarginEnd());
            c.marginsSet = from.marginsSet;
            c.layout.mWidth = from.layout.mWidth;
            c.layout.mHeight = from.layout.mHeight;
            c.layout.mApply = from.layout.mApply;
            c.propertySet.visibility = from.propertySet.visibility;
            c.propertySet.mVisibilityMode = from.propertySet.mode();
            c.propertySet.alpha = from.propertySet.alpha;
            c.propertySet.mApply = from.propertySet.mApply;
        }
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            Constraint c = mConstraints.get(view.getId());
            if (c == null) continue;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lp.copyConstraints(c.params);
            if (c.marginsSet) {
                lp.setMargins(c.params.leftMargin, c.params.topMargin, c.params.rightMargin, c.params.bottomMargin);
                lp.setMarginStart(c.params.getMarginStart());
                lp.setMarginEnd(c.params.getMarginEnd());
            }
            if (c.layout.mApply) {
                lp.width = c.layout.mWidth;
                lp.height = c.layout.mHeight;
            }
            if (c.propertySet.mApply && c.propertySet.mode() == VISIBILITY_MODE_NORMAL) {
                view.setVisibility(c.propertySet.visibility);
                view.setAlpha(c.propertySet.alpha);
            }
            view.setLayoutParams(lp);
        }
        layout.requestLayout();
    }

    /** Shortened name of applyTo(layout). */
    public void i(ConstraintLayout layout) {
        applyTo(layout);
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams p = get(startID).params;
        // An end side that does not fit the start side leaves both fields UNSET here, where the
        // library throws IllegalArgumentException.
        switch (startSide) {
            case LEFT:
                p.leftToLeft = endSide == LEFT ? endID : UNSET;
                p.leftToRight = endSide == RIGHT ? endID : UNSET;
                break;
            case RIGHT:
                p.rightToLeft = endSide == LEFT ? endID : UNSET;
                p.rightToRight = endSide == RIGHT ? endID : UNSET;
                break;
            case TOP:
                p.topToTop = endSide == TOP ? endID : UNSET;
                p.topToBottom = endSide == BOTTOM ? endID : UNSET;
                break;
            case BOTTOM:
                p.bottomToBottom = endSide == BOTTOM ? endID : UNSET;
                p.bottomToTop = endSide == TOP ? endID : UNSET;
                break;
            case BASELINE:
                // Any end side sets baselineToBaseline in this stub, and the top and bottom
                // constraints stay, which the library clears.
                p.baselineToBaseline = endID;
                break;
            case START:
                p.startToStart = endSide == START ? endID : UNSET;
                p.startToEnd = endSide == END ? endID : UNSET;
                break;
            case END:
                p.endToEnd = endSide == END ? endID : UNSET;
                p.endToStart = endSide == START ? endID : UNSET;
                break;
            default:
                throw new IllegalArgumentException("unknown constraint side " + startSide);
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
        setMargin(startID, startSide, margin);
    }

    public void setMargin(int viewId, int anchor, int value) {
        Constraint c = get(viewId);
        ConstraintLayout.LayoutParams p = c.params;
        c.marginsSet = true;
        switch (anchor) {
            case LEFT:
                p.leftMargin = value;
                break;
            case RIGHT:
                p.rightMargin = value;
                break;
            case TOP:
                p.topMargin = value;
                break;
            case BOTTOM:
                p.bottomMargin = value;
                break;
            // In this stub START also writes leftMargin and END rightMargin; the library sets only
            // the start or end margin.
            case START:
                p.setMarginStart(value);
                p.leftMargin = value;
                break;
            case END:
                p.setMarginEnd(value);
                p.rightMargin = value;
                break;
            // An unknown anchor is ignored here, where the library throws
            // IllegalArgumentException.
            default:
                break;
        }
    }

    public void clear(int viewId) {
        mConstraints.remove(viewId);
    }

    public void clear(int viewId, int anchor) {
        Constraint c = mConstraints.get(viewId);
        if (c == null) return;
        ConstraintLayout.LayoutParams p = c.params;
        // Only the links are reset here; the library also resets that side's margin and throws on
        // an unknown anchor.
        switch (anchor) {
            case LEFT:
                p.leftToLeft = p.leftToRight = UNSET;
                break;
            case RIGHT:
                p.rightToLeft = p.rightToRight = UNSET;
                break;
            case TOP:
                p.topToTop = p.topToBottom = UNSET;
                break;
            case BOTTOM:
                p.bottomToBottom = p.bottomToTop = UNSET;
                break;
            case BASELINE:
                p.baselineToBaseline = UNSET;
                break;
            case START:
                p.startToStart = p.startToEnd = UNSET;
                break;
            case END:
                p.endToEnd = p.endToStart = UNSET;
                break;
            default:
                break;
        }
    }

    public void constrainWidth(int viewId, int width) {
        Constraint c = get(viewId);
        c.layout.mWidth = width;
        if (!c.layout.mApply) c.layout.mHeight = WRAP_CONTENT;
        c.layout.mApply = true;
    }

    public void constrainHeight(int viewId, int height) {
        Constraint c = get(viewId);
        c.layout.mHeight = height;
        if (!c.layout.mApply) c.layout.mWidth = WRAP_CONTENT;
        c.layout.mApply = true;
    }

    public void setDimensionRatio(int viewId, String ratio) {
        get(viewId).params.dimensionRatio = ratio;
    }

    public void setHorizontalBias(int viewId, float bias) {
        get(viewId).params.horizontalBias = bias;
    }

    public void setVerticalBias(int viewId, float bias) {
        get(viewId).params.verticalBias = bias;
    }

    public void setHorizontalChainStyle(int viewId, int chainStyle) {
        get(viewId).params.horizontalChainStyle = chainStyle;
    }

    /** Shortened name of setHorizontalChainStyle(id, style). */
    public void R(int viewId, int chainStyle) {
        setHorizontalChainStyle(viewId, chainStyle);
    }

    public Constraint v(int viewId) {
        return getConstraint(viewId);
    }

    public void V(int viewId, int visibility) {
        setVisibility(viewId, visibility);
    }

    public void setVisibility(int viewId, int visibility) {
        Constraint c = get(viewId);
        c.propertySet.visibility = visibility;
        c.propertySet.mApply = true;
        if (mLive != null && c.propertySet.mode() == VISIBILITY_MODE_NORMAL) {
            View view = mLive.getViewById(viewId);
            if (view == null) view = mLive.findViewById(viewId);
            if (view != null) view.setVisibility(visibility);
        }
    }

    public void setVisibilityMode(int viewId, int visibilityMode) {
        get(viewId).propertySet.mVisibilityMode = visibilityMode;
    }

    public void setAlpha(int viewId, float alpha) {
        Constraint c = get(viewId);
        c.propertySet.alpha = alpha;
        c.propertySet.mApply = true;
    }
}
