/*
 * Binds a LoginActV3 window's views to the activity's fields and sends clicks on six of them to
 * its onViewClicked method, using ButterKnife's Utils lookups and DebouncingOnClickListener. The
 * constructor looks up each view by id under a source view and throws if a required view is
 * missing or has the wrong type. It keeps every clickable view in a private field so that unbind
 * can later remove its listener. unbind may run only once: it nulls the activity's thirteen view
 * fields, detaches the six listeners, and throws IllegalStateException if called again.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.PhoneNumberEditText;

public class LoginActV3_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private LoginActV3 target;

    /**
     * These views are held only so that unbind can remove the listeners set here, after it has
     * already cleared the matching fields on the activity.
     */
    private View llStateClick;
    private View getCodeClick;
    private View tvRegisterClick;
    private View tvProtocolClick;
    private View ivLogoClick;
    private View registerClick;

    public LoginActV3_ViewBinding(LoginActV3 target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this constructor runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActV3_ViewBinding(final LoginActV3 target, View source) {
        this.target = target;

        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", ImageView.class);

        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        View view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'onViewClicked'");
        // findRequiredView only proves that the view exists; castView then checks that it really
        // is a LinearLayout before it is assigned.
        target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
        llStateClick = view;

        // All six listeners forward to the same onViewClicked, so that method has to tell the
        // sources apart from the view it receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvStateNumber = Utils.findRequiredViewAsType(source, R.id.tvStateNumber, "field 'tvStateNumber'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", PhoneNumberEditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", PhoneNumberEditText.class);

        View view2 = Utils.findRequiredView(source, R.id.GetCode, "field 'GetCode' and method 'onViewClicked'");
        target.GetCode = Utils.castView(view2, R.id.GetCode, "field 'GetCode'", TextView.class);
        getCodeClick = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view3, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        tvRegisterClick = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view4, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
        tvProtocolClick = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);

        View view5 = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view5, R.id.ivLogo, "field 'ivLogo'", SimpleDraweeView.class);
        ivLogoClick = view5;

        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
        target.register = Utils.castView(view6, R.id.register, "field 'register'", TextView.class);
        registerClick = view6;

        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActV3 target = this.target;
        // The target is cleared before any other step, so once unbind has started, a second call
        // throws instead of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvState = null;
        target.rightIcon = null;
        target.llState = null;
        target.tvStateNumber = null;
        target.etPhoneNumber = null;
        target.etNumber = null;
        target.GetCode = null;
        target.tvRegister = null;
        target.tvProtocol = null;
        target.recyclerview = null;
        target.llBottom = null;
        target.ivLogo = null;
        target.register = null;

        // The listeners are detached as well because each anonymous listener holds the activity,
        // and the views would otherwise keep it reachable.
        llStateClick.setOnClickListener(null);
        llStateClick = null;

        getCodeClick.setOnClickListener(null);
        getCodeClick = null;

        tvRegisterClick.setOnClickListener(null);
        tvRegisterClick = null;

        tvProtocolClick.setOnClickListener(null);
        tvProtocolClick = null;

        ivLogoClick.setOnClickListener(null);
        ivLogoClick = null;

        registerClick.setOnClickListener(null);
        registerClick = null;
    }
}
