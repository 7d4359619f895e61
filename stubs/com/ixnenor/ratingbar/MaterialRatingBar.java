// Stand-in for MaterialRatingBar, repackaged as com.ixnenor.ratingbar.MaterialRatingBar
// (working): the platform RatingBar, with its rating, stars and step size from the layout.
package com.ixnenor.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

public class MaterialRatingBar extends RatingBar {
    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public MaterialRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
