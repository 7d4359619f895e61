/*
 * Holds the picker screen's seven views for callers and creates the binding through
 * DataBindingUtil. toolbar and folderButton are typed as plain View, so code that needs
 * layout-specific methods on them must cast.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvedex.fishes.app.R;

/**
 * Binding of file_picker: a bar (back, folder button with its name and arrow, confirm) over the media grid.
 */
public abstract class FilePickerBinding extends androidx.databinding.ViewDataBinding {

    public final View toolbar;
    public final ImageView back;
    public final View folderButton;
    public final TextView title;
    public final ImageView arrow;
    public final TextView confirm;
    public final RecyclerView list;

    /**
     * Arguments arrive in mapBindings slot order 1 to 7, so the parameter order here and the slot
     * table in the subclass must stay in step.
     */
    protected FilePickerBinding(Object bindingComponent, View root, int localFieldCount, View toolbar, ImageView back, View folderButton, TextView title, ImageView arrow, TextView confirm, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.back = back;
        this.folderButton = folderButton;
        this.title = title;
        this.arrow = arrow;
        this.confirm = confirm;
        this.list = list;
    }

    public static FilePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.file_picker, parent, attachToParent);
    }

    /**
     * The root is inflated without a parent's layout params and is not attached.
     */
    public static FilePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
