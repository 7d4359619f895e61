// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (androidx.recyclerview, an AAR-only
// library), working for drags: attached to a RecyclerView it watches the touches; startDrag(holder)
// (or a long press when the callback enables it) picks the item up, the item follows the finger
// (Callback.onChildDraw moves it), and once it is over another item by the move threshold the
// callback's onMove may move it there. Let go, the item goes back to its place (onChildDraw with
// isCurrentlyActive false) and clearView ends the drag. Swipes are not made.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    public static final int ANIMATION_TYPE_SWIPE_SUCCESS = 1 << 1;
    public static final int ANIMATION_TYPE_SWIPE_CANCEL = 1 << 2;
    public static final int ANIMATION_TYPE_DRAG = 1 << 3;

    static final int DIRECTION_FLAG_COUNT = 8;
    private static final int ACTION_MODE_IDLE_MASK = (1 << DIRECTION_FLAG_COUNT) - 1;
    static final int ACTION_MODE_SWIPE_MASK = ACTION_MODE_IDLE_MASK << DIRECTION_FLAG_COUNT;
    static final int ACTION_MODE_DRAG_MASK = ACTION_MODE_SWIPE_MASK << DIRECTION_FLAG_COUNT;

    Callback mCallback;
    RecyclerView mRecyclerView;
    RecyclerView.ViewHolder mSelected;
    int mActionState = ACTION_STATE_IDLE;
    float mInitialTouchX;
    float mInitialTouchY;
    float mDx;
    float mDy;
    float mSelectedStartX;
    float mSelectedStartY;
    private final List<Recover> mRecovers = new ArrayList<>();
    private GestureDetector mGestureDetector;

    /** An item let go and going back to its place. */
    private final class Recover {
        final RecyclerView.ViewHolder holder;
        float x;
        float y;

        Recover(RecyclerView.ViewHolder holder, float x, float y) {
            this.holder = holder;
            this.x = x;
            this.y = y;
        }
    }

    private final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (mGestureDetector != null) mGestureDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            // A down touch here never picks up an item that is still going back to its place;
            // androidx's ItemTouchHelper grabs such an item again on touch down.
            if (action == MotionEvent.ACTION_DOWN) {
                mInitialTouchX = event.getX();
                mInitialTouchY = event.getY();
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                if (mSelected != null) {
                    select(null, ACTION_STATE_IDLE);
                    return false;
                }
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            if (mGestureDetector != null) mGestureDetector.onTouchEvent(event);
            if (mSelected == null) return;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mDx = event.getX() - mInitialTouchX;
                    mDy = event.getY() - mInitialTouchY;
                    // The list is not scrolled when the dragged item nears its edges, unlike
                    // androidx's ItemTouchHelper, which scrolls while dragging.
                    moveIfNecessary(mSelected);
                    mRecyclerView.invalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    select(null, ACTION_STATE_IDLE);
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (!disallowIntercept) return;
            select(null, ACTION_STATE_IDLE);
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView.removeOnItemTouchListener(mOnItemTouchListener);
            mGestureDetector = null;
        }
        mRecyclerView = recyclerView;
        // Only the decoration and the touch listener are registered; androidx also listens for
        // child views being detached and drops the selection when the dragged view leaves the
        // list.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(mOnItemTouchListener);
            mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (!mCallback.isLongPressDragEnabled() || mSelected != null) return;
                    View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null) return;
                    RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                    if (vh == null || !mCallback.hasDragFlag(mRecyclerView, vh)) return;
                    mInitialTouchX = e.getX();
                    mInitialTouchY = e.getY();
                    mDx = mDy = 0;
                    select(vh, ACTION_STATE_DRAG);
                }
            });
        }
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Returns silently; androidx also logs an error when the holder has no drag flag or is not
        // a child of the list.
        if (!mCallback.hasDragFlag(mRecyclerView, viewHolder)) return;
        if (viewHolder.itemView.getParent() != mRecyclerView) return;
        mDx = mDy = 0f;
        select(viewHolder, ACTION_STATE_DRAG);
    }

    void select(RecyclerView.ViewHolder selected, int actionState) {
        if (selected == mSelected && actionState == mActionState) return;
        if (mSelected != null) {
            final RecyclerView.ViewHolder prev = mSelected;
            if (prev.itemView.getParent() != null) {
                float[] d = selectedDxDy();
                startRecover(prev, d[0], d[1]);
            } else {
                mCallback.clearView(mRecyclerView, prev);
            }
            mSelected = null;
        }
        if (selected != null) {
            mSelectedStartX = selected.itemView.getLeft();
            mSelectedStartY = selected.itemView.getTop();
            mSelected = selected;
        }
        mActionState = selected == null ? ACTION_STATE_IDLE : actionState;
        ViewParent rvParent = mRecyclerView.getParent();
        if (rvParent != null) rvParent.requestDisallowInterceptTouchEvent(mSelected != null);
        mCallback.onSelectedChanged(mSelected, mActionState);
        mRecyclerView.invalidate();
    }

    private float[] selectedDxDy() {
        return new float[]{mSelectedStartX + mDx - mSelected.itemView.getLeft(),
                mSelectedStartY + mDy - mSelected.itemView.getTop()};
    }

    private void startRecover(final RecyclerView.ViewHolder holder, float fromX, float fromY) {
        final Recover recover = new Recover(holder, fromX, fromY);
        mRecovers.add(recover);
        final float startX = fromX, startY = fromY;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(mCallback.getAnimationDuration(mRecyclerView, ANIMATION_TYPE_DRAG, fromX, fromY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                recover.x = startX * f;
                recover.y = startY * f;
                mRecyclerView.invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!mRecovers.remove(recover)) return;
                mCallback.clearView(mRecyclerView, holder);
                mRecyclerView.invalidate();
            }
        });
        animator.start();
    }

    void moveIfNecessary(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView.isLayoutRequested() || mActionState != ACTION_STATE_DRAG) return;
        final float threshold = mCallback.getMoveThreshold(viewHolder);
        final int x = (int) (mSelectedStartX + mDx);
        final int y = (int) (mSelectedStartY + mDy);
        View itemView = viewHolder.itemView;
        if (Math.abs(y - itemView.getTop()) < itemView.getHeight() * threshold
                && Math.abs(x - itemView.getLeft()) < itemView.getWidth() * threshold) {
            return;
        }
        List<RecyclerView.ViewHolder> swapTargets = new ArrayList<>();
        Rect dragged = new Rect(x, y, x + itemView.getWidth(), y + itemView.getHeight());
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View other = mRecyclerView.getChildAt(i);
            if (other == itemView) continue;
            if (Rect.intersects(dragged, new Rect(other.getLeft(), other.getTop(), other.getRight(), other.getBottom()))) {
                RecyclerView.ViewHolder otherVh = mRecyclerView.getChildViewHolder(other);
                if (otherVh != null && mCallback.canDropOver(mRecyclerView, viewHolder, otherVh)) swapTargets.add(otherVh);
            }
        }
        if (swapTargets.isEmpty()) return;
        RecyclerView.ViewHolder target = mCallback.chooseDropTarget(viewHolder, swapTargets, x, y);
        if (target == null) return;
        final int toPosition = target.getAbsoluteAdapterPosition();
        final int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        if (mCallback.onMove(mRecyclerView, viewHolder, target)) {
            mCallback.onMoved(mRecyclerView, viewHolder, fromPosition, target, toPosition, x, y);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (Recover recover : new ArrayList<>(mRecovers)) {
            int count = c.save();
            mCallback.onChildDraw(c, parent, recover.holder, recover.x, recover.y, ACTION_STATE_DRAG, false);
            c.restoreToCount(count);
        }
        if (mSelected != null) {
            float[] d = selectedDxDy();
            int count = c.save();
            mCallback.onChildDraw(c, parent, mSelected, d[0], d[1], mActionState, true);
            c.restoreToCount(count);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (Recover recover : new ArrayList<>(mRecovers)) {
            mCallback.onChildDrawOver(c, parent, recover.holder, recover.x, recover.y, ACTION_STATE_DRAG, false);
        }
        if (mSelected != null) {
            float[] d = selectedDxDy();
            mCallback.onChildDrawOver(c, parent, mSelected, d[0], d[1], mActionState, true);
        }
    }

    public abstract static class Callback {
        public static final int DEFAULT_DRAG_ANIMATION_DURATION = 200;
        public static final int DEFAULT_SWIPE_ANIMATION_DURATION = 250;

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        boolean hasDragFlag(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return (getMovementFlags(recyclerView, viewHolder) & ACTION_MODE_DRAG_MASK) != 0;
        }

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            return true;
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            // This helper never reads this value, because it makes no swipes; androidx starts
            // swipes when it returns true.
            return true;
        }

        public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
            return .5f;
        }

        /** Of the items under the dragged one, the one it covers most. */
        public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
            // androidx's default instead scores each target by how far the dragged item's leading
            // edge has passed that target's edge in the drag direction.
            RecyclerView.ViewHolder winner = null;
            long best = -1;
            int w = selected.itemView.getWidth(), h = selected.itemView.getHeight();
            for (RecyclerView.ViewHolder target : dropTargets) {
                View v = target.itemView;
                long ix = Math.max(0, Math.min(curX + w, v.getRight()) - Math.max(curX, v.getLeft()));
                long iy = Math.max(0, Math.min(curY + h, v.getBottom()) - Math.max(curY, v.getTop()));
                if (ix * iy > best) {
                    best = ix * iy;
                    winner = target;
                }
            }
            return winner;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /**
         * Empty here; androidx's default scrolls a linear list, or calls the layout manager's drop
         * handler, so the moved item stays in view.
         */
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                            RecyclerView.ViewHolder target, int toPos, int x, int y) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Resets only the translation; androidx also restores the elevation it raised during
            // the drag.
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Only translates the view; androidx also raises the active item's elevation above its
            // siblings.
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }

        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // Always a fixed default here; androidx uses the RecyclerView's ItemAnimator move or
            // remove duration when one is set, and falls back to these values only without one.
            return animationType == ANIMATION_TYPE_DRAG ? DEFAULT_DRAG_ANIMATION_DURATION : DEFAULT_SWIPE_ANIMATION_DURATION;
        }
    }
}
