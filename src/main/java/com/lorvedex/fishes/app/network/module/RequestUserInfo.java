/*
 * Loads the user's profile and the app config from the server. getUserInformation either hands the
 * profile to a caller's event or, when there is no event, stores it in AppCache. On certain error
 * codes it clears the saved login whether or not an event was given. getConfig stores the data
 * field of the config JSON in MyPreferences and silently ignores every failure.
 */
package com.lorvedex.fishes.app.network.module;

import android.util.Log;

import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestUserInfo {

    String tag = "RequestUserInfo";

    public void getUserInformation(Map<String, String> map) {
        // With no event, a successful reply goes straight into AppCache.
        getUserInformation(map, null);
    }

    public void getUserInformation(final Map<String, String> map, final UserInformationEvent event) {
        Call<MyInformation> call;
        Loger.i(tag, "获取用户资料");
        for (String s : map.keySet()) {
            // the access token is not written to the log
            Loger.i(tag, "key:" + s + " values:" + ("accessToken".equals(s) ? "***" : map.get(s)));
        }
        call = HttpUtil.getInstance().apiNews().getUserInformation(map);
        call.enqueue(new Callback<MyInformation>() {
            @Override
            public void onResponse(Call<MyInformation> call, Response<MyInformation> response) {

                Log.i(tag, "getUserInformation.code():" + response.code());

                MyInformation body = response.body();
                // Success needs HTTP 200, app code 0 and non-null data. Retrofit gives a null body
                // for non-2xx replies, so those take the else branch.
                if (response.code() == 200
                        && body.getCode() == 0
                        && body.getData() != null) {
                    Log.i(tag, "response.body().toString()------：" + response.body().toString());
                    Log.i(tag, "response.body().getData()------：" + response.body().getData().toString());
                    Log.i(tag, "response.body().getAccessToken()------：" + (response.body().getData().getAccessToken() != null));
                    // The token sent in the request replaces whatever token the reply carried, so
                    // the stored or delivered profile holds the token that was used to fetch it.
                    body.getData().setAccessToken(map.get("accessToken"));
                    if (event != null) {
                        event.succes(body);
                    } else {
                        // Only reached when no event was passed; with an event, the caller decides
                        // what to do with the profile.
                        AppCache.getInstance().upDataMyInformation(body);
                    }
                } else {
                    if (event != null) {
                        event.fail();
                    }
                    // These response codes clear the saved login, even when an event was given and
                    // has already been told of the failure.
                    // Error replies carry {code,msg} in the error body, so the code is read from there.
                    long code = body != null ? body.getCode() : ErrorUtil.getErrorLong(response);
                    // For example, an error reply with HTTP 401 and {code:401000} in its error
                    // body gives code 401000 and clears the login. Any HTTP 400 clears it whatever
                    // code it carries.
                    if (code == 400019
                            || response.code() == 400
                            || code == 401000
                            ) {
                        AppCache.getInstance().clearLogin();
                        return;
                    }

                }

            }

            @Override
            public void onFailure(Call<MyInformation> call, Throwable t) {
                // A network failure only notifies the event and never clears the login.
                if (event != null) {
                    event.fail();
                }

            }
        });
    }


    public interface UserInformationEvent {
        void succes(MyInformation myInformationBean);

        void fail();
    }

    public void getConfig() {
        Loger.i(tag, "配置查询");
        Call<ResponseBody> call = HttpUtil.getInstance().apiAd().getConfig();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i(tag, "getConfig.code():" + response.code());

                // Any failure here, from a bad status to a missing data field, leaves the
                // previously saved config untouched.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        String string = response.body().string();
                        String configStr = new JSONObject(string).getString("data");
                        // Logs the whole reply, not just the stored data part.
                        Log.i(tag, "configStr:" + string);
                        MyPreferences.setMyConfig(configStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
