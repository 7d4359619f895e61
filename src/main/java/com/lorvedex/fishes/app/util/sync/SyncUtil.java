/*
 * Wraps the app's fire-and-forget Retrofit calls: looking up a hasc record for a geo string,
 * uploading the push token, and reporting shares. Results of the hasc lookup reach the caller
 * through an optional HascByGeoCallback, an optional Handler, or both. The share methods read the
 * Share held in the static SelectSharePopupWindow.sh, so they only act after that popup has stored
 * one. Instances from getInstance have no Context or Handler, so for them only the callback path
 * delivers results.
 */
package com.lorvedex.fishes.app.util.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.bean.PublicHasc;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.SendMessageUtil;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.UmengEventUtils;
import com.lorvedex.fishes.app.util.dateTime.DateUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.share.SelectSharePopupWindow;
import com.lorvedex.fishes.app.util.share.Share;
import com.lorvedex.fishes.app.util.share.ShareType;
import com.lorvedex.fishes.app.util.share.ShareUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class SyncUtil {

    /**
     * Message "what" codes posted to the Handler through SendMessageUtil; of these, this class
     * sends only HANDLER_GET_HASC and HANDLER_FISH_PLACE_ERROR.
     */
    public static final int HANDLER_SYNC=100;
    public static final int HANDLER_SYNC_ERROR=101;
    public static final int HANDLER_FISH_PLACE=103;
    public static final int HANDLER_FISH_PLACE_ERROR=104;
    public static final int HANDLER_GET_HASC=105;
    public static final int HANDLER_FANS_LIST=106;
    public static final int HANDLER_SUBS_LIST=107;


    private String tag = this.getClass().getName();

    private Context context;
    private Handler handler;

    /**
     * Lazily created shared instance; getInstance is unsynchronized and uses the no-argument
     * constructor, so its context and handler stay null.
     */
    private static SyncUtil instance;


    /**
     * Use this constructor when results should also be posted to a Handler; the handler is kept
     * for the object's lifetime.
     */
    public SyncUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public SyncUtil() {
    }

    public static SyncUtil getInstance() {
        if (instance == null)
            instance = new SyncUtil();
        return instance;
    }

    private Gson gson = new Gson();
    private DateUtils dateUtils = new DateUtils();


    /**
     * Convenience overload with no callback, useful only on an instance built with a Handler,
     * since otherwise the result goes nowhere.
     */
    public void getHascByGeo(String geo) {

        getHascByGeo(geo, null);
    }

    /**
     * Success needs HTTP 200, a non-null body and a body code of 0, and then delivers the body's
     * data. A 500 reports the fixed text "error code（500）", and any other status reports
     * ErrorUtil's text for the response. Every failure, network errors included, posts an empty
     * string with HANDLER_FISH_PLACE_ERROR.
     */
    public void getHascByGeo(String geo, final HascByGeoCallback callback) {
        HttpUtil.getInstance().apiNews().getHascByGeo(geo).enqueue(new Callback<PublicHasc>() {
            @Override
            public void onResponse(Call<PublicHasc> call, retrofit2.Response<PublicHasc> response) {
                // The response is handled on a newly started thread, so CallbackSuc and Fail from
                // this path run off Retrofit's callback thread and must not touch views directly.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Loger.i(tag, "response.code():" + response.code());
                        PublicHasc publicHasc = response.body();
                        if (response.code() == 200 && publicHasc != null && publicHasc.getCode() == 0) {
                            // Exceptions thrown by the callback or by sending the message are
                            // caught and printed here, so a faulty listener cannot kill the worker
                            // thread.
                            try {
                                Loger.i(tag, "请求hasc信息成功-=--:" + ErrorUtil.getErrorStr(response));
                                if (callback != null) {
                                    callback.CallbackSuc(publicHasc.getData());
                                }
                                if (handler != null) {
                                    SendMessageUtil.sendMessage(publicHasc.getData(), handler, HANDLER_GET_HASC);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (response.code() == 500) {
                            if (callback != null) {
                                callback.Fail("error code（500）");
                            }
                            if (handler != null) {
                                SendMessageUtil.sendMessage("", handler, HANDLER_FISH_PLACE_ERROR);
                            }
                            Loger.i(tag, "请求hasc失败-=--:" + ErrorUtil.getErrorStr(response));
                        } else {
                            if (callback != null) {
                                callback.Fail(ErrorUtil.getErrorStr(response));
                            }
                            if (handler != null) {
                                SendMessageUtil.sendMessage("", handler, HANDLER_FISH_PLACE_ERROR);
                            }
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<PublicHasc> call, Throwable t) {
                Loger.i(tag, "请求hasc失败-=--:" + ErrorUtil.getErrorStr(t));
                if (callback != null) {
                    callback.Fail(ErrorUtil.getErrorStr(t));
                }
                if (handler != null) {
                    SendMessageUtil.sendMessage("", handler, HANDLER_FISH_PLACE_ERROR);
                }
            }
        });
    }

    /**
     * Does nothing unless the user is logged in and a non-empty push token is stored. It sends the
     * token together with its stored push type as the "tokenType" and "appToken" fields, and only
     * logs the outcome.
     */
    public void savePushToken() {
        if (!AppCache.getInstance().isLogin())
            return;
        String pushToken = MyPreferences.getPushToken();
        if (StringUtils.isStringNull(pushToken))
            return;
        Loger.i(tag, "pushToken：" + pushToken);
        int tokenType = MyPreferences.getPushType();
        Loger.i(tag, "tokenType：" + tokenType);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tokenType", tokenType);
        map.put("appToken", pushToken);
        HttpUtil.getInstance().apiNews().editAppToken(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                Loger.i(tag, "更新推送token:" + response.code());
                if (response.code() != 200) {
                    ErrorUtil.getErrorStr(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag, "更新推送token:失败");
                Loger.i(tag, "--getSystemMsg--fail:" + ErrorUtil.getErrorStr(t));
            }
        });
    }

    /**
     * Reports a share only when the stored Share has type stories, sending its share id, the type
     * name and the platform string lowercased. The type argument must be non-null, since
     * toLowerCase is called on it before any check.
     */
    public void shareStatistics(String type) {
        Loger.i(tag, "---统计分享----shareStatistics----:" + type.toLowerCase());
        Share sh = SelectSharePopupWindow.sh;
        if (sh != null) {
            ShareType sharetype = sh.getShareType();
            sh.getShareType();
            if (sharetype == ShareType.stories) {
                Map<String, Object> map = new HashMap<>();
                map.put("statisticsId", sh.getShareId());
                sh.getShareType();
                map.put("type", ShareType.stories.name());
                map.put("web", type.toLowerCase());
                HttpUtil.getInstance().apiNews().shareStatistics(map).enqueue(new Callback<PublicRetCode>() {
                    @Override
                    public void onResponse(Call<PublicRetCode> call, retrofit2.Response<PublicRetCode> response) {
                        Log.i(tag, "response.code():" + response.code());
                        PublicRetCode publicRetCode = response.body();
                        // Success is logged only for HTTP 200 with body code 0; nothing else
                        // reacts to the result.
                        if (response.code() == 200 && publicRetCode.getCode() == 0) {
                            Loger.i(tag, "==统计分享==");
                        }
                    }

                    @Override
                    public void onFailure(Call<PublicRetCode> call, Throwable t) {
                        Loger.i(tag, "==统计失败==");
                    }
                });
            }
        }
    }

    /**
     * 分享
     */
    public void share() {
        // The stored Share is read once into a local, so the response callback below checks the
        // same Share even if the static field is replaced meanwhile.
        Share sh = SelectSharePopupWindow.sh;
        if (sh == null || sh.getShareType() == null)
            return;
        // Picks the analytics event by share type; any type not listed records no event but the
        // share is still posted.
        switch (sh.getShareType()) {
            case app:
                UmengEventUtils.onEvent("Software_Share");
                break;
            case stories:
            case stories_c:
            case magazine:
                UmengEventUtils.onEvent("Post_Share");
                break;
            case luckyDraw:
                UmengEventUtils.onEvent("Activity_Share");
                break;
        }
        Map<String, Object> map = new HashMap<>();
        // The request carries type 1 and the URL ShareUtil builds from the Share.
        map.put("type", 1);
        String shareUrl = ShareUtil.getShareUrl(sh);
        map.put("shareUrl", shareUrl);
        HttpUtil.getInstance().apiNews().share(map).enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, retrofit2.Response<PublicRetCode> response) {
                Log.i(tag, "response.code():" + response.code());
                PublicRetCode publicRetCode = response.body();
                if (response.code() == 200 && publicRetCode.getCode() == 0) {
                    Loger.i(tag, "==分享链接==");
                    // After a successful luckyDraw share, a local "updata_luckyDraw" broadcast
                    // lets in-app receivers refresh, using the global context because this object
                    // may have none.
                    if (sh.getShareType() == ShareType.luckyDraw) {
                        Intent intent = new Intent("updata_luckyDraw");
                        LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                Loger.i(tag, "==分享链接==");
            }
        });
    }

    /**
     * Result listener for getHascByGeo; both methods may be called on a background thread.
     */
    public interface HascByGeoCallback {
        void CallbackSuc(PublicHasc.DataEntity data);

        void Fail(String error);
    }

}
