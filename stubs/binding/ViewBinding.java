// Stand-in for androidx.databinding.ViewDataBinding under the spelling binding.ViewBinding. It is an
// androidx.databinding.ViewDataBinding, so bindings of every spelling fit the app's ViewDataBinding-typed
// holders. Declares none of ViewDataBinding's overridable methods.
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBinding extends ViewDataBinding {
    protected ViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
