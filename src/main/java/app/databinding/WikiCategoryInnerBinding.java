/*
 * Binds a category card of layout_wiki_category_item_inner: the card, its cover and label, plus a
 * click-listener layout variable whose setter the generated subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_wiki_category_item_inner.
 */
public abstract class WikiCategoryInnerBinding extends androidx.databinding.ViewDataBinding {

    public final CardView card;
    public final ImageView cover;
    public final TextView label;

    /** The click listener variable of the layout. */
    public View.OnClickListener mOnClick;

    protected WikiCategoryInnerBinding(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView cover, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.cover = cover;
        this.label = label;
    }

    /**
     * Setter of the layout's onClick variable, implemented by the subclass generated for this
     * layout.
     */
    public abstract void setOnClick(View.OnClickListener onClick);

    /**
     * Inflates the card and its binding together; the parent supplies layout params and is
     * attached to only when attachToParent is true.
     */
    public static WikiCategoryInnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_wiki_category_item_inner, parent, attachToParent);
    }
}
