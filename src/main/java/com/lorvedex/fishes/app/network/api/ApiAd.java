package com.lorvedex.fishes.app.network.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The app's configuration. RequestUserInfo.getConfig keeps the string under the answer's "data".
 */
public interface ApiAd {
    @GET("/v1/config")
    Call<ResponseBody> getConfig();
}
