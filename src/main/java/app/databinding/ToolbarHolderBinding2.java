/*
 * Abstract binding whose only field wraps a ViewStub; the stub's layout is inflated later, and the
 * resulting views or binding are reached through the proxy rather than through fields here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one ViewStubProxy and no views.
 */
public abstract class ToolbarHolderBinding2 extends ViewDataBinding {

    public final ViewStubProxy holder;

    public ToolbarHolderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ViewStubProxy holder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holder = holder;
    }
}
