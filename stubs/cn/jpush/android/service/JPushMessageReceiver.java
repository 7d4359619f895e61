// Stand-in for JPush's JPushMessageReceiver (plain): the receiver an app extends, as an
// alternative to JPushMessageService, to hear the SDK's callbacks. JPushInterface finds the app's
// subclass through the intent action ACTION_RECEIVER_MESSAGE and calls these on the main thread;
// each does nothing unless overridden, but for onNotifyMessageOpened: not overridden, it hands the
// tapped notification on as the SDK's older broadcast, ACTION_NOTIFICATION_OPENED with the
// notification's id, title, text and extras JSON (EXTRA_EXTRA), to the app's receivers of that
// action. Broadcasts to it carry nothing it acts on.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, message.notificationId)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle)
                .putExtra(JPushInterface.EXTRA_ALERT, message.notificationContent)
                .putExtra(JPushInterface.EXTRA_EXTRA, message.notificationExtras);
        context.sendBroadcast(opened);
    }
}
