/*
 * Shows a full-width loading dialog that displays either an indeterminate spinner or a row with a
 * custom progress bar and caption text. showPressBar and showPressLin switch between these two
 * views. Progress values pass through showProgress, which keeps lastProgress so that the bar only
 * moves forward. finishProgress and hideDilog(float) reset or reseed that tracked value between
 * loads.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.DownProgressBar;

public class LoadingDialog extends Dialog {
    private ProgressBar progressBar;
    private LinearLayout propressLin;
    private Context context;
    private DownProgressBar loadingProgress;

    /**
     * tvMessage is shown by showWithMessage and hidden again in dismiss; tvText is the caption
     * beside the progress bar.
     */
    private TextView tvMessage,tvText;// 显示加载信息

    /**
     * -1 sits below any non-negative progress, so the first showProgress call after construction
     * or finishProgress is always accepted.
     */
    private float lastProgress = -1;

    public void setLastProgress(float lastProgress) {
        this.lastProgress = lastProgress;
    }

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        this.setContentView(R.layout.pop_loading);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        propressLin = (LinearLayout) findViewById(R.id.propressLin);

        loadingProgress = (DownProgressBar) findViewById(R.id.loadingProgress);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvText = (TextView) findViewById(R.id.tvText);


        // A transparent window background leaves only the drawing from the pop_loading layout
        // visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        //dialog 寬度鋪滿屏幕
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The dialog is as wide as the screen in pixels and centered.
        params.width = dm.widthPixels;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        // Touching outside does not cancel, so the dialog stays up until code dismisses or hides
        // it.
        setCanceledOnTouchOutside(false);

    }

    public LoadingDialog showWithMessage(String message) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
        show();
        return this;
    }

    // 關閉 dialog 的方法
    @Override
    public void dismiss() {
        // The message view is hidden after dismissal so that a later plain show() does not reuse
        // the old message.
        super.dismiss();
        tvMessage.setVisibility(View.GONE);
    }

    public LoadingDialog showPressBar() {
        progressBar.setVisibility(View.VISIBLE);
        propressLin.setVisibility(View.GONE);
        return this;
    }


    public LoadingDialog showProgress(float progress) {
        // Progress that falls below the last value counts as a finished pass. For example, 30 then
        // 20 sets lastProgress to 30, then to 0, and the bar is drawn at 100. Equal values are
        // accepted.
        if (lastProgress<=progress) lastProgress = progress;
        else {
            lastProgress = 0f;
            progress = 100;
        }
        loadingProgress.setProgress(progress);
        return this;
    }


    public LoadingDialog showPressLin(float progress,String text) {
        progressBar.setVisibility(View.GONE);
        propressLin.setVisibility(View.VISIBLE);
        showProgress(progress);
        tvText.setText(text);
        return this;
    }


    public LoadingDialog finishProgress() {
        lastProgress = -1;
        loadingProgress.finishLoad();
        return this;
    }

    public LoadingDialog hideDilog() {
        hide();
        return this;
    }

    /**
     * Stops and resets the bar, then seeds lastProgress with the given value. A later showProgress
     * below that value jumps the bar to 100.
     */
    public LoadingDialog hideDilog(float progress) {
        loadingProgress.finishLoad();
        loadingProgress.reset();
        lastProgress = progress;
        hide();
        return this;
    }

}
