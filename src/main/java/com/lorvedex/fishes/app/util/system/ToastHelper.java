package com.lorvedex.fishes.app.util.system;

import android.widget.Toast;

import com.ixnenor.common.utils.ToastUtils;
import com.lorvedex.fishes.app.ui.view.MyToast;
import com.lorvedex.fishes.app.util.Global;

/**
 * Toasts on the application context (Global.CONTEXT). Plain toasts hand on to the current
 * ToastUtils, which shows them on the main thread from any thread; ToastMessage places the toast
 * by a Gravity value through MyToast.
 */
public class ToastHelper {

    private static ToastHelper instance;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(int resId) {
        showToast(Global.CONTEXT.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public void showToast(String msg, int duration) {
        // A missing message shows an empty toast, as Toast.makeText does with null.
        ToastUtils.INSTANCE.postToast(Global.CONTEXT, msg == null ? "" : msg, duration);
    }

    /**
     * @param gravity where the toast shows, e.g. Gravity.CENTER
     */
    public void ToastMessage(String msg, int gravity) {
        MyToast.custom(Global.CONTEXT, msg, Toast.LENGTH_SHORT, gravity);
    }
}
