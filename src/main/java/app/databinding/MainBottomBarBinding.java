/*
 * Abstract binding for a screen with a bottom app bar, a floating action button, a coordinator
 * layout, a content frame and five LinearLayout action slots. The constructor stores each
 * reference in a final field. MainBottomBarBindingImpl supplies them from the mapped layout, and
 * since the root coordinator is one of them, this class has no separate root field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainBottomBarBinding extends ViewDataBinding {

    public final BottomAppBar bottomBar;

    public final FloatingActionButton actionButton;

    public final CoordinatorLayout coordinator;

    public final FrameLayout contentFrame;

    public final LinearLayout actionLeft;

    public final LinearLayout actionCenter;

    public final LinearLayout actionRight;

    public final LinearLayout actionMore;

    public final LinearLayout actionExtra;

    /**
     * Five LinearLayout parameters in a row share one type, so only their position decides which
     * field each view lands in.
     */
    public MainBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomAppBar bottomBar, FloatingActionButton actionButton, CoordinatorLayout coordinator,
        FrameLayout contentFrame, LinearLayout actionLeft, LinearLayout actionCenter,
        LinearLayout actionRight, LinearLayout actionMore, LinearLayout actionExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.contentFrame = contentFrame;
        this.actionLeft = actionLeft;
        this.actionCenter = actionCenter;
        this.actionRight = actionRight;
        this.actionMore = actionMore;
        this.actionExtra = actionExtra;
    }
}
