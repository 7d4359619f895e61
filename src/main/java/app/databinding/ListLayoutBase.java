/*
 * Stores an ImageView, a RecyclerView and a TextView after passing the component, root and local
 * field count to ViewDataBinding. There is no inflate method, so a subclass must supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBase extends ViewDataBinding {

    public ListLayoutBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                          RecyclerView listView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public final ImageView iconView;
    public final RecyclerView listView;
    public final TextView emptyView;

}
