/*
 * Holds the one typed handle of the comments dialog, the binding of the included comment bar. The
 * static inflate methods create it from the dialog_comments layout through DataBindingUtil, with
 * or without a parent.
 */
package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of dialog_comments (R.layout.M): the comment pages are shown in the container (id a), over the shared comment bar.
 */
public abstract class DialogCommentsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This is a child binding rather than a view, so its own views are reached through it, for
     * example commentBottom.getRoot().
     */
    public final LayoutCommentBottom2Binding commentBottom;

    protected DialogCommentsBinding(Object bindingComponent, View root, int localFieldCount, LayoutCommentBottom2Binding commentBottom) {
        super(bindingComponent, root, localFieldCount);
        this.commentBottom = commentBottom;
    }

    public static DialogCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_comments, parent, attachToParent);
    }

    public static DialogCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
