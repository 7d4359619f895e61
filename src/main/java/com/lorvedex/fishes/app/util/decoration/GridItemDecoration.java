package com.lorvedex.fishes.app.util.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns whose first headerCount items are headers (they get
 * no gaps). Every cell ends up spacing apart from its neighbours; with includeEdge the outer
 * border gets the same gap, otherwise the grid touches the list's edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerCount;
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridItemDecoration(int headerCount, int spanCount, int spacing, boolean includeEdge) {
        this.headerCount = headerCount;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0 || spanCount <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
            outRect.bottom = 0;
        }
    }
}
