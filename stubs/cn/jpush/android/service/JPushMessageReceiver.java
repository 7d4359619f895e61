// Stand-in for JPush's JPushMessageReceiver (plain): the receiver an app extends, as an
// alternative to JPushMessageService, to hear the SDK's callbacks. JPushInterface finds the app's
// subclass through the intent action ACTION_RECEIVER_MESSAGE and calls these on the main thread;
// each does nothing unless overridden. Broadcasts to it carry nothing it acts on.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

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
    }
}
