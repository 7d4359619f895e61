/*
 * Abstract binding for a tabbed layout holding a title, three label TextViews, a constraint Group,
 * a ViewPager and a container, all stored by the constructor in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {

    public final TextView titleText;

    public final Group group;

    public final TextView label1;

    public final ViewPager pager;

    public final ConstraintLayout container;

    public final TextView label2;

    public final TextView label3;

    /**
     * Parameters are not in field declaration order: pager and container come before the three
     * labels, so subclasses pass views in this order.
     */
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, Group group, ViewPager pager, ConstraintLayout container, TextView label1,
        TextView label2, TextView label3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.group = group;
        this.pager = pager;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
