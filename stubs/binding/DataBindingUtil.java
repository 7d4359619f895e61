// Stand-in for androidx.databinding.DataBindingUtil under the spelling binding.DataBindingUtil.
package binding;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        androidx.databinding.DataBindingComponent c = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return c instanceof DataBindingComponent ? (DataBindingComponent) c : null;
    }
}
