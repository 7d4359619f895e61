/*
 * Holds the input field, empty-state text, result list and container LinearLayout of a search
 * layout. Static inflate helpers pass layout b1 to ViewDataBinding.r and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBinding extends ViewDataBinding {
    public final EditText etInput;

    public final TextView noDataText;

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    public BaseSearchBinding(Object bindingComponent, View root, int localFieldCount, EditText etInput, TextView noDataText, RecyclerView recyclerView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.etInput = etInput;
        this.noDataText = noDataText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    public static BaseSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // The component argument is always null on this path.
        return inflateWithComponent(inflater, parent, attachToParent, null);
    }

    public static BaseSearchBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // A result of another binding type fails the cast with ClassCastException, while a null
        // result is returned as null.
        return (BaseSearchBinding) ViewDataBinding.r(inflater, R.layout.b1, parent, attachToParent, bindingComponent);
    }
}
