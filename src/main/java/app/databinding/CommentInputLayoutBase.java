/*
 * Gives subclasses one constructor that passes the binding component, root and local field count
 * to ViewDataBinding and stores eleven views in public final fields. There is no inflate method,
 * so a subclass such as ChatScreenBinding must map the views itself. It must also pass them in the
 * order of this constructor's parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommentInputLayoutBase extends ViewDataBinding {

    public CommentInputLayoutBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                                  Layer layerHeader, TextView titleView,
                                  Layer layerFooter, RecyclerView recyclerView,
                                  EditText inputEditText, TextView subtitleView,
                                  ImageView iconView, Layer layerBody, TextView countView,
                                  ConstraintLayout rootLayout) {
        // ViewDataBinding is set up first, and only then is each final field assigned, once.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layerHeader = layerHeader;
        this.titleView = titleView;
        this.layerFooter = layerFooter;
        this.recyclerView = recyclerView;
        this.inputEditText = inputEditText;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.layerBody = layerBody;
        this.countView = countView;
        this.rootLayout = rootLayout;
    }

    /**
     * These fields are only as non-null as the views passed in; nothing here checks them.
     */
    public final ImageView imageView;
    public final Layer layerHeader;
    public final TextView titleView;
    public final Layer layerFooter;
    public final RecyclerView recyclerView;
    public final EditText inputEditText;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final Layer layerBody;
    public final TextView countView;
    public final ConstraintLayout rootLayout;

}
