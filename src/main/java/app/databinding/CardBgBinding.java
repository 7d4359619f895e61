/*
 * Binds a card item whose CardView, slot 1, contains an included layout_card_bg_merge layout that
 * is read back from slot 2 as the nested CardBgMergeBinding cardBg. Each of the B, h, q and s
 * overrides forwards to cardBg after handling this binding. B passes the same lifecycleOwner down,
 * and h zeroes dirtyFlags before passing cardBg to ViewDataBinding.j. q reports pending work if
 * either level is dirty, and s marks both. The constructor assigns cardBg before its closing s(),
 * because s() dereferences it and would throw NullPointerException on a null field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBgBinding extends CardItemBaseBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include hangs under slot 1, the card, and its binding fills slot 2; slots 3 to 5 come
    // from the id table, six in all.
    sIncludes.setIncludes(1, new String[] {"layout_card_bg_merge"}, new int[] {2}, new int[] {R.layout.n0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.U4, 3);
    sViewsWithIds.put(R.id.R4, 4);
    sViewsWithIds.put(R.id.c0, 5);
  }

  // views
  public final ConstraintLayout root;

  public final CardBgMergeBinding cardBg;

  public long dirtyFlags = -1L;

  public CardBgBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void B(v_2 lifecycleOwner) {
    super.B(lifecycleOwner);
    cardBg.B(lifecycleOwner);
  }

  @Override
  public void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.j(cardBg);
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The monitor is released before cardBg is asked, so the nested q() runs outside this
    // binding's lock.
    if (cardBg.q()) {
      return true;
    }
    return false;
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    cardBg.s();
    z();
  }

  public CardBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ShapeableImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.card.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.cardBg = (CardBgMergeBinding) bindings[2];
    A(cardBg);
    C(root);
    s();
  }
}
