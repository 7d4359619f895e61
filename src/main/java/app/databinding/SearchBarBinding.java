/*
 * Abstract holder for a search bar layout with an icon, a Layer helper, a RecyclerView and an
 * EditText, all stored exactly as passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconImage;
    /**
     * A Layer groups other ConstraintLayout children so they can be transformed together; it is
     * not a container.
     */
    public final Layer layer;
    public final RecyclerView recyclerView;
    public final EditText searchEditText;

    public SearchBarBinding(Object component, View root, int localFieldCount, ImageView iconImage, Layer layer, RecyclerView recyclerView, EditText searchEditText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.layer = layer;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
    }
}
