// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components, an
// AAR-only library): keeps the sheet's state and tells the callbacks when it changes; on layout it
// looks for the sheet's scrolling child through r0 (findScrollingChild, which the app overrides).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the sheet's state and reports changes to the callbacks, but never moves the sheet. Unlike
 * the library, setState does not animate: it only toggles visibility and sends one onSlide and one
 * onStateChanged. The peek height, draggable and skip-collapsed values are stored without
 * affecting the sheet's position.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private final ArrayList<BottomSheetCallback> mCallbacks = new ArrayList<>();
    private int mState = STATE_COLLAPSED;
    private int mPeekHeight = PEEK_HEIGHT_AUTO;
    private boolean mHideable;
    private boolean mSkipCollapsed;
    private boolean mDraggable = true;
    WeakReference<V> mViewRef;
    WeakReference<View> mNestedScrollingChildRef;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = lp.getBehavior();
        if (behavior == null) {
            // layouts here cannot name a behavior, so the sheet gets one when first asked for
            behavior = new BottomSheetBehavior<V>();
            lp.setBehavior(behavior);
        }
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior<V> b = (BottomSheetBehavior<V>) behavior;
        b.mViewRef = new WeakReference<>(view);
        return b;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        mViewRef = new WeakReference<>(child);
        View scrolling = r0(child);
        mNestedScrollingChildRef = scrolling == null ? null : new WeakReference<>(scrolling);
        if (mState == STATE_HIDDEN) child.setVisibility(View.INVISIBLE);
        // Returning false leaves the child where CoordinatorLayout's default layout puts it,
        // whereas the library offsets the sheet by its state and peek height.
        return false;
    }

    /** findScrollingChild: the first view below the sheet that scrolls with nested scrolling. */
    public View r0(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.isNestedScrollingEnabled()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = r0(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.remove(callback);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        if (state == STATE_HIDDEN && !mHideable) return;
        if (state == STATE_COLLAPSED && mSkipCollapsed && mHideable) state = STATE_HIDDEN;
        if (state == mState) return;
        mState = state;
        V view = mViewRef == null ? null : mViewRef.get();
        if (view == null) return;
        view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        // These are fixed slide values sent once per change: 1 for expanded, 0.5 for half
        // expanded, -1 for hidden and 0 otherwise. The library instead reports a running offset as
        // the sheet moves.
        float slide = state == STATE_EXPANDED ? 1f : state == STATE_HALF_EXPANDED ? 0.5f : state == STATE_HIDDEN ? -1f : 0f;
        for (BottomSheetCallback cb : new ArrayList<>(mCallbacks)) cb.onSlide(view, slide);
        for (BottomSheetCallback cb : new ArrayList<>(mCallbacks)) cb.onStateChanged(view, state);
    }

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
    }

    public boolean isHideable() {
        return mHideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        mSkipCollapsed = skipCollapsed;
    }

    public boolean getSkipCollapsed() {
        return mSkipCollapsed;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
