/*
 * Abstract holder for the comment layout: two ConstraintLayout barriers, a text view and the
 * binding of an included layout, all passed to the constructor and stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

public abstract class CommentBinding extends androidx.databinding.ViewDataBinding {
    public final Barrier topBarrier;
    /**
     * This field is a child binding object rather than a view, so the subclass forwards lifecycle
     * and flag calls to it.
     */
    public final ThumbnailRowBinding includedLayout;
    public final TextView textView;
    public final Barrier bottomBarrier;

    public CommentBinding(Object component, View root, int localFieldCount, Barrier topBarrier, ThumbnailRowBinding includedLayout, TextView textView, Barrier bottomBarrier) {
        super(component, root, localFieldCount);
        this.topBarrier = topBarrier;
        this.includedLayout = includedLayout;
        this.textView = textView;
        this.bottomBarrier = bottomBarrier;
    }
}
