package com.lorvedex.fishes.app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the download dialogs: a plain Dialog whose first constructor also sets how far the
 * screen behind it is dimmed.
 */
public class CumstonDialog extends Dialog {

    public CumstonDialog(Context context, float dimAmount, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
    }

    public CumstonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CumstonDialog(Context context, int theme) {
        super(context, theme);
    }

    public CumstonDialog(Context context) {
        super(context);
    }

    public CumstonDialog(Activity context) {
        super(context);
    }
}
