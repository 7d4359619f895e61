package com.lorvedex.fishes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvedex.fishes.app.R;

/**
 * Binding of layout_comment_bottom_2: the comment bar of the comments dialog; a tap on its root writes a comment.
 */
public abstract class LayoutCommentBottom2Binding extends androidx.databinding.ViewDataBinding {



    protected LayoutCommentBottom2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public static LayoutCommentBottom2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_comment_bottom_2, parent, attachToParent);
    }

    public static LayoutCommentBottom2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
