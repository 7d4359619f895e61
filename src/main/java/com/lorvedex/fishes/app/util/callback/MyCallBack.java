package com.lorvedex.fishes.app.util.callback;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.ui.adapter.ReportImgAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 拖拽排序和拖动删除 for the report's picture grid. A picture that may move (not the add button or
 * the overflow cell) can be dragged over the others to change places with them; both lists keep
 * the same order. Dragged up into the delete area at the top of the screen (the top
 * deleteZoneHeight pixels, set with setOnInfo) the listener hears deleteState(true), and let go
 * there the picture is removed from both lists. The listener also hears when a drag starts and
 * ends (dragState), each move (move) and when the item is back in place (clearView).
 */
public class MyCallBack extends ItemTouchHelper.Callback {

    private final ReportImgAdapter adapter;
    private final List<LocalMedia> dragImages;
    private final List<LocalMedia> images;
    private int deleteZoneHeight;
    private DragListener dragListener;
    private boolean inDeleteZone;
    private boolean upAfterDrag;

    public MyCallBack(ReportImgAdapter adapter, List<LocalMedia> dragImages, List<LocalMedia> images) {
        this.adapter = adapter;
        this.dragImages = dragImages;
        this.images = images;
    }

    /** The height, in pixels, of the delete area at the top of the screen. */
    public void setOnInfo(int deleteZoneHeight) {
        this.deleteZoneHeight = deleteZoneHeight;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!isMovable(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    private static boolean isMovable(RecyclerView.ViewHolder holder) {
        return holder instanceof ReportImgAdapter.MyViewHolder && ((ReportImgAdapter.MyViewHolder) holder).isMove();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (!isMovable(target)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= images.size() || to >= images.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                swap(i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                swap(i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        if (dragListener != null) {
            dragListener.move(from);
        }
        return true;
    }

    private void swap(int a, int b) {
        Collections.swap(images, a, b);
        if (a < dragImages.size() && b < dragImages.size()) {
            Collections.swap(dragImages, a, b);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The screen starts drags itself, from a long press on a movable picture.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            upAfterDrag = false;
            inDeleteZone = false;
            if (dragListener != null) {
                dragListener.dragState(true);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && deleteZoneHeight > 0) {
            int[] location = new int[2];
            viewHolder.itemView.getLocationOnScreen(location);
            // The item's top on the screen, where the drag has put it.
            float top = location[1] - viewHolder.itemView.getTranslationY() + dY;
            boolean inside = top <= deleteZoneHeight;
            if (!isCurrentlyActive) {
                // Let go: the finger is up and the item flies back, unless it was let go inside.
                upAfterDrag = true;
            } else if (inside != inDeleteZone) {
                inDeleteZone = inside;
                if (dragListener != null) {
                    dragListener.deleteState(inside);
                }
            }
            if (upAfterDrag && inDeleteZone) {
                viewHolder.itemView.setVisibility(android.view.View.INVISIBLE);
                return;
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setVisibility(android.view.View.VISIBLE);
        if (inDeleteZone) {
            int position = viewHolder.getAdapterPosition();
            if (position >= 0 && position < images.size()) {
                images.remove(position);
                if (position < dragImages.size()) {
                    dragImages.remove(position);
                }
            }
            adapter.notifyDataSetChanged();
        }
        inDeleteZone = false;
        upAfterDrag = false;
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }

    public interface DragListener {
        /** Whether the dragged picture is over the delete area. */
        void deleteState(boolean delete);

        /** Whether a drag is going on. */
        void dragState(boolean start);

        /** The dragged picture has moved on from fromPosition. */
        void move(int fromPosition);

        /** The drag is over and the picture is back in place (or removed). */
        void clearView();
    }
}
