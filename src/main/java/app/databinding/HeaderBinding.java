/*
 * Holds the toolbar and content sections of layout_ali_login as bindings of their own included
 * layouts, plus one text view, and offers inflate and bind entry points. The nested bindings let
 * callers reach views inside the includes without separate lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.databinding.AliLoginContentBinding;

/**
 * Binding of layout_ali_login (R.layout.m0): the custom part of the one-tap sign-in page (toolbar, the other-sign-in text, and the content with the two buttons).
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final LinearConstraintBinding toolbar;
    public final TextView title;
    public final AliLoginContentBinding content;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearConstraintBinding toolbar, TextView title, AliLoginContentBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.title = title;
        this.content = content;
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ali_login, parent, attachToParent);
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from layout_ali_login instead of inflating a new one; the null
     * binding component selects the default, and the cast assumes the view's root came from that
     * layout.
     */
    public static HeaderBinding bind(View view) {
        return (HeaderBinding) ViewDataBinding.bind(null, view, R.layout.layout_ali_login);
    }
}
