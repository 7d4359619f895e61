package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MenuDetailsBinding (the recipe details sheet): the sheet in its CoordinatorLayout, the view
 * that sets the sheet's height, and the included details merge. detailsMerge is menuDetailsMerge under
 * the name the dialog reads.
 */
abstract public class MenuDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageTextBinding3 menuDetailsMerge;

  @NonNull
  public final ImageTextBinding3 detailsMerge;

  @NonNull
  public final View wrapper;

  @NonNull
  public final CoordinatorLayout detailsLayout;

  public MenuDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, ImageTextBinding3 menuDetailsMerge, View wrapper, Barrier barrier,
      CoordinatorLayout detailsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.menuDetailsMerge = menuDetailsMerge;
    this.detailsMerge = menuDetailsMerge;
    this.wrapper = wrapper;
    this.detailsLayout = detailsLayout;
  }
}
