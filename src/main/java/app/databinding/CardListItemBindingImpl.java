/*
 * Builds a CardListItemBinding from an inflated view tree. The static id table tells
 * ViewDataBinding.mapBindings which slot each view goes into, and the constructor casts those
 * slots into the base class fields. A single dirtyFlags word, read and written while synchronized
 * on the binding, records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lorvedex.fishes.app.R;

public class CardListItemBindingImpl extends CardListItemBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so the five slots passed
     * to mapBindings are the root plus these four.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline8, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.textView4, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's requestRebind writes 0x1.
     */
    public long dirtyFlags = -1;

    public CardListItemBindingImpl(DataBindingComponent component,
        View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public CardListItemBindingImpl(DataBindingComponent component,
        View root, Object[] bindings) {
        // Slots are passed out of table order: slot 3 (textView3) becomes titleText, 1
        // (guideline8) iconView, 4 (textView4) subtitleText and 2 (footer_text) footerText; a view
        // of another type throws ClassCastException here.
        super(component, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag the layout put on the root; setRootTag then stores this binding on
        // the root under its own key, so the binding can be found from the view.
        rootLayout.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        scheduleRebind();
    }
}
