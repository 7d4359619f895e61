/*
 * Shows one coloured text bar across the bottom of the activity's content FrameLayout, which it
 * finds through the root view of any view in that layout. The bar is tagged with the class object,
 * so each later call finds any bar still showing and removes it before adding a new one. Each bar
 * removes itself after DURATION.
 */
package com.lorvedex.fishes.app.util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message bar along the bottom of the screen that holds view (green for success, orange
 * for a warning). It hides itself after DURATION ms; a new bar replaces one still showing.
 */
public class SnackbarUtil {

    private static final int DURATION = 2000;
    private static final int SUCCESS_COLOR = 0xFF4CAF50;
    private static final int WARNING_COLOR = 0xFFFF9800;

    public static void success(View view, String message) {
        show(view, message, SUCCESS_COLOR);
    }

    public static void warning(View view, String message) {
        show(view, message, WARNING_COLOR);
    }

    private static void show(View view, String message, int color) {
        if (view == null) {
            return;
        }
        View content = view.getRootView().findViewById(android.R.id.content);
        // The bar is only shown when the content view is a FrameLayout, so that bottom gravity can
        // place it; otherwise the call does nothing.
        if (!(content instanceof FrameLayout)) {
            return;
        }
        final FrameLayout parent = (FrameLayout) content;
        View old = parent.findViewWithTag(SnackbarUtil.class);
        if (old != null) {
            parent.removeView(old);
        }
        final TextView bar = new TextView(view.getContext());
        bar.setTag(SnackbarUtil.class);
        bar.setText(message);
        bar.setTextColor(Color.WHITE);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setBackgroundColor(color);
        int padding = DensityUtils.dip2px(view.getContext(), 14);
        bar.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(bar, lp);
        // The delay runs on the bar itself, and removing a bar that has already been replaced
        // leaves the new bar in place.
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, DURATION);
    }
}
