/*
 * Declares the Retrofit endpoints on the main server for sign-in and profile, geo lookup, push
 * tokens, catch records and statistics, the /recognise/v3 recognition and species catalogue,
 * identification posts and ratings, messages, sharing and addresses. Each method returns a Call
 * that runs only when executed or enqueued. Typed replies are filled by the converter on the
 * Retrofit instance, while ResponseBody replies hand the raw body to the caller. Paths beginning
 * with a slash resolve from the host root and drop any path in the base URL; paths without one
 * resolve relative to it.
 */
package com.lorvedex.fishes.app.network.api;

import com.lorvedex.fishes.app.bean.AddReport;
import com.lorvedex.fishes.app.bean.FishDetaOneBean;
import com.lorvedex.fishes.app.bean.HotPointBean;
import com.lorvedex.fishes.app.bean.MapSearchBean;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.bean.PostFishesBean;
import com.lorvedex.fishes.app.bean.PublicHasc;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.model.AliYunStsToken;
import com.lorvedex.fishes.app.network.model.SimpleRetCode;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiNews {

    // 获取阿里云直传 access key
    @GET("v1/storage/stsToken")
    Call<AliYunStsToken> stsToken();

    /**
     * Takes no parameters and returns the raw body for the caller to parse.
     */
    @GET("/public/getNewVersion")
    Call<ResponseBody> getNewVersion();
    ////////////////////
    // 用户
    ////////////////////

    @FormUrlEncoded
    @POST("v1/user/sms/vcode")
    Call<PublicRetCode> smsVcode(@FieldMap Map<String, String> map);

    /**
     * The map is serialized by the converter as the request body. This is the same sign path as
     * ApiUser.login, but written without a leading slash, so it resolves relative to the base URL.
     */
    @POST("v1/user/sign")
    Call<MyInformation> login(@Body Map<String, Object> body);

    /**
     * The method query parameter is fixed in the URL, while the map's entries are sent as
     * URL-encoded form fields in the body.
     */
    @FormUrlEncoded
    @POST("/v1/user?method=addNicknameHasc")
    Call<PublicRetCode> complete(@FieldMap Map<String, String> map);

    /**
     * Returns SimpleRetCode rather than the PublicRetCode used by complete, although both post
     * form fields to the same user resource with different method values.
     */
    @FormUrlEncoded
    @POST("v1/user?method=updateUser")
    Call<SimpleRetCode> updateUser(@FieldMap Map<String, String> map);

    /**
     * The geohash string replaces the {geohash} segment, and Retrofit URL-encodes it on the way.
     */
    @GET("/v1/geoip/hasc/{geohash}")
    Call<PublicHasc> getHascByGeo(@Path("geohash") String geohash);

    @GET("/v1/geoip")
    Call<PublicRetCode> getGeoip();

    /**
     * Shares its path with editAppToken. This call sends the map through the converter as a body,
     * whereas editAppToken sends it as URL-encoded form fields.
     */
    @POST("/v1/saveUserPushToken")
    Call<ResponseBody> saveUserPushToken(@Body Map<String, Object> body);

    // 获取用户信息
    @GET("/v1/user?method=userInfo")
    Call<MyInformation> getUserInformation(@QueryMap Map<String, String> map);

    /**
     * Each QueryMap entry becomes one query parameter whose value is converted to a string.
     * Retrofit rejects a null key or value with an exception when the request is built.
     */
    @GET("/recognise/v3/SyncRecognise")
    Call<PostFishesBean> syncRecognise(@QueryMap Map<String, Object> map);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/v2/user/aliasBinding")
    Call<PublicRetCode> bindingSmsVcode(@FieldMap Map<String, String> map);

    /**
     * 上传/删除图片识别记录
     */
    @POST("/recognise/v3/UploadRecognise")
    Call<ResponseBody> uploadRecognise(@Body Map<String, Object> body);

    /**
     * 删除账号
     */
    @GET("/recognise/v3/DeleteUser")
    Call<ResponseBody> deleteUser();

    /*
     * 修改绑定手机号
     * */
    @POST("/v1/user?method=changePhone")
    Call<PublicRetCode> changePhone(@Body Map<String, String> map);

    /*
     *同步数据
     * */
    @GET("/angler/v2/fishes?method=syncFishes")
    Call<PostFishesBean> syncFishes(@QueryMap Map<String, Object> map);

    /*
     * 同步物种信息
     * */
    @GET("/recognise/v3/SyncSpecies")
    Call<ResponseBody> syncSpecies(@QueryMap Map<String, Object> map);

    /**
     * 修改app 推送token
     */
    @FormUrlEncoded
    @POST("/v1/saveUserPushToken")
    Call<ResponseBody> editAppToken(@FieldMap Map<String, Object> map);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/v1/interface/feedback/add")
    Call<ResponseBody> feedback(@FieldMap Map<String, Object> map);

    /*
     *   地图钓点搜索
     * */
    @GET("/angler/v2/search?method=mapSearch")
    Call<MapSearchBean> mapSearch(@QueryMap Map<String, Object> map);

    /*
     * 上鱼了 提交数据
     * */
    @POST("/angler/v2/fishes?method=postFishes")
    Call<PostFishesBean> postFishes(@Body RequestBody body);

    /*
     * fishAnalyse
     * */
    @GET("/angler/v2/catchRecord?method=fishAnalyse")
    Call<ResponseBody> fishAnalyse(@QueryMap Map<String, Object> map);

    /*
     *  获取鱼图鉴 数量
     * */
    @GET("/angler/v3/fish?method=fishCounts")
    Call<ResponseBody> fishCounts(@QueryMap Map<String, Object> map);

    /*
     * 去鱼图鉴
     * */

    @GET("/angler/v3/fish?method=fishImages")
    Call<FishDetaOneBean> fishDetails(@QueryMap Map<String, Object> map);

    //鱼品图片数据热度统计接口
    @GET("/angler/v3/fish?method=fishHeatDistribution")
    Call<HotPointBean> fishHeatDistribution(@QueryMap Map<String, Object> map);

    /*
     * 钓获鱼种统计：接口
     * */
    @GET("/angler/v2/catchRecord?method=fishAnalyseSecond")
    Call<ResponseBody> fishAnalyseSecond(@QueryMap Map<String, Object> map);

    /*
     * 附近渔场：钓获鱼种统计：接口
     * */
    @GET("/angler/v2/areaNearbyPlace?method=fishSpeciesList")
    Call<ResponseBody> fishSpeciesList(@QueryMap Map<String, Object> map);

    /*
     * 物种百科的列表
     * */
    @GET("/recognise/v3/GetEncyclopediaItems")
    Call<ResponseBody> getEncyclopediaItems(@QueryMap Map<String, Object> map);

    /**
     * 鱼图鉴 查看 封面 信息
     */
    @GET("/recognise/v3/GetMulPic")
    Call<ResponseBody> getMulPic(@QueryMap Map<String, Object> map);

    /**
     * 鱼图鉴 分类合集 信息
     */
    @GET("/recognise/v3/GetTaxonLabel")
    Call<ResponseBody> getTaxonLabel(@QueryMap Map<String, Object> map);

    /**
     * 鱼图鉴 第一层
     */
    @GET("/recognise/v3/GetTaxon")
    Call<ResponseBody> getTaxon();

    /**
     * 鱼图鉴 第二层
     */
    @GET("/recognise/v3/GetSubOrdinate")
    Call<ResponseBody> getSubOrdinate(@QueryMap Map<String, Object> map);

    /**
     * 同步图片鉴定结果传递的信息
     * "id":longid // 图片记录 id。
     */
    @POST("/recognise/v3/SyncSpeciesInTmp")
    Call<ResponseBody> SyncSpeciesInTmp(@Body Map<String, Object> map);

    /*
     * 图片鉴定是否证确信息接口
     * */

    @POST("/recognise/v3/SetExtinctStatus")
    Call<ResponseBody> setExtinctStatus(@Body Map<String, Object> map);

    /*
     * 删除照片
     * */
    @POST("/recognise/v3/UpdatePhotoStatus")
    Call<ResponseBody> updatePhotoStatus(@Body Map<String, Object> map);

    /*
     * 设置封面接口
     * */
    @POST("/recognise/v3/SetCoverPic")
    Call<ResponseBody> setCoverPic(@Body Map<String, Object> map);

    /*
     * tag:标记接口 获取标记数量
     * */
    @GET("/recognise/v3/SyncLabel")
    Call<ResponseBody> syncLabel(@QueryMap Map<String, Object> map);


    /**
     * 获取标记图片列表的接口
     */
    @POST("/recognise/v3/GetLabelItems")
    Call<ResponseBody> getLabelItems(@Body Map<String, Object> map);

    /*
     * 毒食标记
     * */
    @POST("/recognise/v3/SetToxicityTaste")
    Call<ResponseBody> setToxicityTaste(@Body Map<String, Object> map);


    /**
     * Http 上传图片识别的接口
     */
    @Multipart
    @POST("/recognise/v3/recogniseFish")
    Call<ResponseBody> recogniseFish(@PartMap Map<String, RequestBody> map);

    /**
     * 查询物种
     */
    @GET("/recognise/v3/QuerySpecies")
    Call<ResponseBody> querySpecies(@QueryMap Map<String, Object> map);

    /**
     * recogniseFish posts image bytes as multipart parts; this GET instead takes only the url
     * query parameter built by UpLoadRecogniseFish.recogniseFishByPath.
     */
    @GET("/recognise/v3/recogniseFishByPath")
    Call<ResponseBody> recogniseFishByPath(@QueryMap Map<String, Object> map);

    /**
     * Creates an identification post from a body map; deletePosts below also takes a map body
     * rather than a path id.
     */
    @POST("/v1/identify/post/create")
    Call<ResponseBody> createPossts(@Body Map<String, Object> map);

    @POST("/v1/identify/post/delete")
    Call<ResponseBody> deletePosts(@Body Map<String, Object> map);

    /**
     * Posts the confirmation fields as a converter-serialized body and returns the raw reply.
     */
    @POST("/v1/identify/confirm")
    Call<ResponseBody> confirmSpecies(@Body Map<String, Object> map);

    /**
     * postId is substituted into the path, while most other identify calls carry their ids in a
     * body or query map.
     */
    @GET("/v1/identify/post/{postId}")
    Call<ResponseBody> getPostsDetail(@Path("postId") String postId);

    /**
     * Paging fields for the rating list travel as query parameters.
     */
    @GET("/v1/identify/rating/pagedlist")
    Call<ResponseBody> getPostsRating(@QueryMap Map<String, Object> map);
    /**
     * Takes no parameters; the raw body carries the report categories.
     */
    @GET("/v1/identify/post/report/catelist")
    Call<ResponseBody> getReportType();

    /**
     * The one identify call in this interface whose reply is parsed into a typed class, AddReport.
     */
    @POST("/v1/identify/post/report/add")
    Call<AddReport> addReport(@Body Map<String, Object> map);
    /**
     * Creates a rating from a body map; delPostsRating below removes one the same way.
     */
    @POST("/v1/identify/rating/create")
    Call<ResponseBody> commentPost(@Body Map<String, Object> map);

    @POST("/v1/identify/rating/delete")
    Call<ResponseBody> delPostsRating(@Body Map<String, Object> map);

    @GET("/recognise/v3/GetTaxonLabelItems")
    Call<ResponseBody> getTaxonLabelItems(@QueryMap Map<String, Object> map);

    /**
     * Paging and filter fields for the post list are sent as query parameters.
     */
    @GET("/v1/identify/post/pagedlist")
    Call<ResponseBody> getPosts(@QueryMap Map<String, Object> map);

    /**
     * Posts a map body to a single endpoint whose path covers both creating a species entry and
     * voting.
     */
    @POST("/v1/identify/create_or_vote")
    Call<ResponseBody> setPostsSpecies(@Body Map<String, Object> map);
    /**
     * The message list is paged through query parameters.
     */
    @GET("/v1/msg/user/pagedlist")
    Call<ResponseBody> getMessages(@QueryMap Map<String, Object> map);
    /**
     * Returns the raw body holding the unread count; the map's entries become query parameters.
     */
    @GET("/v1/msg/check")
    Call<ResponseBody> getUnreadMessageNum(@QueryMap Map<String, Object> map);
    /**
     * Although it changes read state, this is a GET, so its fields travel in the query string, not
     * a body.
     */
    @GET("/v1/msg/isread")
    Call<ResponseBody> setMessageRead(@QueryMap Map<String, Object> map);
    //========================分享部分=================================================================================================
    //新增分享统计
    @POST("/angler/v3/incr?method=share")
    Call<PublicRetCode> shareStatistics(@Body Map<String, Object> map);

    /**
     * Returns the same PublicRetCode reply as shareStatistics but uses a different path without a
     * method parameter.
     */
    @POST("/angler/share")
    Call<PublicRetCode> share(@Body Map<String, Object>  map);   //分享
    //========================分享部分结束=================================================================================================
    //========================地址部分=================================================================================================
    @POST("/v2/address?method=addEditAddress")
    Call<PublicRetCode> addEditAddress(@Body Map<String, String> map);
    //解除绑定账号
    @FormUrlEncoded
    @POST("/v2/user?method=delAlias")
    Call<PublicRetCode> removebindingaccount(@FieldMap Map<String, Object> map);
    /**
     * 同步图片的融合列表
     */
    @GET("/recognise/v3/SyncSpeciesMl")
    Call<ResponseBody> syncSpeciesMl(@QueryMap Map<String, Object> map);

    /**
     * 原来的图片添加到融合列表中
     */
    @POST("/recognise/v3/SyncSpeciesMlInTmp")
    Call<ResponseBody> SyncSpeciesMlInTmp(@Body Map<String, Object> map);

    /**
     * 同步图片(融合)标记信息
     */
    @GET("/recognise/v3/SyncLabelMl")
    Call<ResponseBody> syncLabelMl(@QueryMap Map<String, Object> map);

    /**
     * 融合列表获取图片融合图片的信息
     */
    @GET("/recognise/v3/GetLabelContainPic")
    Call<ResponseBody> getLabelContainPic(@QueryMap Map<String, Object> map);

    /**
     * 设置栖息地状态
     */
    @POST("/recognise/v3/SetHabitatsStatus")
    Call<ResponseBody> setHabitatsStatus(@Body Map<String, Object> map);

    /**
     * 物种描述的数据
     */
    @GET("/recognise/v3/GetItemDesc")
    Call<ResponseBody> getItemDesc(@QueryMap Map<String, Object> map);
}
