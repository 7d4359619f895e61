// Stand-in for com.google.android.flexbox.FlexboxLayout (flexbox-layout, an AAR-only library),
// working: lays its children out in rows from start to end, wrapping to a new row when a child does
// not fit (FlexWrap WRAP, the stand-in's default since the app's layouts rely on it; flexWrap
// "nowrap" keeps one row and shrinks the children by their flexShrink), giving spare row width to
// children by their flexGrow, placing each row per justifyContent and each child in its row per
// alignItems / its alignSelf. Margins count; GONE children take no room.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public static final int FLEX_WRAP_NOWRAP = 0;
    public static final int FLEX_WRAP_WRAP = 1;
    public static final int JUSTIFY_CONTENT_FLEX_START = 0;
    public static final int JUSTIFY_CONTENT_FLEX_END = 1;
    public static final int JUSTIFY_CONTENT_CENTER = 2;
    public static final int JUSTIFY_CONTENT_SPACE_BETWEEN = 3;
    public static final int JUSTIFY_CONTENT_SPACE_AROUND = 4;
    public static final int ALIGN_ITEMS_FLEX_START = 0;
    public static final int ALIGN_ITEMS_FLEX_END = 1;
    public static final int ALIGN_ITEMS_CENTER = 2;
    public static final int ALIGN_ITEMS_BASELINE = 3;
    public static final int ALIGN_ITEMS_STRETCH = 4;

    private int mFlexDirection;
    /**
     * Flexbox itself defaults to nowrap; this stub starts from wrap.
     */
    private int mFlexWrap = FLEX_WRAP_WRAP;
    private int mJustifyContent = JUSTIFY_CONTENT_FLEX_START;
    private int mAlignItems = ALIGN_ITEMS_FLEX_START;
    private final List<List<View>> mLines = new ArrayList<>();
    private final List<Integer> mLineHeights = new ArrayList<>();

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only flexWrap, justifyContent and alignItems are read here; Flexbox also reads
        // flexDirection, alignContent, maxLine and the divider attributes, which this stub
        // ignores.
        if (attrs != null) {
            // wrap_reverse is not among the names, so it falls back to the current value, whereas
            // Flexbox stacks the lines from bottom to top.
            mFlexWrap = enumValue(attrs.getAttributeValue(RES_AUTO, "flexWrap"), new String[]{"nowrap", "wrap"}, mFlexWrap);
            mJustifyContent = enumValue(attrs.getAttributeValue(RES_AUTO, "justifyContent"),
                    new String[]{"flex_start", "flex_end", "center", "space_between", "space_around"}, mJustifyContent);
            mAlignItems = enumValue(attrs.getAttributeValue(RES_AUTO, "alignItems"),
                    new String[]{"flex_start", "flex_end", "center", "baseline", "stretch"}, mAlignItems);
        }
    }

    private static int enumValue(String value, String[] names, int fallback) {
        if (value == null) return fallback;
        for (int i = 0; i < names.length; i++) if (names[i].equals(value)) return i;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    /**
     * Stored and returned only: layout here always runs as a row, whereas Flexbox also lays out
     * row_reverse, column and column_reverse.
     */
    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public int getFlexWrap() {
        return mFlexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    public int getAlignItems() {
        return mAlignItems;
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    public int getFlexItemCount() {
        return getChildCount();
    }

    public View getFlexItemAt(int index) {
        return getChildAt(index);
    }

    // ---- measure ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - hPad;
        mLines.clear();
        mLineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, hPad + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vPad + lp.topMargin + lp.bottomMargin, lp.height));
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (mFlexWrap != FLEX_WRAP_NOWRAP && !line.isEmpty() && (lp.wrapBefore || (long) lineWidth + w > available)) {
                mLines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        if (!line.isEmpty()) mLines.add(line);

        int maxLineWidth = 0;
        int totalHeight = 0;
        for (List<View> row : mLines) {
            int used = 0;
            float grow = 0, shrink = 0;
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                used += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                grow += lp.flexGrow;
                shrink += lp.flexShrink;
            }
            int target = available == Integer.MAX_VALUE ? used : available;
            int spare = target - used;
            if (spare > 0 && grow > 0 || spare < 0 && shrink > 0) {
                for (View child : row) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    float share = spare > 0 ? lp.flexGrow / grow : lp.flexShrink / shrink;
                    if (share == 0) continue;
                    int newWidth = Math.max(0, child.getMeasuredWidth() + Math.round(spare * share));
                    child.measure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                            getChildMeasureSpec(heightMeasureSpec, vPad + lp.topMargin + lp.bottomMargin, lp.height));
                }
                used = 0;
                for (View child : row) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    used += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
            }
            int lineHeight = 0;
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int align = lp.alignSelf == LayoutParams.ALIGN_SELF_AUTO ? mAlignItems : lp.alignSelf;
                if (align == ALIGN_ITEMS_STRETCH && lp.height != LayoutParams.MATCH_PARENT && lp.height < 0) {
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Math.max(0, lineHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
                }
            }
            mLineHeights.add(lineHeight);
            maxLineWidth = Math.max(maxLineWidth, used);
            totalHeight += lineHeight;
        }
        setMeasuredDimension(resolveSize(maxLineWidth + hPad, widthMeasureSpec), resolveSize(totalHeight + vPad, heightMeasureSpec));
    }

    // ---- layout ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (int li = 0; li < mLines.size(); li++) {
            List<View> row = mLines.get(li);
            int lineHeight = mLineHeights.get(li);
            int used = 0;
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                used += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            int spare = Math.max(0, innerWidth - used);
            float start, gap = 0;
            switch (mJustifyContent) {
                case JUSTIFY_CONTENT_FLEX_END:
                    start = spare;
                    break;
                case JUSTIFY_CONTENT_CENTER:
                    start = spare / 2f;
                    break;
                case JUSTIFY_CONTENT_SPACE_BETWEEN:
                    start = 0;
                    gap = row.size() > 1 ? spare / (float) (row.size() - 1) : 0;
                    break;
                case JUSTIFY_CONTENT_SPACE_AROUND:
                    gap = spare / (float) row.size();
                    start = gap / 2;
                    break;
                default:
                    start = 0;
            }
            float x = getPaddingLeft() + start;
            for (View child : row) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int align = lp.alignSelf == LayoutParams.ALIGN_SELF_AUTO ? mAlignItems : lp.alignSelf;
                int h = child.getMeasuredHeight();
                int childTop;
                switch (align) {
                    case ALIGN_ITEMS_FLEX_END:
                        childTop = top + lineHeight - lp.bottomMargin - h;
                        break;
                    case ALIGN_ITEMS_CENTER:
                        childTop = top + (lineHeight - h - lp.topMargin - lp.bottomMargin) / 2 + lp.topMargin;
                        break;
                    // Baseline alignment lands here and is placed like flex_start, unlike Flexbox,
                    // which lines up the children's text baselines.
                    default:
                        childTop = top + lp.topMargin;
                }
                int childLeft = Math.round(x) + lp.leftMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + h);
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + gap;
            }
            top += lineHeight;
        }
    }

    // ---- layout params ----

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) return new LayoutParams((LayoutParams) lp);
        if (lp instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) lp);
        return new LayoutParams(lp);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int ALIGN_SELF_AUTO = -1;

        public float flexGrow = 0f;
        public float flexShrink = 1f;
        public int alignSelf = ALIGN_SELF_AUTO;
        public boolean wrapBefore;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Only layout_flexGrow, layout_flexShrink and layout_wrapBefore are read;
            // layout_alignSelf, layout_order, layout_flexBasisPercent and the min and max size
            // attributes keep their defaults here, whereas Flexbox reads and applies them.
            if (attrs != null) {
                flexGrow = attrs.getAttributeFloatValue(RES_AUTO, "layout_flexGrow", 0f);
                flexShrink = attrs.getAttributeFloatValue(RES_AUTO, "layout_flexShrink", 1f);
                wrapBefore = attrs.getAttributeBooleanValue(RES_AUTO, "layout_wrapBefore", false);
            }
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            flexGrow = source.flexGrow;
            flexShrink = source.flexShrink;
            alignSelf = source.alignSelf;
            wrapBefore = source.wrapBefore;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public float getFlexGrow() {
            return flexGrow;
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }

        public float getFlexShrink() {
            return flexShrink;
        }

        public void setFlexShrink(float flexShrink) {
            this.flexShrink = flexShrink;
        }

        public int getAlignSelf() {
            return alignSelf;
        }

        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }

        public boolean isWrapBefore() {
            return wrapBefore;
        }

        public void setWrapBefore(boolean wrapBefore) {
            this.wrapBefore = wrapBefore;
        }
    }
}
