// Stand-in for com.google.android.material.progressindicator.LinearProgressIndicator (Material
// Components, an AAR-only library): a horizontal ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
    }

    /**
     * The animated flag is ignored and progress jumps at once; Material animates the change when
     * it is true.
     */
    public void setProgressCompat(int progress, boolean animated) {
        setProgress(progress);
    }

    public void setIndicatorColor(int... indicatorColors) {
        if (indicatorColors.length > 0) setProgressTintList(ColorStateList.valueOf(indicatorColors[0]));
    }

    public void setTrackColor(int trackColor) {
        setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
    }
}
