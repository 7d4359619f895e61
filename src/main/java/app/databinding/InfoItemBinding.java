/*
 * Holds the cover image and the two text lines of an info_item cell, each set once by the
 * generated subclass, and inflates that layout through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of info_item: a species thumb (cover, name, count line).
 */
public abstract class InfoItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView cover;
    public final TextView titleText;
    public final TextView subtitleText;

    protected InfoItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Passing the list's parent with attachToParent false lets the root's layout params come from
     * that parent while the caller still adds the view.
     */
    public static InfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.info_item, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static InfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
