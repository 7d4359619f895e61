/*
 * Binds a photo preview layout whose root holds an included toolbar, a CameraX PreviewView, a
 * PhotoView, controls and texts, exposing them through BasePhotoPreviewBinding. mapBindings fills
 * 13 slots: the toolbar binding goes into slot 1 from the include table, and slots 2 to 12 come
 * from the ID table. The array constructor casts the slots into the base fields and registers the
 * toolbar as a contained binding. No values are bound here; each pass, invalidation and lifecycle
 * owner is passed on to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;
import com.ixnenor.photoview.PhotoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoPreviewBinding extends BasePhotoPreviewBinding {

    public static final IncludedLayouts sIncludedViews;

    public static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes(0, ...) says the root in slot 0 holds the toolbar include, whose binding
        // lands in slot 1; the size 13 matches the slot count given to mapBindings.
        sIncludedViews = new IncludedLayouts(13);
        sIncludedViews.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.j1});
        // For example R.id.c3 maps to slot 2, which becomes previewView, and R.id.j maps to slot
        // 11, which becomes countText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c3, 2);
        sViewsWithIds.put(R.id.d3, 3);
        sViewsWithIds.put(R.id.H, 4);
        sViewsWithIds.put(R.id.Z3, 5);
        sViewsWithIds.put(R.id.a4, 6);
        sViewsWithIds.put(R.id.D3, 7);
        sViewsWithIds.put(R.id.C3, 8);
        sViewsWithIds.put(R.id.w, 9);
        sViewsWithIds.put(R.id.G, 10);
        sViewsWithIds.put(R.id.j, 11);
        sViewsWithIds.put(R.id.U3, 12);
    }

    /**
     * The root ConstraintLayout from slot 0, a different view from the base class's rootLayout,
     * which holds slot 9.
     */
    public final ConstraintLayout rootLayout8;

    public long mDirtyFlags = -1L;

    public PhotoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludedViews, sViewsWithIds));
    }

    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so a view of another type at
        // one of these IDs fails here with ClassCastException.
        super(bindingComponent, root, 1, (TextView) bindings[11], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (ImageView) bindings[4], (PhotoView) bindings[3], (PreviewView) bindings[2], (Group) bindings[8], (TextView) bindings[7], (TextView) bindings[12], (ShapeableImageView) bindings[5], (AppCompatSeekBar) bindings[6], (LinearConstraintBinding) bindings[1]);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        // This has to follow the super call, which sets toolbarBinding; registering the toolbar
        // routes its rebind requests through this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock guards mDirtyFlags, which invalidateAll writes under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending pass in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass pending here or in the toolbar counts; the toolbar is asked only when this
            // binding's own flag is clear.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; the toolbar is invalidated too, so its views are
            // also rebound on the scheduled pass.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so it follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}
