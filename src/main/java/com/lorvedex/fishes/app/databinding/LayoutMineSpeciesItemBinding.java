/*
 * Typed binding for layout_mine_species_item that adds no fields of its own, forwarding avatar,
 * frame and caption to its AvatarItemBinding2 superclass, with an inflate helper over
 * DataBindingUtil.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_mine_species_item: an AvatarItemBinding2, which bindMenuSpecies and
 * bindWikiThumbItem fill.
 */
public abstract class LayoutMineSpeciesItemBinding extends app.databinding.AvatarItemBinding2 {

    protected LayoutMineSpeciesItemBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatar, FrameLayout frame, TextView caption) {
        super(bindingComponent, root, localFieldCount, avatar, frame, caption);
    }

    /**
     * DataBindingUtil.inflate infers its return type from this method's signature, so the layout
     * must map to this binding class or the cast fails at run time.
     */
    public static LayoutMineSpeciesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_mine_species_item, parent, attachToParent);
    }
}
