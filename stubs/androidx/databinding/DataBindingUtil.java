// Stand-in for androidx.databinding DataBindingUtil: inflates a layout (or sets an activity's
// content) and asks the app's mapper for the binding of what was inflated. A layout id that is an
// alias of another layout (<item type="layout" name="x">@layout/y</item>) is followed to its target,
// the id the mapper knows.
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent;

    protected DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) sMapper = new DataBinderMapperImpl();
        return sMapper;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /** The layout an alias id points at (following chains), or the id itself. */
    static int resolveLayoutAlias(Resources res, int layoutId) {
        // Makes up to 8 lookups, each returning the id reached on a missing resource, a
        // non-reference value, a zero reference or a self-reference. For example, alias a pointing
        // at alias b, which points at layout file c, reads a, then b, then c, whose value is a
        // file path rather than a reference, and returns c. After 8 links the id reached is
        // returned even if it is still an alias.
        TypedValue tv = new TypedValue();
        for (int i = 0; i < 8; i++) {
            try {
                res.getValue(layoutId, tv, false);
            } catch (Resources.NotFoundException e) {
                return layoutId;
            }
            if (tv.type != TypedValue.TYPE_REFERENCE || tv.data == 0 || tv.data == layoutId) return layoutId;
            layoutId = tv.data;
        }
        return layoutId;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, content, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, resolveLayoutAlias(root.getResources(), layoutId));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) mapper().getDataBinders(bindingComponent, roots, resolveLayoutAlias(roots[0].getResources(), layoutId));
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) return bind(component, parent.getChildAt(startChildren), layoutId);
        View[] views = new View[added];
        for (int i = 0; i < added; i++) views[i] = parent.getChildAt(i + startChildren);
        return bind(component, views, layoutId);
    }
}
