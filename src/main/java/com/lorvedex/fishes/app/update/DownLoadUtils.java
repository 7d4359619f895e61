/*
 * A worker thread that fetches one file by URL into external storage and reports progress both to
 * a Handler from the caller and to a status-bar notification. run first checks the file name: a
 * .apk name opens this app's store page instead and sends no message. For any other name, run
 * sends MSG_DOWNING, builds the progress notification and calls downloadFile. downloadFile streams
 * the body to disk and sends throttled percentage updates. The shared field msg carries the
 * result, either MSG_FINISH with the saved path in its Bundle or MSG_FAILURE, and the finally
 * block in run sends it once for every non-.apk run.
 */
package com.lorvedex.fishes.app.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadUtils extends Thread {
    private Context mContext;
    private String mDownloadUrl;
    private String mFileName;
    /**
     * These are the what codes sent to mHandler. MSG_DOWNING has the percentage in arg1 when
     * downloadFile sends it, but has no arg1 for the first message from run.
     */
    public static final int MSG_UNDOWN = 0;
    public static final int MSG_DOWNING = 1;
    public static final int MSG_FAILURE = 2;
    public static final int MSG_FINISH = 4;

    private Handler mHandler;
    /**
     * Created in the constructor, filled in by run and sent exactly once from run's finally block.
     */
    private Message msg;
    private NotificationManager mNotifManager;
    private final String APP_FOLDER = "download";
    /**
     * Assigned in the constructor, "download" for .apk names and DCIM/Camera otherwise, and
     * resolved under the external storage root in run.
     */
    private final String FILE_FOLDER;
    private RemoteViews mContentView;
    private Notification mDownNotification;
    private PendingIntent mDownPendingIntent;


    /**
     * fileName and handler must be non-null, since endsWith is called on the name here and the
     * handler receives every message.
     */
    public DownLoadUtils(final Context applicationContext,
                         Handler handler, String downloadUrl, String fileName) {
        mContext = applicationContext;
        mHandler = handler;
        mDownloadUrl = downloadUrl;
        mFileName = fileName;
        mNotifManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        msg = new Message();
        if (mFileName.endsWith(".apk")) {
            FILE_FOLDER = APP_FOLDER;
        } else {
            //下载其余视屏到相机文件夹里
            FILE_FOLDER = "DCIM/Camera";
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        //安装包改为跳转到应用商店
        if (mFileName.endsWith(".apk")) {
            // This returns before the try block, so a .apk run touches neither the network nor
            // mHandler.
            downloadApp();
            return;
        }
        try {
            // If storage is not mounted, the state string is shown in a toast and the run reports
            // MSG_FAILURE.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.i("DownApp", "创建文件");
                Message startMsg = new Message();
                startMsg.what = MSG_DOWNING;
                // This start message is a separate Message from msg, so the result message sent
                // later is unaffected.
                mHandler.sendMessage(startMsg);

                File sdcardDir = Environment.getExternalStorageDirectory();
                File fileFolder = new File(sdcardDir + File.separator + FILE_FOLDER);
                if (!fileFolder.exists()) {
                    // mkdir creates only the last path level, so the storage root must already
                    // exist.
                    fileFolder.mkdir();
                }
                Log.i("DownApp", "创建文件" + fileFolder);
                //设置文件名
                File saveFilePath = new File(fileFolder, mFileName);
                //定义通知
                mDownNotification = new Notification();
                mDownNotification.icon = R.drawable.logo;
                mDownNotification.tickerText = StringUtils.getString(R.string.Android_New_StartDownload);
                mDownNotification.when = System.currentTimeMillis();
                mDownNotification.flags = Notification.FLAG_ONGOING_EVENT;
                mDownNotification.flags = Notification.FLAG_AUTO_CANCEL;
                //通知内容
                mContentView = new RemoteViews(mContext.getPackageName(), R.layout.public_download_notify);
                // mContentView, mDownNotification and mDownPendingIntent must be set before
                // downloadFile, because its progress branch updates and re-posts them.
                mContentView.setImageViewResource(R.id.down_iv, android.R.drawable.stat_sys_download);
                //如果是视屏,更换图标
                if (mFileName.endsWith(".mp4")) {
                    mDownNotification.icon = R.drawable.video_icon;
                    mContentView.setTextViewText(R.id.down_file_name, "video");
                }
                //更新pendingintent
                mDownPendingIntent = PendingIntent.getActivity(mContext, 0, new Intent(), 0);
                Log.e("DownApp", "==============DownApp=4");
                if (downloadFile(mDownloadUrl, saveFilePath)) {
                    // The Bundle key jsonStr holds the absolute saved path; the type key is added
                    // only for .mp4 and .jpg names.
                    msg.what = MSG_FINISH;

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    //下载完成
                    if (mFileName.endsWith(".apk")) {

                    } else {
                        //传递文件名 相关信息
                        if (mFileName.endsWith(".mp4")) {
                            Loger.i("DownApp", "saveFilePath.getAbsolutePath():" + saveFilePath.getAbsolutePath());
                            Bundle bundle = new Bundle();
                            bundle.putString("jsonStr", saveFilePath.getAbsolutePath());
                            bundle.putString("type", ".mp4");
                            msg.setData(bundle);
                        } else if (mFileName.endsWith(".jpg")) {
                            Log.i("DownApp", "========下载图片=======");
                            Bundle bundle = new Bundle();
                            bundle.putString("jsonStr", saveFilePath.getAbsolutePath());
                            bundle.putString("type", ".jpg");
                            msg.setData(bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("jsonStr", saveFilePath.getAbsolutePath());
                            msg.setData(bundle);
                            Log.e("DownApp", "==============DownApp=0");
                        }
                    }
                } else {
                    // A failed download posts its own notification under id 124, separate from the
                    // progress notification that uses R.id.down_iv as its id.
                    msg.what = MSG_FAILURE;
                    //暂时通知出错即可
                    Notification.Builder builder = new Notification.Builder(mContext);
                    builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                    builder.setTicker(StringUtils.getString(R.string.public_SysTip_DataLoadFailed));
                    builder.setContentTitle("通知");
                    builder.setContentText("点击查看详细内容");
                    builder.setWhen(System.currentTimeMillis());
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    builder.setAutoCancel(true);
                    Intent notifyIntent = new Intent();
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, notifyIntent, 0);
                    builder.setContentIntent(pendingIntent);
                    Notification notification = builder.setChannelId("dowm").build();
                    mNotifManager.notify(124, notification);
                }
            } else {
                Toast.makeText(mContext,
                        Environment.getExternalStorageState(), Toast.LENGTH_SHORT)
                        .show();
                msg.what = MSG_FAILURE;
            }
        } catch (Exception e) {
            // Any exception in the steps above turns the result into MSG_FAILURE.
            Log.e("DownApp", "AppFileDownUtils catch Exception:", e);
            msg.what = MSG_FAILURE;
        } finally {
            // Whatever branch was taken, the caller gets exactly one result message.
            mHandler.sendMessage(msg);
        }

    }


    /**
     * This opens the store listing for this app's own package. FLAG_ACTIVITY_NEW_TASK is needed
     * because the context may not be an Activity, and a failure such as a missing store app is
     * caught and printed.
     */
    private void downloadApp() {
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id=" + mContext.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only after an HTTP 200 body has been read to its end. Any other status code, or
     * any exception, falls through and returns false.
     */
    public boolean downloadFile(String url, File saveFilePath) {

        try {
            URL mUrl = new URL(url);
            HttpURLConnection mHttpUrlConnection = (HttpURLConnection) mUrl.openConnection();
            if (mHttpUrlConnection == null) {
                return false;
            } else {
                mHttpUrlConnection.setReadTimeout(30000);
                mHttpUrlConnection.setRequestMethod("GET");
                mHttpUrlConnection.setDoInput(true);
                mHttpUrlConnection.connect();
                int responseCode = mHttpUrlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Message mMsg = null;
                    int contentLength = mHttpUrlConnection.getContentLength();
                    int totalSize = 0;
                    InputStream mInputStream = mHttpUrlConnection.getInputStream();
                    FileOutputStream fos = new FileOutputStream(saveFilePath);
                    byte[] buffer = new byte[1024];
                    int mLen;
                    // Starting at -1 makes the first update fire once the percentage reaches 5,
                    // and each later one needs more than 5 points of gain. With smooth input,
                    // updates come at 5, 11, 17, and so on.
                    int lastRate = -1;
                    while ((mLen = mInputStream.read(buffer)) != -1) {
                        totalSize += mLen;
                        // 计算当前下载百分比，并经由handler传出去
                        int mProgress = (int) ((totalSize * 100.0) / contentLength);
                        fos.write(buffer, 0, mLen);
                        Loger.i("DownApp", "==============progress:=" + mProgress);
                        synchronized (this) {
                            // On the final byte, the progress notification is removed instead of
                            // being set to 100%, and no MSG_DOWNING is sent; completion is
                            // reported by MSG_FINISH from run.
                            if (totalSize == contentLength) {
                                mNotifManager.cancel(R.id.down_iv);
                                Loger.i("DownApp", "==============progress:=" + mProgress);
                            } else if (lastRate + 5 < mProgress) {
                                mContentView.setTextViewText(R.id.down_progress_txt, mProgress + "%");
                                mContentView.setProgressBar(R.id.down_progress_bar, 100, mProgress, false);
                                mDownNotification.contentView = mContentView;
                                mDownNotification.contentIntent = mDownPendingIntent;
                                // Posting with the same id replaces the earlier progress
                                // notification instead of adding another one.
                                mNotifManager.notify(R.id.down_iv, mDownNotification);

                                // obtainMessage takes a pooled Message already targeted at
                                // mHandler, and arg1 carries the percentage.
                                mMsg = mHandler.obtainMessage();
                                mMsg.what = MSG_DOWNING;
                                mMsg.arg1 = mProgress;

                                mHandler.sendMessage(mMsg);
                                lastRate = mProgress;
                            }
                        }

                    }

                    // The streams are flushed and closed here, once the whole body has been read.
                    fos.flush();
                    fos.close();
                    mInputStream.close();
                    return true;
                }

            }
        } catch (Exception e) {
            Log.e("DownApp", "downloadFile catch Exception:", e);
        }
        return false;
    }

}
