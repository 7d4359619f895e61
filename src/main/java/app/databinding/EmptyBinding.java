package app.databinding;

import android.view.View;

import binding.ViewBinding;

/**
 * Exposes no views. A subclass keeps any fields it needs itself.
 */
public abstract class EmptyBinding extends ViewBinding {

    public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
