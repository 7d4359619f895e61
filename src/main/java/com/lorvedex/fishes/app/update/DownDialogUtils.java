package com.lorvedex.fishes.app.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps a ProgressDialog. A strong reference is kept alongside the weak one, so the dialog stays
 * available for as long as this helper is.
 */
public class DownDialogUtils {

    private static final String TAG = "DownDialogUtils";

    private WeakReference<ProgressDialog> mProgress;

    private ProgressDialog mProgressHolder;


    public DownDialogUtils(Context context, String message) {
        // mProgress is always null when a constructor runs, so each instance builds its own
        // dialog.
        if (mProgress == null) {
            ProgressDialog progress = new ProgressDialog(context);
            // This constructor makes a dialog that the back key can close and that shows the given
            // message. The one-argument constructor makes a dialog that cannot be cancelled and
            // shows a fixed text.
            progress.setCancelable(true);
            progress.setIndeterminate(false);
            progress.setMessage(message);
            mProgressHolder = progress;
            mProgress = new WeakReference<ProgressDialog>(progress);
        }
    }


    public DownDialogUtils(Context context) {
        if (mProgress == null) {
            ProgressDialog progress = new ProgressDialog(context);
            progress.setCancelable(false);
            progress.setIndeterminate(false);
            progress.setMessage("loading...");
            mProgressHolder = progress;
            mProgress = new WeakReference<ProgressDialog>(progress);
        }
    }


    /**
     * 判断弹框是否正在显示
     *
     * @return
     */
    public boolean isRunning() {
        ProgressDialog progress = mProgress.get();
        if (progress == null) {
            return false;
        }
        return progress.isShowing();
    }

    /**
     * Cancel the loading dialog.
     */
    public void cancel() {
        ProgressDialog progress = mProgress.get();
        if (progress == null) {
            return;
        }

        // dismiss can throw, e.g. when its activity has already finished. Any exception is logged
        // and dropped, so cancel never reaches the caller with an error.
        try {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        } catch (final Exception e) {
            // Catch all exceptions to prevent a crash from this code
            Log.w(TAG, "Ignoring exception while dismissing dialog: " + e.toString());
        }
    }

    public void showToastAlong() {
        ProgressDialog progress = mProgress.get();
        if (progress == null) {
            return;
        }
        // Always lets a touch outside the dialog close it, whatever the constructor set.
        progress.setCanceledOnTouchOutside(true);
        progress.show();
    }


    public void showToastAlong(String content, boolean canceledOutSide) {
        ProgressDialog progress = mProgress.get();
        if (progress == null) {
            return;
        }

        // The flag goes to setCancelable, which governs closing by the back key.
        progress.setCancelable(canceledOutSide);
        progress.setMessage(content);
        progress.show();
    }

    /**
     * showToast and dismiss
     *
     * @param timeInMillSeconds 多长时间后dismiss
     */
    public void showToastAlong(long timeInMillSeconds) {
        showToastAlong();
        // Each call makes a new Timer whose thread runs cancel after timeInMillSeconds. An earlier
        // manual cancel does not stop the task; it then finds the dialog not showing and does
        // nothing.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownDialogUtils.this.cancel();
            }
        }, timeInMillSeconds);
    }


    /**
     * Show a short toast with message at the given gravity.
     *
     * @param message Text message to show.
     */
    public static void showToast(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * 显示长Toast，可以控制显示的位置
     *
     * @param context
     * @param message
     * @param gravity
     */
    public static void showLongToast(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
