// Stand-in for the Aliyun number-auth PhoneNumberAuthHelper (plain), one per process.
// getLoginToken() checks what the SDK checks: the SDK info is set, a SIM is ready and mobile data
// is on; otherwise onTokenFailed gets 600017, 600007 or 600008. Then it opens LoginAuthActivity,
// the auth page, which reports 600001 when shown and, after the user agrees and taps the login
// button, 600000 with a token derived from the SDK info, the number and the time. Back reports
// 700000 (user cancelled). All results are TokenRet JSON, as the SDK sends them.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    final Context context;
    TokenResultListener tokenListener;
    AuthUIControlClickListener uiClickListener;
    ActivityResultListener activityResultListener;
    String sdkInfo;
    AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    boolean checkedScopeExpanded;
    WeakReference<LoginAuthActivity> page = new WeakReference<>(null);

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new PhoneNumberAuthHelper(context);
        instance.tokenListener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
        // no view configs are kept apart from the xml ones
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        checkedScopeExpanded = expand;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void getLoginToken(Context from, int timeoutMs) {
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            fail("600017", "AppID、Appkey解析失败");
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            fail("600007", "未检测到sim卡");
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            fail("600008", "蜂窝网络未开启");
            return;
        }
        Intent intent = new Intent(from, LoginAuthActivity.class);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public void quitLoginPage() {
        LoginAuthActivity activity = page.get();
        if (activity != null) activity.finish();
    }

    public void hideLoginLoading() {
        LoginAuthActivity activity = page.get();
        if (activity != null) activity.setLoading(false);
    }

    /** The masked local number, e.g. 138****5678, or null when the SIM gives none. */
    String maskedNumber() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            number = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException ignored) {
            // no permission: the page shows the operator instead
        }
        if (number == null || number.replaceAll("\\D", "").length() < 7) {
            return tm == null ? "" : tm.getSimOperatorName();
        }
        String digits = number.replaceAll("\\D", "");
        digits = digits.substring(Math.max(0, digits.length() - 11));
        return digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4);
    }

    void succeed(String code, String msg, String token) {
        if (tokenListener != null) tokenListener.onTokenSuccess(ret(code, msg, token));
    }

    void fail(String code, String msg) {
        if (tokenListener != null) tokenListener.onTokenFailed(ret(code, msg, null));
    }

    void click(String code, Context ctx, JSONObject details) {
        if (uiClickListener != null) uiClickListener.onClick(code, ctx, details.toString());
    }

    private static String ret(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
