/*
 * Connects SearchSpeciesDialog's annotated fields to the views in its inflated layout, and routes
 * clicks on the back, search and clear views to its onViewClicked. The constructor looks up each
 * view by id and fails if one is missing or has the wrong type. It keeps the three clickable views
 * so unbind can remove their listeners. unbind nulls the dialog's fields and listeners and throws
 * if called a second time.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class SearchSpeciesDialog_ViewBinding implements Unbinder {
    private SearchSpeciesDialog target;

    /**
     * The three clicked views, held only so unbind can detach their listeners.
     */
    private View view7f09009b;
    private View view7f090488;
    private View view7f090498;

    @UiThread
    public SearchSpeciesDialog_ViewBinding(final SearchSpeciesDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id or a view of another type throws, naming the field in
        // the message.
        target.fishList = Utils.findRequiredViewAsType(source, R.id.fishList, "field 'fishList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09009b = view;
        // Butter Knife's debouncing listener ignores a click that arrives right after another, so
        // a quick double tap sends one click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        view7f090488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchclose, "field 'searchclose' and method 'onViewClicked'");
        target.searchclose = Utils.castView(view, R.id.searchclose, "field 'searchclose'", ImageView.class);
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
        target.nospecies = Utils.findRequiredViewAsType(source, R.id.nospecies, "field 'nospecies'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchSpeciesDialog target = this.target;
        // target is nulled on the first call, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fishList = null;
        target.back = null;
        target.itemname = null;
        target.search = null;
        target.searchclose = null;
        target.title = null;
        target.nospecies = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // dialog.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
    }
}
