/*
 * Holds the avatar, nickname, id and intro views of a profile layout plus a Layer. Static helpers
 * pass a root view and layout B0 to ViewDataBinding.f and cast the result to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvedex.fishes.app.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;

    public final TextView nicknameText;

    public final Layer summaryGroup;

    public final TextView userId;

    public final TextView userIntro;

    public BaseProfileBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, TextView nicknameText, Layer summaryGroup, TextView userId, TextView userIntro) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.summaryGroup = summaryGroup;
        this.userId = userId;
        this.userIntro = userIntro;
    }

    public static BaseProfileBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        // This path always passes a null component; a caller that needs a specific component must
        // use bindWithComponent instead.
        return bindWithComponent(root, null);
    }

    public static BaseProfileBinding bindWithComponent(View root, Object bindingComponent) {
        // The cast throws ClassCastException if ViewDataBinding.f returns anything other than a
        // BaseProfileBinding. A null result passes through.
        return (BaseProfileBinding) ViewDataBinding.f(bindingComponent, root, R.layout.B0);
    }
}
