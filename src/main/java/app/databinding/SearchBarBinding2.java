/*
 * Abstract binding for a search bar with a title, an input field, a container layout and a nested
 * LinearConstraintBinding for an included toolbar; SearchBarBindingImpl passes these in and
 * registers the nested binding as its child.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final TextView titleText;

    public final LinearConstraintBinding toolbarInclude;

    public final EditText inputField;

    public final ConstraintLayout container;

    public SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, LinearConstraintBinding toolbarInclude, EditText inputField,
        ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbarInclude = toolbarInclude;
        this.inputField = inputField;
        this.container = container;
    }
}
