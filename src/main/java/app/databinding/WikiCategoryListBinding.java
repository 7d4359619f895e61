/*
 * Holds three bindings of the inner category layout and creates instances through two inflate
 * overloads. The three-argument overload forwards to the four-argument one with a null component,
 * and that overload passes R.layout.s1 to r and casts the result to this type.
 * WikiCategoryGroupBinding fills the three fields from include slots 1, 2 and 3.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvedex.fishes.app.R;

public abstract class WikiCategoryListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final WikiCategoryInnerBinding firstItem;

    @NonNull
    public final WikiCategoryInnerBinding secondItem;

    @NonNull
    public final WikiCategoryInnerBinding thirdItem;

    /**
     * All three items share one type, so their order in the argument list alone decides which
     * becomes firstItem, secondItem and thirdItem.
     */
    public WikiCategoryListBinding(
            Object component,
            View root,
            int localFieldCount,
            WikiCategoryInnerBinding firstItem,
            WikiCategoryInnerBinding secondItem,
            WikiCategoryInnerBinding thirdItem
    ) {
        super(
                component,
                root,
                localFieldCount
        );
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @NonNull
    public static WikiCategoryListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    @NonNull
    public static WikiCategoryListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ((WikiCategoryListBinding) androidx.databinding.ViewDataBinding.r(
                inflater,
                R.layout.s1,
                root,
                attachToRoot,
                component
        ));
    }
}
