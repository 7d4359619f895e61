/*
 * Holds a ViewPager2 and the binding of a layout included in the same screen, both set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;

    /**
     * Set before the ToolbarPagerBinding constructor body runs, which lets that constructor pass
     * the binding to A and call s on it.
     */
    public final LinearConstraintBinding includedBinding;

    public PagerLayoutBinding(
            Object component,
            View root,
            int localFieldCount,
            ViewPager2 pager,
            LinearConstraintBinding includedBinding
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.pager = pager;
        this.includedBinding = includedBinding;
    }
}
