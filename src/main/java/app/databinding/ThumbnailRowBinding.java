/*
 * Abstract base holding a row's two ConstraintLayouts, three ImageViews and two TextViews as final
 * fields, each set once by the constructor. ImageRowBinding2 fills them from its bindings array,
 * and CommentBarBinding casts its included slot 1 to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailRowBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView icon;

  public final TextView title;

  public final ConstraintLayout container;

  public final ImageView thumbnail;

  public final TextView caption;

  public final ImageView badge;

  public ThumbnailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, TextView title, ConstraintLayout container,
      ImageView thumbnail, TextView caption, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field root is separate from _root, the view handed to ViewDataBinding. ImageRowBinding2
    // supplies slot 1 for root and roots[0] for _root.
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.thumbnail = thumbnail;
    this.caption = caption;
    this.badge = badge;
  }
}
