/*
 * Base type for a binding over a layout that holds one EditText, with static helpers that inflate
 * R.layout.d1 and return its binding. The one-argument inflate looks up the default component and
 * delegates to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEdit;

    public BaseEditBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, EditText inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
    }

    @NonNull
    public static BaseEditBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up and passed on
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseEditBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the cast fails if the layout's binding is not a BaseEditBinding.
        return (BaseEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.d1, null, false, component);
    }

}
