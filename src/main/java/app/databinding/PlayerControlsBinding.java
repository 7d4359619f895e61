/*
 * Holds ten final references: a ConstraintLayout and a LinearLayout, two Buttons, two TextViews,
 * two ImageViews, a media3 PlayerView and a LegacyPlayerControlView. PlayerScreenBinding supplies
 * them; the constructor forwards component, root and field count to ViewDataBinding, then stores
 * each argument by position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;

public abstract class PlayerControlsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Despite its name this is not the binding's root: PlayerScreenBinding passes slot 4 here and
   * keeps slot 0 separately as rootLayout10.
   */
  public final ConstraintLayout rootLayout;

  public final LinearLayout buttonBar;

  public final Button primaryButton;

  public final TextView titleText;

  public final ImageView iconImage;

  public final Button secondaryButton;

  public final LegacyPlayerControlView playerControls;

  public final PlayerView playerView;

  public final ImageView logoImage;

  public final TextView messageText;

  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout buttonBar, Button primaryButton, TextView titleText,
      ImageView iconImage, Button secondaryButton, LegacyPlayerControlView playerControls,
      PlayerView playerView, ImageView logoImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonBar = buttonBar;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.logoImage = logoImage;
    this.messageText = messageText;
  }
}
