/*
 * Abstract binding whose single view is a TextView, with static inflate methods as the entry
 * point. The three-argument form drops DataBindingUtil's default component and calls the
 * four-argument form with null. The four-argument form asks ViewDataBinding.r for layout
 * R.layout.g1 and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView textView;


    /**
     * Subclasses pass the TextView at slot 0; in TextOnlyBindingImpl this is the root view itself.
     */
    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        // The super call comes first, and the final field is set once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }


    @androidx.annotation.NonNull
    public static TextOnlyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Only the call is made; its return value is not kept.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @androidx.annotation.NonNull
    public static TextOnlyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Throws ClassCastException if ViewDataBinding.r returns an object that is not a TextOnlyBinding; a
        // null result passes the cast.
        return (TextOnlyBinding)ViewDataBinding.r(inflater, R.layout.g1, root, attachToRoot, component);
    }

}
