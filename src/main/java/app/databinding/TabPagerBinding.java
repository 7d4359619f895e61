/*
 * Binds a layout with a TabLayout, a ViewPager, a Barrier and an included top layout, exposed
 * through BaseTabPagerBinding. mapBindings fills 5 slots: the root in slot 0, the include's
 * binding in slot 1, and views found by ID in slots 2 to 4. The array constructor casts them and
 * registers the include as a contained binding. Each pass, invalidation and lifecycle owner is
 * passed on to the included binding; the layout itself binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabPagerBinding extends BaseTabPagerBinding {

    public static final IncludedLayouts sIncludedViews;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludedViews = new IncludedLayouts(5);
        // The root in slot 0 holds the include of R.layout.w0, whose binding lands in slot 1 and
        // becomes homeTopMerge.
        sIncludedViews.setIncludes(0, new String[]{"layout_home_top_merge"}, new int[]{1}, new int[]{R.layout.w0});
        sViewsWithIds = new SparseIntArray();
        // R.id.Z4 maps to slot 2 (barrier), R.id.L4 to slot 3 (tabLayout) and R.id.G5 to slot 4
        // (viewPager).
        sViewsWithIds.put(R.id.Z4, 2);
        sViewsWithIds.put(R.id.L4, 3);
        sViewsWithIds.put(R.id.G5, 4);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedViews, sViewsWithIds));
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type at one of these IDs fails the cast here; the 1 is the local field
        // count given to ViewDataBinding.
        super(bindingComponent, root, 1, (TabLayout) bindings[3], (Barrier) bindings[2], (TextPairBinding) bindings[1], (ViewPager) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This has to follow the super call, which sets homeTopMerge; registering it routes the
        // included binding's rebind requests through this one.
        setContainedBinding(homeTopMerge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll writes under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Brings the included layout up to date in the same pass.
        ViewDataBinding.executeBindingsOn(this.homeTopMerge);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass pending here or in the included binding counts; the included binding is asked
            // only when this binding's own flag is clear.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.homeTopMerge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; the included binding is invalidated too before
            // the pass is scheduled.
            this.mDirtyFlags = 2L;
        }
        this.homeTopMerge.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows this binding's lifecycle.
        this.homeTopMerge.setLifecycleOwner(lifecycleOwner);
    }

}
