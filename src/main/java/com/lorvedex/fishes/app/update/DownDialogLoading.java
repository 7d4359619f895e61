/*
 * A dialog that shows a download progress bar with a text label. Every constructor calls initView,
 * which inflates dialog_loading_spinkit and sets it as the content, so the label and the bar exist
 * before any other method runs. Callers set the text, whether the dialog can be cancelled and a
 * dismiss callback through initFlikerProgressBar. They then push values through showProgress and
 * end a run with finishProgress. The dialog never closes itself; cancel or dismiss must be called.
 */
package com.lorvedex.fishes.app.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.DownProgressBar;

/**
 * 下载进度加载框</br>
 * <p>
 * 不含自动消失功能，需要开发者通过code来判断使用对应的消失方法
 * </p>
 */

public class DownDialogLoading extends CumstonDialog {

    private enum cancelType {normal, error, success, info}

    /**
     * Always this; it is set in initView so that the setters can return it for chained calls.
     */
    private DownDialogLoading mDownDialogLoading;
    private TextView mTextView;
    private View mDialogContentView;
    /**
     * The highest progress accepted in the current run; it is reset to 0 when progress goes
     * backward and in finishProgress.
     */
    private float lastProgress;

    private DownProgressBar mLoadingView;


    /**
     * @param context
     * @param dimAmount
     * @param themeResId  style的id
     */
    public DownDialogLoading(Context context, float dimAmount, int themeResId) {
        super(context, dimAmount, themeResId);
        initView(context);
    }


    /**
     * @param loadingContent 加载框文字
     * @param callBack       关闭后的回调函数
     * @param canceled       是否可以手动取消
     */
    public DownDialogLoading initFlikerProgressBar(String loadingContent,
                                                   final UpdateManager.CallBack callBack,
                                                   boolean canceled) {
        mTextView.setText(loadingContent);
        mDownDialogLoading.setCancelable(canceled);
        // This fires on every dismissal, including a user cancel, because Dialog.cancel goes
        // through dismiss.
        mDownDialogLoading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callBack != null) {
                    callBack.onCallback();
                }
            }
        });
        return mDownDialogLoading;
    }

    /**
     * 更新进度
     *
     * @param progress
     * @return
     */
    public DownDialogLoading showProgress(float progress) {

        // Equal values are accepted. Trace: 30 and then 60 both show, and lastProgress becomes 60.
        // A following 10 fills the bar to 100 and resets lastProgress to 0 without drawing the 10.
        // A later 20 is then drawn normally.
        if (lastProgress <= progress) {
            lastProgress = progress;
            mLoadingView.setProgress(progress);
        } else {
            //进度回退时视为上一组已完成，重新开始计数
            lastProgress = 0;
            mLoadingView.setProgress(100);
        }
        return mDownDialogLoading;
    }


    /**
     * 结束加载
     *
     * @return
     */
    public DownDialogLoading finishProgress() {
        // Resetting here lets the next run start from any value without being treated as a step
        // backward.
        lastProgress = 0;
        mLoadingView.finishLoad();
        return mDownDialogLoading;
    }


    private void initView(Context context) {
        mDownDialogLoading = this;
        // It is inflated with a null parent, so the layout's root layout_ params are not applied
        // before setContentView.
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading_spinkit, null);
        mLoadingView = (DownProgressBar) mDialogContentView.findViewById(R.id.round_flikerbar);
        mTextView = (TextView) mDialogContentView.findViewById(R.id.name);
        setContentView(mDialogContentView);
    }

    public DownDialogLoading(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public DownDialogLoading(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public DownDialogLoading(Context context) {
        super(context);
        initView(context);
    }

    public DownDialogLoading(Activity context) {
        super(context);
        initView(context);
    }

    public void setLoadingText(CharSequence title) {
        mTextView.setText(title);
    }

    public void cancel(cancelType type, String content) {
        // Both cancel overloads ignore their arguments and just cancel, which also runs the
        // dismiss callback set in initFlikerProgressBar.
        mDownDialogLoading.cancel();
    }

    public void cancel(String content) {
        mDownDialogLoading.cancel();
    }

    /**
     * 获取contentview
     *
     * @return
     */
    public View getDialogContentView() {
        return mDialogContentView;
    }

    public TextView getTextView() {
        return mTextView;
    }
}
