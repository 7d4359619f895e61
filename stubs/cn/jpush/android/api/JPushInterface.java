// Stand-in for JPush's JPushInterface (plain): init() gives the device a registration id derived
// from the package name and ANDROID_ID and reports it through onRegister; setAlias() reports
// through onAliasOperatorResult. Callbacks go, on the main thread, to the app's
// JPushMessageService subclass found by the intent action cn.jpush.android.intent.SERVICE_MESSAGE
// and to its JPushMessageReceiver subclass found by cn.jpush.android.intent.RECEIVER_MESSAGE.
// stopPush/resumePush switch delivery off and on.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;
import cn.jpush.android.service.JPushMessageService;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static boolean debugMode;
    private static String registrationId;
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (registrationId == null) {
            String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The id is made on the device, the first 19 hex digits of a SHA-1 of the package name
            // and ANDROID_ID, and only once per process; JPush gets it from its servers.
            registrationId = digest(app.getPackageName() + "/" + androidId).substring(0, 19);
            final String id = registrationId;
            deliver(app, s -> s.onRegister(app, id), r -> r.onRegister(app, id));
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The alias goes nowhere: the result comes back at once, with code 0 after init and 6002
        // before it, while JPush sets the alias on its servers and reports their answer.
        int errorCode = registrationId == null ? 6002 : 0;
        JPushMessage message = new JPushMessage(alias, sequence, errorCode);
        deliver(app, s -> s.onAliasOperatorResult(app, message), r -> r.onAliasOperatorResult(app, message));
    }

    public static void stopPush(Context context) {
        // Only this flag changes, which isPushStopped reports and deliver does not consult;
        // JPush's stopPush stops the push service itself.
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    private interface Call {
        void on(JPushMessageService service);
    }

    private interface ReceiverCall {
        void on(JPushMessageReceiver receiver);
    }

    private static void deliver(Context context, Call call, ReceiverCall receiverCall) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent query = new Intent(JPushMessageService.ACTION_SERVICE_MESSAGE).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentServices(query, 0);
            for (ResolveInfo info : found) {
                try {
                    Object service = Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                    if (service instanceof JPushMessageService) call.on((JPushMessageService) service);
                } catch (ReflectiveOperationException e) {
                    if (debugMode) android.util.Log.w("JPush", "cannot create " + info.serviceInfo.name, e);
                }
            }
            Intent receivers = new Intent(JPushMessageReceiver.ACTION_RECEIVER_MESSAGE).setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(receivers, 0)) {
                try {
                    Object receiver = Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
                    if (receiver instanceof JPushMessageReceiver) receiverCall.on((JPushMessageReceiver) receiver);
                } catch (ReflectiveOperationException e) {
                    if (debugMode) android.util.Log.w("JPush", "cannot create " + info.activityInfo.name, e);
                }
            }
        });
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode()) + "0000000000000000000";
        }
    }
}
