/*
 * Wraps the views of dialog_unregister in final fields set by the generated subclass, and inflates
 * the layout either under a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_unregister: title, message and the confirm and cancel buttons.
 */
public abstract class DialogUnregisterBinding extends androidx.databinding.ViewDataBinding {

    public final TextView title;
    public final TextView content;
    public final TextView confirmButton;
    public final TextView cancelButton;

    protected DialogUnregisterBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView content, TextView confirmButton, TextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.content = content;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static DialogUnregisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_unregister, parent, attachToParent);
    }

    /**
     * Detached form of the method above: no parent and no attach, so the caller must add the
     * returned root itself, for example as a dialog's content view.
     */
    public static DialogUnregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
