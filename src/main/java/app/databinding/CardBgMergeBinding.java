/*
 * Typed handle on the card background view of layout_card_bg_merge, inflated through data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_card_bg_merge.
 */
public abstract class CardBgMergeBinding extends androidx.databinding.ViewDataBinding {

    public final View cardBackground;

    protected CardBgMergeBinding(Object bindingComponent, View root, int localFieldCount, View cardBackground) {
        super(bindingComponent, root, localFieldCount);
        this.cardBackground = cardBackground;
    }

    /**
     * DataBindingUtil.inflate builds the view tree and its generated binding in one step; with
     * attachToParent false the parent only supplies layout params.
     */
    public static CardBgMergeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_card_bg_merge, parent, attachToParent);
    }
}
