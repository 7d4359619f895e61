/*
 * Sends two asynchronous Retrofit requests through the shared ApiNews service and reports each
 * result to one listener. Each method enqueues its call, reads the whole response body as text,
 * parses it with Gson, and passes either the parsed data or an ErrorUtil error string to the
 * CallBack held in mCallBack. The callback field is read when the response arrives, not when the
 * request is sent. So it must be set before results come back, and one instance serves only one
 * listener at a time.
 */
package com.lorvedex.fishes.app.network;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.bean.AreaFishSpeciesBean;
import com.lorvedex.fishes.app.bean.FishCounts;
import com.lorvedex.fishes.app.network.api.ApiNews;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import freemarker.ext.util.IdentityHashMap;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishHttpUtils {
    private String tag = getClass().getName();
    /**
     * Shared by both requests; while it is null, every result and error is dropped.
     */
    private CallBack mCallBack;

    public CallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Sends the parameters to fishCounts. On success the listener receives counts.getData(), not
     * the whole FishCounts object, so its onSuss argument type differs from the one hotWordList
     * delivers.
     */
    public void fishCounts(Map<String, Object> parms) {
        ApiNews netWorkInterface = HttpUtil.getInstance().apiNews();
        Call<ResponseBody> m_GetCall = netWorkInterface.fishCounts(parms);
        m_GetCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i(tag, "--fishCounts:" + response.code());
                Loger.e(tag, "鱼百科相关数量--fishRankingList.code():" + response.code());
                // Only HTTP 200 with a body is parsed; any other status, such as 404 or 500, goes
                // straight to onFail.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            if (mCallBack != null)
                                mCallBack.onFail(ErrorUtil.getErrorStr(response));
                            return;
                        }
                        // string() reads and closes the whole body and may throw IOException,
                        // which the catch below turns into onFail.
                        String string = responseBody.string();
                        Loger.e(tag, "鱼百科相关数量--string:" + string);

                        Gson gson = new Gson();
                        // Gson returns null for empty text and throws on malformed JSON; both
                        // cases end in onFail.
                        FishCounts counts = gson.fromJson(string, FishCounts.class);//得到对象

                        if (counts == null) {
                            if (mCallBack != null)
                                mCallBack.onFail(ErrorUtil.getErrorStr(response));
                        } else {
                            if (mCallBack != null)
                                mCallBack.onSuss(counts.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mCallBack != null)
                            mCallBack.onFail(ErrorUtil.getErrorStr(response));
                    }
                } else {
                    if (mCallBack != null)
                        mCallBack.onFail(ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mCallBack != null)
                    mCallBack.onFail(ErrorUtil.getErrorStr(t));
            }
        });
    }

    //获取附近鱼种属
    public void hotWordList(Map<String, String> params) {
        // Copies the string parameters into an Object-valued map and queries fishSpeciesList; on
        // success the listener gets the whole AreaFishSpeciesBean.
        Loger.i(tag, "-------得到附近常见的鱼种：");
        ApiNews netWorkInterface = HttpUtil.getInstance().apiNews();
        // The keys come from a Map, so they are already unique; copying them changes only the
        // declared value type to Object.
        Map<String, Object> paramsMap = new IdentityHashMap();
        for (String key : params.keySet()) {
            Loger.i(tag, "----------key:" + key
                    + " values:" + params.get(key));
            paramsMap.put(key, params.get(key));
        }
        Call<ResponseBody> m_GetCall = netWorkInterface.fishSpeciesList(paramsMap);
        m_GetCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.e(tag, "鱼种列表--dndresponse.code():" + response.code());
                if (response.code() == 200 && response.body() != null) {
                    try {
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            if (mCallBack != null)
                                mCallBack.onFail(ErrorUtil.getErrorStr(response));
                            return;
                        }
                        String string = responseBody.string();
                        Loger.e(tag, "鱼种列表--string:" + string);

                        Gson gson = new Gson();
                        AreaFishSpeciesBean dataBean = gson.fromJson(string, AreaFishSpeciesBean.class);//得到对象

                        if (dataBean == null) {
                            if (mCallBack != null)
                                mCallBack.onFail(ErrorUtil.getErrorStr(response));
                        } else {
                            if (mCallBack != null)
                                mCallBack.onSuss(dataBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mCallBack != null)
                            mCallBack.onFail(ErrorUtil.getErrorStr(response));
                    }
                } else {
                    if (mCallBack != null)
                        mCallBack.onFail(ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mCallBack != null)
                    mCallBack.onFail(ErrorUtil.getErrorStr(t));
            }
        });
    }

    /**
     * The result listener: onSuss gets an object whose type depends on which request ran, and
     * onFail gets an error string.
     */
    public interface CallBack {
        void onSuss(Object obj);

        void onFail(String str);
    }
}
