/*
 * Declares the storage upload endpoints. General, chat and avatar images go as multipart parts
 * from a RequestBody map, and the avatar call adds a userno query parameter. checkImages asks by
 * MD5 whether an image is already stored. The avatar path begins with a slash, so it resolves from
 * the host root.
 */
package com.lorvedex.fishes.app.network.api;

import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.upload.checkBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ApiImage {

    /**
     * 上传图片
     */
    @Multipart
    @POST("v1/storage/upload")
    Call<PublicRetCode> uploadImages(@PartMap Map<String, RequestBody> map);

    /**
     * 上传聊天图片
     */
    @Multipart
    @POST("v1/storage/upload/t")
    Call<PublicRetCode> uploadImagesChat(@PartMap Map<String, RequestBody> map);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("/v1/storage/upload/a")
    Call<PublicRetCode> uploadImagesUserAvatar(@PartMap Map<String, RequestBody> map,
                                               @Query("userno") String userno);

    /**
     * 检查上传图片是否存在
     */
    @GET("v1/storage/check")
    Call<checkBean> checkImages(@Query("md5") String md5);
}
