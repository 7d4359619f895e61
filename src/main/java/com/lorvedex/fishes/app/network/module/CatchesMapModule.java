/*
 * Runs the map search request and passes its outcome to a caller-supplied callback, and also keeps
 * a list of nearby places that other code can store and read back. One instance is created lazily
 * on the first getInstance call and then reused, so the stored list is shared by every user of
 * that instance. The request is asynchronous: mapSearch returns at once, and the callback runs
 * later when the response or failure arrives.
 */
package com.lorvedex.fishes.app.network.module;

import com.lorvedex.fishes.app.bean.MapSearchBean;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatchesMapModule {

    private String tag = getClass().getSimpleName();
    private static CatchesMapModule instance = null;

    private CatchesMapModule() {
    }

    public static CatchesMapModule getInstance() {
        if (instance == null) {
            instance = new CatchesMapModule();
        }
        return instance;
    }

    public void mapSearch(Map<String, Object> params, final MapSearchCallBack callBack) {
        Call<MapSearchBean> mapSearchBeanCall = HttpUtil.getInstance().apiNews().mapSearch(params);
        mapSearchBeanCall.enqueue(new Callback<MapSearchBean>() {
            @Override
            public void onResponse(Call<MapSearchBean> call, Response<MapSearchBean> response) {
                MapSearchBean body = response.body();
                // Success needs all four of these: a body, HTTP 200, an app code of 0 and non-null
                // data. For example, HTTP 200 with code 0 but no data still goes to onFail.
                if (response.body() != null && response.code() == 200 && body.getCode() == 0 && body.getData() != null) {
                    callBack.onSuccess(body);
                } else {
                    Loger.e(tag, "code : " + response.code());
                    if (callBack != null) {
                        callBack.onFail(ErrorUtil.getErrorStr(response));
                    }
                }
            }

            @Override
            public void onFailure(Call<MapSearchBean> call, Throwable t) {
                t.printStackTrace();
                if (callBack != null) {
                    callBack.onFail(ErrorUtil.getErrorStr(t));
                }
            }
        });
    }

    /**
     * Not written by mapSearch; it holds whatever list a caller last set, and is null until then.
     */
    private List<MapSearchBean.DataBean.PlacesBean> nearbyPlaces;

    public List<MapSearchBean.DataBean.PlacesBean> getNearbyPlaces() {
        return nearbyPlaces;
    }

    public void setNearbyPlaces(List<MapSearchBean.DataBean.PlacesBean> nearbyPlaces) {
        this.nearbyPlaces = nearbyPlaces;
    }

    public interface MapSearchCallBack {
        void onSuccess(MapSearchBean response);

        void onFail(String result);
    }
}
