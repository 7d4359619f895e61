/*
 * Builds the OkHttpClient instances that the Retrofit services use, each with fixed timeouts, the
 * HttpsDns resolver, a Stetho network interceptor and an application interceptor. When headers are
 * injected, each request gets a User-Agent built from app, device, language, screen, location and
 * user data. It also gets a JSON Accept header and, for a logged-in user, a Basic Authorization
 * header. A non-null ProgressRequestListener makes the interceptor wrap the request body in
 * ProgressRequestBody. getHead offers the same User-Agent and Accept pair as a plain map.
 */
package com.lorvedex.fishes.app.network;

import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.network.okhttpprogress.ProgressRequestBody;
import com.lorvedex.fishes.app.network.okhttpprogress.ProgressRequestListener;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHelper {
    private static final String TAG = "FishesApp HttpClientHelper";
    private static final int TIME_OUT = 60;
    /**
     * Created lazily by getInstance; the helper keeps no other state, so every getClient call
     * builds a new client.
     */
    private static HttpClientHelper httpClientHelper;

    public static HttpClientHelper getInstance() {
        if (httpClientHelper == null) {
            httpClientHelper = new HttpClientHelper();
        }
        return httpClientHelper;
    }

    //把鉴权的功能加上,不需要鉴权的方法可以injectHeaders设为false
    public OkHttpClient getClient(boolean injectHeaders) {
        // Being offline only shows a toast on the UI thread; the client is still built and
        // returned.
        if (!SystemTool.getNetOpen(Global.CONTEXT)) {
            Global.runOnUiThread(() -> ToastHelper.getInstance().showToast(StringUtils.getString(R.string.public_SysTip_NetDisconnect)));
        }
        return new OkHttpClient.Builder()
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(getProgressRequestInterceptor(injectHeaders, null))
                .dns(new HttpsDns())//Dns 解析
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    /**
     * Same as getClient but with 120-second timeouts (TIME_OUT * 2), and the listener is handed to
     * the interceptor.
     */
    public OkHttpClient getProgressRequestClient(boolean injectHeaders, ProgressRequestListener listener) {
        if (!SystemTool.getNetOpen(Global.CONTEXT)) {
            Global.runOnUiThread(() -> ToastHelper.getInstance().showToast(StringUtils.getString(R.string.public_SysTip_NetDisconnect)));
        }
        return new OkHttpClient.Builder()
                .writeTimeout(TIME_OUT * 2, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT * 2, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT * 2, TimeUnit.SECONDS)
                .addInterceptor(getProgressRequestInterceptor(injectHeaders, listener))
                .dns(new HttpsDns())//Dns 解析
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }

    //把鉴权的功能加上,不需要鉴权的方法可以injectHeaders设为false
    public Interceptor getProgressRequestInterceptor(boolean injectHeaders, ProgressRequestListener progressListener) {
        // Both branches set Accept and the optional progress wrapping; only this one adds
        // User-Agent and Authorization.
        if (injectHeaders) {
            return new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    //设置请求头
                    requestBuilder.addHeader("User-Agent", getMeta());
                    requestBuilder.addHeader("Accept", "application/json");
                    // Login state is checked on each request, so logging in or out takes effect
                    // without rebuilding the client.
                    if (AppCache.getInstance().isLogin()) {
                        requestBuilder.addHeader("Authorization", addLoginHeader());
                    }

                    if (progressListener != null) {
                        // Keeps the original HTTP method and swaps only the body for a
                        // ProgressRequestBody built from the original body and the listener.
                        requestBuilder.method(chain.request().method(), new ProgressRequestBody(chain.request().body(), progressListener));
                    }
                    Response response = chain.proceed(requestBuilder.build());
                    // Logs chain.request(), the request as it arrived, not the one with the added
                    // headers.
                    Loger.e(TAG, "origin url : " + chain.request().url());
                    printResponse(response);
                    return response;
                }
            };
        } else {
            return new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("Accept", "application/json");
                    if (progressListener != null) {
                        requestBuilder.method(chain.request().method(), new ProgressRequestBody(chain.request().body(), progressListener));
                    }
                    Response response = chain.proceed(requestBuilder.build());
                    Loger.e(TAG, "origin url : " + chain.request().url());
                    printResponse(response);
                    return response;
                }
            };
        }
    }

    private void printResponse(Response response) throws IOException {
    }


    /**
     * Builds Basic credentials from the user number, the access token and the fixed app name. For
     * example, user 42 with token abc gives 42:abc:fishes, which is Base64-encoded and prefixed
     * with Basic. The interceptor calls it only when isLogin() is true.
     */
    public String addLoginHeader() {
        MyInformation.DataBean dataBean = AppCache.getInstance().getMyInformation().getData();
        String userNo = dataBean.getUserno() + "";
        String accessToken = dataBean.getAccessToken();
        //拼串:Username:token:应用名称
        String temp = userNo + ":" + accessToken + ":fishes";
        // Base64.DEFAULT inserts line breaks and ends with a newline; trim removes the trailing
        // one, and the text then goes through replaceBlankMobile.
        byte[] enc = Base64.encode(temp.getBytes(), Base64.DEFAULT);
        String encStr = new String(enc).trim();
        encStr = StringUtils.replaceBlankMobile(encStr);
        return "Basic " + encStr;//认证的头
    }


    /**
     * Builds the User-Agent. For example, app version 2.1, Android 13, maker M, model X1, language
     * en, a 1080*2400 screen, no location and logged-in user 42 give: fishes/2.1 (Android 13; M
     * X1; en; 1080*2400; Scale/2.00; 42).
     */
    public String getMeta() {
        StringBuilder sbUserAgent = new StringBuilder("fishes/");//UA标识
        String systemModel = Build.MANUFACTURER;
        // Keeps the maker from appearing twice: maker M with model "M X1" keeps the model alone,
        // and with model X1 it becomes "M X1".
        if (Build.MODEL.contains(systemModel)) {
            //若包含重复的字符串
            systemModel = Build.MODEL;
            System.out.println("包含该字符串");
        } else {
            //若不包含某一字符串
            systemModel += " " + Build.MODEL;
        }

        DisplayMetrics displayMetrics = Global.CONTEXT.getResources().getDisplayMetrics();
        String screenPx = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        String myLocation = MyPreferences.getMyLocation();

        sbUserAgent.append(SystemTool.getVersion(Global.CONTEXT));
        sbUserAgent.append(" (Android ");
        sbUserAgent.append(Build.VERSION.RELEASE);
        sbUserAgent.append("; ");

        sbUserAgent.append(systemModel);
        sbUserAgent.append("; ");
        sbUserAgent.append(LanguageUtil.getInstance().getConfigLanguage());
        sbUserAgent.append("; ");

        // The scale is fixed text, not read from displayMetrics. A saved location is appended
        // after ";" with a trailing space, ahead of any user-number field.
        if (!StringUtils.isStringNull(myLocation)) {
            sbUserAgent.append(screenPx);
            sbUserAgent.append("; Scale/2.00");
            sbUserAgent.append(";");
            sbUserAgent.append(myLocation);
            sbUserAgent.append(" ");
        } else {
            sbUserAgent.append(screenPx);
            sbUserAgent.append("; Scale/2.00");
        }

        // The user number is the last field and appears only for a logged-in user.
        if (AppCache.getInstance().isLogin()) {
            sbUserAgent.append("; ");
            MyInformation.DataBean dataBean = AppCache.getInstance().getMyInformation().getData();
            sbUserAgent.append(dataBean.getUserno());
        }
        sbUserAgent.append(")");
        Loger.i(TAG, "getMeta:" + sbUserAgent);
        return sbUserAgent.toString();
    }

    /**
     * Gives the same User-Agent and Accept as the header-injecting interceptor, but without
     * Authorization, for callers that set headers themselves.
     */
    public Map<String, String> getHead() {
        Map<String, String> head = new HashMap<>();
        head.put("User-Agent", getMeta());
        head.put("Accept", "application/json");
        return head;
    }
}
