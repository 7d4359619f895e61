/*
 * Declares a single Retrofit sign-in call that posts a map body and parses the reply into
 * MyInformation.
 */
package com.lorvedex.fishes.app.network.api;

import com.lorvedex.fishes.app.bean.MyInformation;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiUser {
    @POST("/v1/user/sign")
    Call<MyInformation> login(@Body Map<String, Object> body);

}
