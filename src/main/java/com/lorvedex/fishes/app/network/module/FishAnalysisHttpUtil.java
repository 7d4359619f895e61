/*
 * Sends two kinds of fish-analysis requests and reports the results through callbacks. fishAnalyse
 * parses the reply into a FishAnalysisModel and hands only its data to the callback fixed at
 * construction. fishAnalyseSecond checks the app code and hands the caller the raw JSON text,
 * leaving parsing to it. Both calls are asynchronous and return before any callback runs.
 */
package com.lorvedex.fishes.app.network.module;

import android.util.Log;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.bean.FishAnalysisModel;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishAnalysisHttpUtil {
    private static String TAG = FishAnalysisHttpUtil.class.getName();
    HttpCallBack mHttpCallBack;

    /**
     * The callback is kept for the object's life, so every fishAnalyse call on this instance
     * reports to the same listener. It may be null, in which case results are dropped.
     */
    public FishAnalysisHttpUtil(HttpCallBack httpCallBack) {
        this.mHttpCallBack = httpCallBack;
    }

    public interface HttpCallBack {
        void onSuss(FishAnalysisModel.DataBean dataBean);

        void onFail(String result);
    }


    public void fishAnalyse(Map<String, Object> params) {
        Loger.i(TAG, "-------：");
        HttpUtil.getInstance().apiNews().fishAnalyse(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i(TAG, "fishAnalyse:" + response.code());

                try {
                    // Retrofit gives a null body for non-2xx replies, so this branch covers HTTP
                    // errors and lets ErrorUtil build the message from the error response.
                    if (response.body() == null) {
                        if (mHttpCallBack != null) {
                            mHttpCallBack.onFail(ErrorUtil.getErrorStr(response));
                        }
                        return;
                    }
                    // The body stream can be read only once, so the string kept here is what both
                    // the log and the parser use.
                    String body = response.body().string();
                    Loger.i(TAG, "fishAnalyse body :" + body);
                    FishAnalysisModel fishAnalysisModel = new Gson().fromJson(body, FishAnalysisModel.class);
                    if (fishAnalysisModel != null && fishAnalysisModel.getData() != null) {
                        if (mHttpCallBack != null) {
                            mHttpCallBack.onSuss(fishAnalysisModel.getData());
                        }
                    } else {
                        if (mHttpCallBack != null) {
                            // A reply that parses but has no data, or a body that is JSON null,
                            // reports an empty message rather than an error text.
                            mHttpCallBack.onFail("");
                        }
                    }


                } catch (Exception e) {
                    // Read or parse failures, such as malformed JSON, also end in onFail with an
                    // empty message, and so does an exception thrown from inside onSuss.
                    if (mHttpCallBack != null) {
                        mHttpCallBack.onFail("");
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mHttpCallBack != null) {
                    // Network failures report an empty string; the Throwable is neither passed on
                    // nor printed.
                    mHttpCallBack.onFail("");
                }
            }
        });
    }

    public interface FishAnalyseSecondCallBack {
        void onSuss(String response);

        void onFail(String result);
    }

    public void fishAnalyseSecond(Map<String, Object> params, final FishAnalyseSecondCallBack callBack) {
        HttpUtil.getInstance().apiNews().fishAnalyseSecond(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Log.i(TAG, "fishAnalyse:" + response.code());

                try {
                    if (response.body() == null) {
                        if (callBack != null) {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                        }
                        return;
                    }
                    // Only exactly 200 counts; another 2xx code such as 204 falls to the else
                    // branch and reports a failure.
                    if (response.code() == 200 && response.body() != null) {
                        String body = response.body().string();
                        // The body is parsed only far enough to read code. On code 0 the whole
                        // JSON text is passed on unparsed.
                        PublicRetCode baseModel = (PublicRetCode) JsonParserHelper.getInstance().gsonObj(body, PublicRetCode.class);
                        if (baseModel != null && baseModel.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuss(body);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFail(ErrorUtil.getErrorStr(response));
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                        }
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        callBack.onFail(ErrorUtil.getErrorStr(response));
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callBack != null) {
                    callBack.onFail(ErrorUtil.getErrorStr(t));
                }
            }
        });
    }


}
