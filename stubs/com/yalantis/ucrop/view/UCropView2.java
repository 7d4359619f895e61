// Stand-in for the uCrop fork's UCropView2 (working): the frame that holds the crop image view.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class UCropView2 extends FrameLayout {
    public UCropView2(Context context) {
        this(context, null);
    }

    public UCropView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCropView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
