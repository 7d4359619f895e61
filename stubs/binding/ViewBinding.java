// Stand-in for androidx.databinding.ViewDataBinding under the spelling binding.ViewBinding. It is a
// g2.g_2 (and so an androidx.databinding.ViewDataBinding), so bindings of every spelling fit the
// app's g_2-typed holders. Declares none of ViewDataBinding's overridable methods.
package binding;

import android.view.View;

import g2.g_2;

public abstract class ViewBinding extends g_2 {
    protected ViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
