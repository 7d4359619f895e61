// Stand-in for androidx.databinding.ViewDataBinding under its shortened name g2.g_2 (the runtime is
// androidx.databinding.ViewDataBinding; see there for the shortened members). i_2 = IncludedLayouts
// with a(...) = setIncludes. Declares none of ViewDataBinding's overridable methods.
package g2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class g_2 extends ViewDataBinding {
    protected g_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static class i_2 extends IncludedLayouts {
        public i_2(int bindingCount) {
            super(bindingCount);
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }
}
