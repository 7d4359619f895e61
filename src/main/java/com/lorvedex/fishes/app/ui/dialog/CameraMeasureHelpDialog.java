/*
 * Shows a non-cancelable help dialog for camera measuring, with OK and cancel buttons. A static
 * instance is shared through newInstance, and showDialog, the buttons and the dismiss listener all
 * work on that shared instance. Pressing OK also stores a ruler-help flag in shared preferences.
 * Dismissing clears the static reference, so the next newInstance call builds a fresh dialog.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.preference.SharedPreferenceUtil;

public class CameraMeasureHelpDialog extends Dialog {


    private Context mContext;

    /**
     * Shared instance that newInstance hands out and that dissMissDialog dismisses and then sets
     * to null.
     */
    private static CameraMeasureHelpDialog mShipDialog;

    /**
     * While a dialog exists for the same context, the existing one is returned; another context gets a new one.
     */
    public static CameraMeasureHelpDialog newInstance(Context context){
        // The context is compared by reference. A dialog built for an earlier activity is replaced
        // rather than reused.
        if (null == mShipDialog || mShipDialog.mContext != context) {
            mShipDialog = new CameraMeasureHelpDialog(context);
        }
        return mShipDialog;
    }


    public CameraMeasureHelpDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        init();
    }

    public CameraMeasureHelpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    /**
     * Unlike the other constructors, this one skips init, so no layout, bound views or listeners
     * are set up here.
     */
    protected CameraMeasureHelpDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Bind(R.id.line)
    View line;


    @Bind(R.id.tvDialogCancel)
    TextView tvDialogCancel;

    @Bind(R.id.tvDialogOk)
    TextView tvDialogOk;


    /**
     * setContentView has to run before ButterKnife.bind, because the bound views are looked up in
     * the inflated layout.
     */
    void init() {
        setContentView(R.layout.dialog_camera_measure_help);
        ButterKnife.bind(this);
        // Neither a back press nor an outside touch closes the dialog, so it closes only through
        // the two buttons or an explicit dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // However the dialog gets dismissed, the static reference is cleared.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dissMissDialog();
            }
        });
        tvDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissMissDialog();
                // The flag is saved only on OK. Cancel just closes the dialog.
                SharedPreferenceUtil.getInstance().setRulerHelp(true);
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissMissDialog();
            }
        });
    }


    private void hideKeyboard(EditText editText) {//隐藏键盘
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * Acts on the static instance, not necessarily on this object. The null check makes repeated
     * calls harmless.
     */
    public void dissMissDialog() {
        if (mShipDialog != null) {
            mShipDialog.dismiss();
            mShipDialog = null;
        }
    }

    /**
     * The width is 80% of the screen width, so a 1080 px wide screen gives 864 px. The height
     * follows the content. Any exception is printed rather than thrown.
     */
    public void showDialog() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 5;
            lp.width = (int) (DensityUtils.getScreenW(mContext) * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Shows the shared instance, so callers are expected to obtain the dialog through
            // newInstance first.
            mShipDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
