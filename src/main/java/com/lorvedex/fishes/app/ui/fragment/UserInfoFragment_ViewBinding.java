/*
 * Connects UserInfoFragment to its layout: the constructor finds each required view by id, stores
 * it in the fragment's fields and attaches debounced click listeners that all forward to
 * onViewClicked. The three clicked views are also kept here so unbind can detach their listeners
 * and clear every field it set.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws IllegalStateException.
     */
    private UserInfoFragment target;

    private View view7f09060c;
    private View view7f090302;
    private View view7f0904ac;

    @UiThread
    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type; the quoted text names the
        // field in that error.
        target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", ViewPager.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", MagicIndicator.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.observenum = Utils.findRequiredViewAsType(source, R.id.observenum, "field 'observenum'", TextView.class);
        // userimg is both a bound field and a click source, so it is found once and then cast
        // separately.
        View view = Utils.findRequiredView(source, R.id.userimg, "field 'userimg' and method 'onViewClicked'");
        target.userimg = Utils.castView(view, R.id.userimg, "field 'userimg'", SimpleDraweeView.class);
        view7f09060c = view;
        // The debouncing listener swallows rapid repeat taps so onViewClicked does not run twice
        // for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
        view7f090302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
        view7f0904ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHome = null;
        target.label = null;
        target.username = null;
        target.observenum = null;
        target.userimg = null;

        // Removing the listeners drops their references to the fragment, and the views themselves
        // are released afterwards.
        view7f09060c.setOnClickListener(null);
        view7f09060c = null;
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f0904ac.setOnClickListener(null);
        view7f0904ac = null;
    }
}
