/*
 * Connects FishesSearchResultAct's five view fields to the layout, and routes clicks on the back,
 * search and clear buttons to its single onViewClicked through debouncing listeners. unbind may
 * run only once; it nulls those fields and removes the three listeners.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class FishesSearchResultAct_ViewBinding implements Unbinder {
    private FishesSearchResultAct target;

    /**
     * Views that were given listeners, kept so unbind can remove them.
     */
    private View view7f09009b;
    private View view7f090488;
    private View view7f090498;

    public FishesSearchResultAct_ViewBinding(FishesSearchResultAct target) {
        // Looks views up in the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public FishesSearchResultAct_ViewBinding(final FishesSearchResultAct target, View source) {
        this.target = target;

        View view;
        target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        view7f090488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchclose, "field 'searchclose' and method 'onViewClicked'");
        target.searchclose = Utils.castView(view, R.id.searchclose, "field 'searchclose'", ImageView.class);
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FishesSearchResultAct target = this.target;
        // A second call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fishList = null;
        target.back = null;
        target.itemname = null;
        target.search = null;
        target.searchclose = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
    }
}
