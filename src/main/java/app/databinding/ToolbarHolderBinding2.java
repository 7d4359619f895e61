package app.databinding;

import android.view.View;

import binding.BindingHolder;
import binding.ViewBinding;

/**
 * Holds one BindingHolder and no views.
 */
public abstract class ToolbarHolderBinding2 extends ViewBinding {

    public final BindingHolder holder;

    public ToolbarHolderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        BindingHolder holder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holder = holder;
    }
}
