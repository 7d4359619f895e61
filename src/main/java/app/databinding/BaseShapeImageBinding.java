/*
 * Base type for a binding whose layout holds one ShapeableImageView, with static helpers that
 * inflate R.layout.C0 and return its binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the three-argument one always hands it a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseShapeImageBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView shapeImage;

    public BaseShapeImageBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, ShapeableImageView shapeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeImage = shapeImage;
    }

    @NonNull
    public static BaseShapeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BaseShapeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // With attachToRoot true, the inflated root is added to root; with false, root only
        // supplies layout parameters. The cast fails if the layout's binding is not a
        // BaseShapeImageBinding.
        return (BaseShapeImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.C0, root, attachToRoot, _bindingComponent);
    }

}
