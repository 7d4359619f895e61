package com.lorvedex.fishes.app.update;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The newest version of the app, from /public/getNewVersion: {code, data: {versionCode, version,
 * content, url, force}}. getInstance() is the fetcher; each answer is a new VersionModel.
 */
public class VersionModel {
    private static final String TAG = "VersionModel";
    private static VersionModel instance;

    /** The newest version's code, compared with the installed one. */
    private int versionCode;
    /** Its name, e.g. "3.2.0". */
    private String version;
    /** What is new in it. */
    private String content;
    /** Where to get it. */
    private String url;
    /** 1 when the installed version may no longer be used. */
    private int force;

    public interface CallBack {
        void onSuss(VersionModel versionModel);

        void onFail(String msg);
    }

    public static VersionModel getInstance() {
        if (instance == null) {
            instance = new VersionModel();
        }
        return instance;
    }

    public void getVerSion(final CallBack callBack) {
        HttpUtil.getInstance().apiNews().getNewVersion().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200 || response.body() == null) {
                    callBack.onFail(ErrorUtil.getErrorStr(response));
                    return;
                }
                try {
                    String body = response.body().string();
                    Loger.i(TAG, "getNewVersion:" + body);
                    JSONObject json = new JSONObject(body);
                    if (json.optInt("code", -1) == 0 && json.optJSONObject("data") != null) {
                        callBack.onSuss(new Gson().fromJson(json.getJSONObject("data").toString(), VersionModel.class));
                    } else {
                        callBack.onFail(json.optString("msg"));
                    }
                } catch (IOException | org.json.JSONException e) {
                    callBack.onFail(ErrorUtil.getErrorStr(e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onFail(ErrorUtil.getErrorStr(t));
            }
        });
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force == 1;
    }
}
