/*
 * Requests fish heat-distribution points and passes the result list, or an error message, to the
 * given callback. One instance is created lazily on first use and then reused, and it keeps no
 * per-request state.
 */
package com.lorvedex.fishes.app.network.module;

import com.lorvedex.fishes.app.bean.HotPointBean;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishPointModule {

    private static final String TAG = "FishPointModule";
    private static FishPointModule instance = null;

    private FishPointModule() {
    }

    public static FishPointModule getInstance() {
        if (instance == null) {
            instance = new FishPointModule();
        }
        return instance;
    }

    public void fishHeatDistribution(Map<String, Object> params, final FishHeatDistributionCallback callback) {
        Call<HotPointBean> hotPointBeanCall = HttpUtil.getInstance().apiNews().fishHeatDistribution(params);
        hotPointBeanCall.enqueue(new Callback<HotPointBean>() {
            @Override
            public void onResponse(Call<HotPointBean> call, Response<HotPointBean> response) {
                // Any status other than exactly 200 is a failure. With 200, the body is read
                // without a null check and its app code must be 0.
                if (response.code() == 200) {
                    HotPointBean body = response.body();
                    if (body.getCode() == 0) {
                        Loger.i(TAG, "onResponse success");
                        // Only the data list is passed on, not the wrapper. It is not checked for
                        // null, so the callback may receive null.
                        callback.onSuccess(body.getData());
                    } else {
                        Loger.i(TAG, "code != ResponseCode.OK");
                        callback.onFail(ErrorUtil.getErrorStr(response));
                    }
                } else {
                    Loger.i(TAG, "response.code() != 200");
                    callback.onFail(ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<HotPointBean> call, Throwable t) {
                Loger.i(TAG, "userCatchrecords onFailure");
                t.printStackTrace();
                // callback is called on every path without a null check, so callers have to pass a
                // non-null one.
                callback.onFail(ErrorUtil.getErrorStr(t));
            }
        });
    }

    public interface FishHeatDistributionCallback {
        void onFail(String result);

        void onSuccess(List<HotPointBean.DataBean> data);
    }
}
