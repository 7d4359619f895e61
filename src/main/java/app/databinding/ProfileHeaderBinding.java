/*
 * Abstract binding for a profile-style header that keeps nine references: an avatar, text views
 * for the title, subtitle, name and bio, an icon, two ConstraintLayouts, and a nested
 * LinearConstraintBinding for an included toolbar. All are final and set in the constructor.
 * ProfileHeaderWithToolbarBinding fills them from the mapped layout and manages the nested
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ShapeableImageView avatar;

    public final TextView title;

    public final TextView subtitle;

    public final ConstraintLayout header;

    public final ImageView icon;

    /**
     * Unlike the other fields this is a child binding, not a view; the subclass forwards lifecycle
     * owners, invalidation and execution to it.
     */
    public final LinearConstraintBinding toolbarInclude;

    public final TextView nameText;

    public final TextView bioText;

    public final ConstraintLayout contentLayout;

    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShapeableImageView avatar, TextView title, TextView subtitle, ConstraintLayout header,
        ImageView icon, LinearConstraintBinding toolbarInclude, TextView nameText,
        TextView bioText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.icon = icon;
        this.toolbarInclude = toolbarInclude;
        this.nameText = nameText;
        this.bioText = bioText;
        this.contentLayout = contentLayout;
    }
}
