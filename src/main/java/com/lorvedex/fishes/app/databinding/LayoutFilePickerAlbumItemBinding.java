/*
 * Abstract binding of one picture cell in the file picker album. It exposes the picture ImageView
 * and the check mark ImageView as final fields, which a concrete binding fills once through the
 * constructor. Both inflate methods go through DataBindingUtil.inflate with
 * layout_file_picker_album_item; the one-argument form passes no parent and does not attach.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_file_picker_album_item: a picture of the grid with its check mark.
 */
public abstract class LayoutFilePickerAlbumItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;
    public final ImageView check;

    protected LayoutFilePickerAlbumItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, ImageView check) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.check = check;
    }

    public static LayoutFilePickerAlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_file_picker_album_item, parent, attachToParent);
    }

    public static LayoutFilePickerAlbumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
