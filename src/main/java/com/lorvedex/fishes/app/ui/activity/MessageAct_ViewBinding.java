/*
 * Binds MessageAct's list and swipe-refresh fields and sends clicks on the back and empty views to
 * its onViewClicked, keeping those two views so that unbind can remove their listeners. The
 * constructor throws if any required view is missing or has the wrong type. unbind clears the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedex.fishes.app.R;

public class MessageAct_ViewBinding implements Unbinder {
    private MessageAct target;

    private View backClick;
    private View emptyClick;

    public MessageAct_ViewBinding(MessageAct target) {
        // Searches from the decor view, so MessageAct must set its content view before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MessageAct_ViewBinding(final MessageAct target, View source) {
        this.target = target;

        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RecyclerView.class);
        target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);

        // The back and empty views are found only to route clicks; no activity field holds them,
        // so the description names just the method.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClick = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.empty, "method 'onViewClicked'");
        emptyClick = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageAct target = this.target;
        // The target is nulled first, so this guard makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.swiper = null;

        // Each listener holds the activity, so it is detached before the view reference is
        // dropped.
        backClick.setOnClickListener(null);
        backClick = null;

        emptyClick.setOnClickListener(null);
        emptyClick = null;
    }
}
