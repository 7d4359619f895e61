/*
 * Binds an inflated view tree that holds an app bar, a CardView with an included layout inside it,
 * and an included toolbar, and gives typed access to those views and to both child bindings. The
 * two-argument constructor has ViewDataBinding.mapBindings fill a 16-slot array from the static
 * include and ID tables. The array constructor then casts each slot into the fields of
 * BaseAppBarBinding2. No values are bound here: the dirty flag only records that a pass is due,
 * and each pass, invalidation and lifecycle owner is passed on to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 应用栏绑定布局映射
 */
public class AppBarBinding extends BaseAppBarBinding2 {

    public static final IncludedLayouts sIncludedViews;

    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 16 matches the slot count given to mapBindings. setIncludes(0, ...) says the
        // view in slot 0, the root, holds the toolbar include, whose binding lands in slot 3.
        // setIncludes(1, ...) says the CardView in slot 1 holds the include whose binding lands in
        // slot 2.
        sIncludedViews = new IncludedLayouts(16);
        sIncludedViews.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.j1});
        sIncludedViews.setIncludes(1, new String[]{"layout_card_bg_merge"}, new int[]{2}, new int[]{R.layout.n0});
        // Views without a binding tag are found by ID: for example R.id.K0 maps to slot 4, which
        // the array constructor casts to CoordinatorLayout and passes as coordinator; slots 4 to
        // 15 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.K0, 4);
        sViewsWithIds.put(R.id.m, 5);
        sViewsWithIds.put(R.id.i5, 6);
        sViewsWithIds.put(R.id.N0, 7);
        sViewsWithIds.put(R.id.r, 8);
        sViewsWithIds.put(R.id.x2, 9);
        sViewsWithIds.put(R.id.S0, 10);
        sViewsWithIds.put(R.id.M0, 11);
        sViewsWithIds.put(R.id.e4, 12);
        sViewsWithIds.put(R.id.W, 13);
        sViewsWithIds.put(R.id.X, 14);
        sViewsWithIds.put(R.id.G3, 15);
    }

    @NonNull
    public final CardBgMergeBinding cardBgBinding;

    public final ConstraintLayout rootLayout9;

    /**
     * A nonzero value means a binding pass is pending; the constructor's invalidateAll replaces
     * the -1 initial value with 2.
     */
    public long mDirtyFlags = -1L;

    public AppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 16 slots, each holding a view or an included binding,
        // which the next constructor reads by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludedViews, sViewsWithIds));
    }

    public AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so a view of another type at
        // one of these IDs fails here with ClassCastException; the 1 is the local field count
        // given to ViewDataBinding.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[5], (Barrier) bindings[8], (CardView) bindings[1], (ImageView) bindings[13], (Layer) bindings[14], (CoordinatorLayout) bindings[4], (TextView) bindings[11], (ImageView) bindings[7], (TextView) bindings[10], (TextView) bindings[9], (RecyclerView) bindings[15], (EditText) bindings[12], (LinearConstraintBinding) bindings[3], (ConstraintLayout) bindings[6]);
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.cardView.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.cardBgBinding = (CardBgMergeBinding) bindings[2];
        // Registering the included bindings as contained routes their rebind requests through this
        // binding; toolbarBinding is set by the super constructor, so this has to come after it.
        setContainedBinding(cardBgBinding);
        setContainedBinding(toolbarBinding);
        // Stores this binding as the root view's tag so the data binding library can find it from
        // the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll writes under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The children run after the lock is released, in the same pass, so both included layouts
        // are brought up to date together with this one.
        ViewDataBinding.executeBindingsOn(this.cardBgBinding);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass pending here or in either included binding counts; the children are asked
            // only when this binding's own flag is clear.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.cardBgBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; the children are invalidated too, and
            // requestRebind schedules executeBindings instead of running it at once.
            this.mDirtyFlags = 2L;
        }
        this.cardBgBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to both included bindings so they follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardBgBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
