// Stand-in for androidx.databinding.ViewDataBinding under the spelling databinding.ViewDataBinding.
// It is a binding.ViewBinding and an androidx.databinding.ViewDataBinding, so bindings of every spelling
// fit the app's ViewDataBinding-typed holders. Declares none of ViewDataBinding's overridable methods.
package databinding;

import android.view.View;

public abstract class ViewDataBinding extends binding.ViewBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
