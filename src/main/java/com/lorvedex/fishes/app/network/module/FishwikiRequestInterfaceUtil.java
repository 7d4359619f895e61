/*
 * Fetches the details of one fish and passes the whole reply bean, or an error message, to the
 * caller's callback. The single instance is created lazily and holds no request state. fishDetails
 * returns at once, and the callback runs when the call completes.
 */
package com.lorvedex.fishes.app.network.module;

import com.lorvedex.fishes.app.bean.FishDetaOneBean;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishwikiRequestInterfaceUtil {
    private static FishwikiRequestInterfaceUtil instance = null;
    private static String TAG = "FishwikiRequestInterfaceUtil";

    private FishwikiRequestInterfaceUtil() {

    }

    public static FishwikiRequestInterfaceUtil getInstance() {
        if (instance == null) {
            instance = new FishwikiRequestInterfaceUtil();
        }
        return instance;
    }

    public interface fishDetaCallBack {
        void onSuccess(FishDetaOneBean fishDetaOneBean);

        void onFail(String result);
    }

    public void fishDetails(Map<String, Object> params, final fishDetaCallBack Detacallback) {
        Call<FishDetaOneBean> call = HttpUtil.getInstance().apiNews().fishDetails(params);
        call.enqueue(new Callback<FishDetaOneBean>() {
            @Override
            public void onResponse(Call<FishDetaOneBean> call, Response<FishDetaOneBean> response) {
                FishDetaOneBean body = response.body();
                // A body, HTTP 200 and app code 0 are all needed. Unlike the map search, the data
                // inside the bean is not checked, so onSuccess can receive a bean with no data.
                if (body != null && response.code() == 200 && body.getCode() == 0) {
                    Detacallback.onSuccess(body);
                } else {
                    if (Detacallback != null) {
                        Detacallback.onFail(ErrorUtil.getErrorStr(response));
                    }
                }

            }

            @Override
            public void onFailure(Call<FishDetaOneBean> call, Throwable t) {
                Loger.i(TAG, "------list4-----");
                // Network errors and timeouts reach here, and the message is built from the
                // Throwable.
                if (Detacallback != null) {
                    Detacallback.onFail(ErrorUtil.getErrorStr(t));
                }
            }

        });
    }

}
