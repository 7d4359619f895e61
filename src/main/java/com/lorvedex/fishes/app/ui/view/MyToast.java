package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast placed by a Gravity value. It is shown on the main thread, so it may be called from any
 * thread; off the main thread it shows after this call returns.
 */
public class MyToast {

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     * @param gravity  e.g. Gravity.CENTER
     */
    public static void custom(Context context, final String msg, final int duration, final int gravity) {
        // The application context keeps the toast from holding the activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, msg, duration);
                toast.setGravity(gravity, 0, 0);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
