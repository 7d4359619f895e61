package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * The frame of the matched fish picture: a RelativeLayout whose content is cut to rounded corners.
 * The page sizes it to the picture once the picture has loaded.
 */
public class ShapeRelView extends RelativeLayout {

    private static final int RADIUS_DP = 8;

    public ShapeRelView(Context context) {
        this(context, null);
    }

    public ShapeRelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
