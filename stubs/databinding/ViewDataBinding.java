// Stand-in for androidx.databinding.ViewDataBinding under the spelling databinding.ViewDataBinding.
// It is an androidx.databinding.ViewDataBinding, so bindings of every spelling fit the app's
// ViewDataBinding-typed holders. Declares none of ViewDataBinding's overridable methods.
package databinding;

import android.view.View;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
