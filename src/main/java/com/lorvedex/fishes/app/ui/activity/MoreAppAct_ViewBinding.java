/*
 * Binds MoreAppAct's title and list fields and sends clicks on ivBack to its back method, keeping
 * that view so unbind can remove the listener. A second unbind throws IllegalStateException.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class MoreAppAct_ViewBinding implements Unbinder {
    private MoreAppAct target;

    private View ivBackClick;

    public MoreAppAct_ViewBinding(MoreAppAct target) {
        // The lookup starts at the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoreAppAct_ViewBinding(final MoreAppAct target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);

        // ivBack is needed only for the click route to back(), so no activity field receives it.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBackClick = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        MoreAppAct target = this.target;
        // The target is cleared first, which is why any repeated unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.content = null;

        // Removing the listener drops its reference to the activity.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
    }
}
