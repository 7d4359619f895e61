// Stand-in for androidx.databinding DataBinderMapper: turns an inflated layout into its binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinders(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /**
     * Abstract in androidx, as is convertBrIdToString; here every tag gives 0.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectMappers() {
        return Collections.emptyList();
    }
}
