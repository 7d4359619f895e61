/*
 * Abstract binding whose single view is a FrameLayout, with static inflate methods as the entry
 * point. The three-argument form drops DataBindingUtil's default component and calls the
 * four-argument form with null. The four-argument form asks ViewDataBinding.r for layout
 * R.layout.g and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;


    /**
     * Subclasses pass the FrameLayout that sits at slot 0. In FrameBindingImpl this is the root
     * view itself.
     */
    public FrameBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        ) {
        // The super call comes first; the single final field is assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }


    @androidx.annotation.NonNull
    public static FrameBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Only the call is made; its return value is not kept.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @androidx.annotation.NonNull
    public static FrameBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Throws ClassCastException if ViewDataBinding.r returns an object that is not a FrameBinding2; a null
        // result passes the cast.
        return (FrameBinding2)ViewDataBinding.r(inflater, R.layout.g, root, attachToRoot, component);
    }

}
