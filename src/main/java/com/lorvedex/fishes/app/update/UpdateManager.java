package com.lorvedex.fishes.app.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.system.ToastHelper;

/**
 * Offers the version that VersionModel fetched when it is newer than the installed one. Its
 * Download button hands the package's link to DownLoadUtils, which opens the app's store page for
 * a package and downloads other files, their progress shown in DownDialogLoading. A forced version
 * has no Cancel button and the dialog cannot be dismissed otherwise.
 */
public class UpdateManager {

    /** Told when the update dialog has closed. */
    public interface CallBack {
        void onCallback();
    }

    private final Activity activity;
    private final VersionModel versionModel;
    /** Whether to say so when the installed version is the newest (asked from the about page). */
    private final boolean showNewest;
    private final CallBack callBack;

    public UpdateManager(Activity activity, VersionModel versionModel, boolean showNewest, CallBack callBack) {
        this.activity = activity;
        this.versionModel = versionModel;
        this.showNewest = showNewest;
        this.callBack = callBack;
    }

    public void checkVerSion() {
        if (versionModel == null || versionModel.getVersionCode() <= installedVersionCode()) {
            if (showNewest) {
                ToastHelper.getInstance().showToast(R.string.latest_version);
            }
            return;
        }
        if (!activity.isFinishing()) {
            showUpdateDialog();
        }
    }

    private int installedVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showUpdateDialog() {
        final NormalDialog dialog = new NormalDialog(activity);
        final boolean force = versionModel.isForce();
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callBack != null) {
                    callBack.onCallback();
                }
            }
        });
        dialog.title(versionModel.getVersion())
                .content(versionModel.getContent())
                .style(1)
                .titleTextColor(Color.parseColor("#0092FF"))
                .btnPressColor(Color.parseColor("#BABABA"));
        OnBtnClickL download = new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (!force) {
                    dialog.dismiss();
                }
                download();
            }
        };
        if (force) {
            dialog.btnNum(1)
                    .btnText(StringUtils.getString(R.string.public_General_Download))
                    .btnTextColor(Color.parseColor("#0092FF"))
                    .show();
            dialog.setOnBtnClickL(download);
        } else {
            dialog.btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_Download))
                    .btnTextColor(Color.parseColor("#0092FF"), Color.parseColor("#0092FF"))
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, download);
        }
    }

    private void download() {
        String url = versionModel.getUrl();
        if (StringUtils.isStringNull(url)) {
            return;
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        final DownDialogLoading loading = new DownDialogLoading(activity)
                .initFlikerProgressBar(StringUtils.getString(R.string.Android_New_StartDownload), null, !versionModel.isForce());
        // DownLoadUtils reports on this handler: the progress dialog shows once bytes come and
        // closes when the file is saved or the download fails.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DownLoadUtils.MSG_DOWNING:
                        if (!loading.isShowing() && !activity.isFinishing()) {
                            loading.show();
                        }
                        loading.showProgress(msg.arg1);
                        break;
                    case DownLoadUtils.MSG_FINISH:
                        loading.finishProgress();
                        loading.dismiss();
                        break;
                    case DownLoadUtils.MSG_FAILURE:
                        loading.dismiss();
                        ToastHelper.getInstance().showToast(R.string.public_SysTip_DataLoadFailed);
                        break;
                }
            }
        };
        new DownLoadUtils(activity.getApplicationContext(), handler, url, fileName).start();
    }
}
