// Stand-in for androidx.databinding.DataBindingUtil under its shortened name g2.f_2:
// d() = getDefaultComponent, e(...) = inflate, g(activity, layout) = setContentView.
package g2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class f_2 {
    private f_2() {
    }

    public static androidx.databinding.DataBindingComponent d() {
        androidx.databinding.DataBindingComponent c = DataBindingUtil.getDefaultComponent();
        return c instanceof androidx.databinding.DataBindingComponent ? (androidx.databinding.DataBindingComponent) c : null;
    }

    public static <T extends ViewDataBinding> T e(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T e(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, androidx.databinding.DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
    }

    public static <T extends ViewDataBinding> T g(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
