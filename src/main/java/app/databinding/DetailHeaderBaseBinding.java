/*
 * Holds typed references to the views of one comment-reply row and inflates
 * layout_children_menu_comment_item through data binding. The generated subclass finds each view
 * in the inflated tree and passes it to the constructor, which stores it in a final field, so a
 * binding stays tied to the views of that one row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

/**
 * Row of a reply (child comment) list: avatar, name, content and the row of actions. DetailHeaderBinding
 * is its Impl; BindingListAdapter inflates one per row.
 */
abstract public class DetailHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * A ConstraintLayout Barrier positions views against the farthest edge of a set of views and
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nameText;

  public DetailHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, Barrier barrier, TextView contentText, TextView dateText,
      LinearLayout actionLayout, TextView likeText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.barrier = barrier;
    this.contentText = contentText;
    this.dateText = dateText;
    this.actionLayout = actionLayout;
    this.likeText = likeText;
    this.nameText = nameText;
  }

  /**
   * With attachToRoot false the row is not added to root; root only supplies layout params, so the
   * caller decides when the view is added.
   */
  @NonNull
  public static DetailHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_children_menu_comment_item, root, attachToRoot);
  }
}
