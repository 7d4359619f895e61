// Stand-in for the QQ SDK's Tencent (plain). login() does what the SDK does without a web view:
// it needs the QQ app (package com.tencent.mobileqq); without it the listener gets an error.
// With it, the answer comes back the SDK's way, as an activity result with request code
// REQUEST_LOGIN that onActivityResultData() turns into onComplete(JSONObject) holding ret 0,
// an openid derived from the app id and package, an access_token derived from those and the
// time, and expires_in/expires_time.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Login never hands off to QQ, so the openid and access_token built here are unknown to QQ's
 * servers, unlike the SDK's, which the QQ app issues once the user agrees.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    private static final String EXTRA_RESPONSE = "key_response";
    private static final long EXPIRES_IN_S = 7776000L;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * The authorities argument is ignored here, while the SDK uses it as the authority of its file
     * provider.
     */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(-6, "QQ is not installed", "com.tencent.mobileqq"));
            return -1;
        }
        long now = System.currentTimeMillis();
        String openid = digest(appId + "|" + activity.getPackageName()).substring(0, 32).toUpperCase();
        String token = digest(openid + "|" + scope + "|" + now).substring(0, 32).toUpperCase();
        try {
            JSONObject response = new JSONObject()
                    .put("ret", 0)
                    .put("openid", openid)
                    .put("access_token", token)
                    .put("expires_in", EXPIRES_IN_S)
                    .put("expires_time", now + EXPIRES_IN_S * 1000);
            Intent data = new Intent().putExtra(EXTRA_RESPONSE, response.toString());
            activity.runOnUiThread(() -> deliverResult(activity, data));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    /** Hands the answer to the activity's onActivityResult, as the QQ app's return does. */
    private static void deliverResult(Activity activity, Intent data) {
        try {
            // No QQ activity is started: the result is pushed straight into the activity's
            // onActivityResult by reflection on the UI thread.
            java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, REQUEST_LOGIN, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        handleResultData(data, listener);
        return true;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        String text = data == null ? null : data.getStringExtra(EXTRA_RESPONSE);
        if (text == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(text));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "Invalid response", text));
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        this.accessToken = token;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
