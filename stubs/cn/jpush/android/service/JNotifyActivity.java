// Stand-in for JPush's JNotifyActivity (plain): the SDK's transparent activity for opened
// notifications. It hands the tapped notification (its id, title, text and extras JSON, from the
// intent extras of the same names) to the app's JPushMessageService subclass and its
// JPushMessageReceiver subclass, then finishes.
package cn.jpush.android.service;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import cn.jpush.android.api.NotificationMessage;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        NotificationMessage message = new NotificationMessage(in.getIntExtra("notificationId", 0),
                in.getStringExtra("notificationTitle"), in.getStringExtra("notificationContent"), in.getStringExtra("notificationExtras"));
        Intent query = new Intent(JPushMessageService.ACTION_SERVICE_MESSAGE).setPackage(getPackageName());
        for (ResolveInfo info : getPackageManager().queryIntentServices(query, 0)) {
            try {
                Object service = Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                if (service instanceof JPushMessageService) ((JPushMessageService) service).onNotifyMessageOpened(this, message);
            } catch (ReflectiveOperationException e) {
                android.util.Log.w("JPush", "cannot create " + info.serviceInfo.name, e);
            }
        }
        Intent receivers = new Intent(JPushMessageReceiver.ACTION_RECEIVER_MESSAGE).setPackage(getPackageName());
        for (ResolveInfo info : getPackageManager().queryBroadcastReceivers(receivers, 0)) {
            try {
                Object receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                if (receiver instanceof JPushMessageReceiver) ((JPushMessageReceiver) receiver).onNotifyMessageOpened(this, message);
            } catch (ReflectiveOperationException e) {
                android.util.Log.w("JPush", "cannot create " + info.activityInfo.name, e);
            }
        }
        finish();
    }
}
