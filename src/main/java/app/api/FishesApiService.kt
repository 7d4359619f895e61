/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP verb and
 * path with how its arguments are sent (a RequestBody, form fields, a query map or a single query
 * parameter) and with the type the reply is parsed into, mostly BaseResponseEntity or
 * PageResponseEntity wrapped in ApiRequest. Most methods take a header map whose default,
 * RequestHelper.buildHeaders(), Kotlin evaluates again on every call that omits it, so headers are
 * rebuilt per request; downloadUrl and getWxAccessToken have no header parameter. Several paths
 * are declared twice with different result types (getCommentList and getChildCommentList,
 * getMenusByCategory and getMenuListByCategory, getMineSpecies and getMineMenus), so the caller's
 * query map decides what the shared endpoint returns. The short delegating methods near the end
 * and ApiDefaults only forward to the annotated methods, leaving the headers to the default
 * argument.
 */
package app.api

import app.request.ApiRequest

import com.google.gson.e_2
import com.google.gson.i_2
import com.callezo.captcha.entitys.CaptchaBean
import com.lorvedex.fishes.network.entitys.Category
import com.lorvedex.fishes.network.entitys.CategorySpecies
import com.lorvedex.fishes.network.entitys.ChildComment
import com.lorvedex.fishes.network.entitys.Comment
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.Identify
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.lorvedex.fishes.network.entitys.MenuVideo
import com.lorvedex.fishes.network.entitys.ModelUpgrade
import com.lorvedex.fishes.network.entitys.Notify
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import com.lorvedex.fishes.network.entitys.Recognise
import com.lorvedex.fishes.network.entitys.Report
import com.lorvedex.fishes.network.entitys.SearchKeys
import com.lorvedex.fishes.network.entitys.Species
import com.lorvedex.fishes.network.entitys.Upgrade
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.network.entitys.Wiki
import com.ixnenor.common.network.entity.BaseResponseEntity

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

@JvmSuppressWildcards
interface FishesApiService {

    //提交报告
    @POST("/v2/report/filingReport")
    fun postReport(
        @Body body: RequestBody,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //发布鉴定帖子
    @POST("/v2/recognise/postIdentify")
    fun identifyDispatch(
        @Body body: RequestBody,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //取消收藏该物种
    @FormUrlEncoded
    @POST("/v2/species/cancelCollectSpecies")
    fun cancelCollectSpecies(
        @Field("speciesId") id: String,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //品评物种
    @FormUrlEncoded
    @POST("/v2/species/rateSpecies")
    fun speciesScore(
        @FieldMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Species.TasteScore>>

    //采集鉴定结果
    @POST("/v2/recognise/gatherTaxon")
    fun speciesCategoryCollection(
        @Body body: RequestBody,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Recognise.RecogniseCollection>>

    @Streaming
    @GET
    fun download(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): Call<ResponseBody>

    //获取子分类物种列表
    @GET("/v2/species/getChildCategoryList")
    fun getSpeciesCategoryList(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Wiki.WikiSpeciesThumb>>


    //用户采集的物种列表
    @GET("/v2/user/getUserGatherSpeciesList")
    fun getMineCategoryCollection(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<CategorySpecies>>

    //删除采集的物种
    @FormUrlEncoded
    @POST("/v2/user/deleteGatherSpecies")
    fun deleteMineCategoryCollection(
        @Field("speciesId") id: String,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //删除评论
    @FormUrlEncoded
    @POST("/v2/comment/deleteComment")
    fun deleteComment(
        @Field("commentId") id: String,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //我的物种收藏
    @GET("/v2/user/getUserCollectList")
    fun getMineSpecies(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //用户的鉴定帖子
    @GET("/v2/user/getUserIdentifyPostList")
    fun getMineIdentify(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Identify.IdentifyThumb>>


    // 用户消息
    @GET("/v2/msg/getMsgList")
    fun notifies(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Notify.NotifyDetail>>

    //清除所有未读消息
    @POST("/v2/msg/clearUnreadMsg")
    fun cleanAllNotifies(
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    @GET
    fun downloadUrl(
        @Url url: String
    ): Call<ResponseBody>

    //第三方登陆
    @FormUrlEncoded
    @POST("/v2/user/thirdSign")
    fun thirdLogin(
        @FieldMap options: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //绑定别名
    @FormUrlEncoded
    @POST("/v2/user/aliasBinding")
    fun binding(
        @FieldMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //注销账号
    @POST("/v2/user?method=logoff")
    fun logOff(
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //获取评论的子评论
    @GET("/v2/comment/getCommentList")
    fun getChildCommentList(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<ChildComment>>

    //查询菜谱搜索标签分类
    @GET("/v2/recipe/getDictData")
    fun getMenuSearchKeys(
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<List<SearchKeys>>>


    //为鉴定帖子指定物种
    @FormUrlEncoded
    @POST("/v2/identify/identifySpecies")
    fun identifySpeciesSupport(
        @Field("postId") id: String,
        @Field("speciesId") speciesId: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //首页菜谱分类
    @GET("/v2/recipe/getRecipeList")
    fun getMenusByCategory(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<HomeMenu>>

    //获取推荐菜谱
    @GET("/v2/species/getRecommendRecipeList")
    fun getRecommendRecipeList(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<HomeMenu.MenuThumb>>

    //确认采集的物种
    @FormUrlEncoded
    @POST("/v2/recognise/gatherTaxon/checked")
    fun checkSpeciesCategoryCollection(
        @Field("taxonId") taxonId: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Recognise.RecogniseCheck>>

    //获取APP配置列表
    @GET("v2/config/appConfigList")
    fun appConfigList(
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<e_2>>

    //获取图形验证码
    @GET("/v2/sendsms/captcha")
    fun graphicValidation(
        @QueryMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<CaptchaBean>>

    //获取鉴定帖子列表
    @GET("/v2/identify/getIdentifyPostList")
    fun getIdentifyList(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Identify.IdentifyThumb>>

    //获取鉴定帖子的种类列表
    @GET("/v2/identify/getTaxonCategoryList")
    fun getIdentifyCategory(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Identify.IdentifyCategory>>

    //获取鉴定帖子的搜索建议词
    @GET("/v2/identify/getSearchWords")
    fun getIdentifySearchKeys(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Identify.IdentifySearchKeys>>

    //删除别名
    @FormUrlEncoded
    @POST("/v2/user?method=delAlias")
    fun deleteAlias(
        @FieldMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //删除鉴定帖子
    @FormUrlEncoded
    @POST("/v2/identify/deleteIdentifyPost")
    fun identifyDelete(
        @Field("postId") id: String,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //取消点赞评论
    @FormUrlEncoded
    @POST("/v2/comment/cancelLikeComment")
    fun cancelLikeComment(
        @Field("commentId") id: String,
        @Field("parentId") parentId: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //查询他人的用户信息
    @GET("/v2/user?method=userInfoOther")
    fun getOtherUserInfo(
        @QueryMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<UserInfo>>

    //查询模型升级信息
    @GET("/v2/species/model")
    fun modelUpgrade(
        @Query("version") version: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<ModelUpgrade>>

    //搜索物种列表
    @GET("/v2/species/searchSpecies")
    fun searchWiki(
        @QueryMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Wiki.WikiSpeciesThumb>>

    //查询版本检查并更新业务
    @GET("/v2/version")
    fun upgrade(
        @Query("version") version: String = "3.0.0",
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Upgrade>>

    //获取关联商品
    @GET("/v2/species/getRelatedGoodsList")
    fun getRelatedGoodsList(
        @QueryMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<MenuDetail.Ingredient>>

    //获取菜谱分类
    @GET("/v2/recipe/getCategoryList")
    fun getMenuCategory(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<List<Category>>>


    //修改用户信息
    @POST("/v2/user/updateUserInfo")
    fun updateUser(
        @Body body: RequestBody,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //获取菜谱列表
    @GET("/v2/recipe/getRecipeList")
    fun getMenuListByCategory(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<HomeMenu.MenuThumb>>

    //收藏菜谱
    @FormUrlEncoded
    @POST("/v2/recipe/collectRecipe")
    fun collectRecipe(
        @Field("recipeId") id: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //获取菜谱详情
    @GET("/v2/recipe/getRecipeDetail")
    fun getMenuDetails(
        @QueryMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<MenuDetail>>

    //获取图鉴热搜
    @GET("/v2/species/getHotSearchWords")
    fun getWikiSearchKeys(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<List<String>>>

    //账号登陆
    @FormUrlEncoded
    @POST("/v2/user/sign")
    fun logoUserInfo(
        @FieldMap options: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //点赞评论
    @FormUrlEncoded
    @POST("/v2/comment/likeComment")
    fun likeComment(
        @Field("commentId") id: String,
        @Field("parentId") parentId: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //查询用户信息
    @GET("/v2/user?method=userInfo")
    fun getUserInfo(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //取消收藏菜谱
    @FormUrlEncoded
    @POST("/v2/recipe/cancelCollectRecipe")
    fun cancelCollectRecipe(
        @Field("recipeId") id: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //我的菜谱收藏
    @GET("/v2/user/getUserCollectList")
    fun getMineMenus(
        @QueryMap params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>

    //获取系统配置列表
    @GET("/v2/config/sysConfigList")
    fun contactUsList(
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<e_2>>

    //获取物种分类详情
    @GET("/v2/species/getCategoryDetail")
    fun getSpeciesCategoryDetail(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Wiki.WikiCategoryDetail>>

    //发表评论
    @POST("/v2/comment/postComment")
    fun postComment(
        @Body
        body: RequestBody, @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Comment>>

    //上传极光推送Token
    @FormUrlEncoded
    @POST("/v2/user/uploadJPushAlias")
    fun postJPushToken(
        @Field("alias") registrationId: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //退出登陆
    @POST("/v2/user?method=logout")
    fun loginOut(
        @HeaderMap headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //获取评论
    @GET("/v2/comment/getCommentList")
    fun getCommentList(
        @QueryMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Comment>>

    //查询报告分类列表
    @GET("/v2/report/getReportCategoryList")
    fun getReportCategoryList(
        @Query("type") type: Int,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<List<Report>>>

    //查询鉴定帖详情
    @GET("/v2/identify/getIdentifyPostDetail")
    fun getIdentifyDetail(
        @Query("postId")
        id: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Identify>>

    //搜索鉴定贴
    @GET("/v2/identify/searchIdentifyPostList")
    fun searchIdentify(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Identify.IdentifyThumb>>

    //查询消息概览
    @GET("/v2/msg/getMsgOverview")
    fun notifyShot(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Notify>>

    //获取物种详情
    @GET("/v2/species/getSpeciesDetail")
    fun getSpeciesDetails(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Species>>

    //收藏该物种
    @FormUrlEncoded
    @POST("/v2/species/collectSpecies")
    fun collectSpecies(
        @Field("speciesId")
        id: String,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Any>>

    //查询鱼种分类
    @GET("/v2/species/getCategoryList")
    fun getSpeciesCategory(
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<Wiki>>

    //搜索鉴定物种
    @GET("/v2/identify/searchSpeciesList")
    fun searchIdentifySpecies(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<Identify.IdentifySpecies.IdentifySpeciesThumb>>

    //获取菜谱相关视频
    @GET("/v2/recipe/getRecipeVideo")
    fun getMenuVideo(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<MenuVideo>>

    //搜索菜谱
    @GET("/v2/recipe/searchRecipe")
    fun searchMenus(
        @QueryMap
        params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<PageResponseEntity<HomeMenu.MenuThumb>>

    //获取短信验证码
    @FormUrlEncoded
    @POST("/v2/sendsms/vcode")
    fun sendSms(
        @FieldMap params: Map<String, Any>,
        @HeaderMap
        headerMap: Map<String, String> = RequestHelper.buildHeaders()
    ): ApiRequest<BaseResponseEntity<i_2>>


    //微信登录：以授权 code 换取 access_token 与 openid（原样返回 JSON 文本）
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWxAccessToken(
        @QueryMap params: Map<String, Any>
    ): ApiRequest<String>

    // The names some callers use for the methods above.
    fun bindAlias(params: Map<String, Any>) = binding(params)

    /**
     * Forwards to appConfigList with the default headers. Note that appConfigList's path has no
     * leading slash, so Retrofit resolves it against the base URL's path, while the paths here
     * that start with a slash resolve from the host root. The two forms reach the same endpoint
     * only when the base URL has no path segment. For example, with a base URL ending in /api/, it
     * goes to /api/v2/config/appConfigList while the others skip /api.
     */
    fun getAppConfigList() = appConfigList()

    /**
     * Passes the caller's query map unchanged to graphicValidation. That method sends a GET to
     * /v2/sendsms/captcha with each map entry as a query parameter and parses the reply as
     * CaptchaBean. Headers come from the default argument, built on this call.
     */
    fun getGraphicValidation(params: Map<String, Any>) = graphicValidation(params)

    /**
     * Despite the name, this is identifySpeciesSupport. id is posted as the postId form field and
     * speciesId as the speciesId field, to /v2/identify/identifySpecies. Argument order matters:
     * both are Strings, so swapping them compiles but sends the post id as the species id.
     */
    fun likeIdentify(id: String, speciesId: String) = identifySpeciesSupport(id, speciesId)

    /** Calls with the default headers, for callers that hold the service in a variable. */
    object ApiDefaults {
        // Each function takes the service as a parameter because an object nested in an interface
        // has no implicit receiver of that interface. Calling through service with the headers
        // omitted lets the default argument build them. bindAlias posts params as form fields to
        // /v2/user/aliasBinding, exactly like FishesApiService.bindAlias and binding.
        fun bindAlias(service: FishesApiService, params: Map<String, Any>) = service.binding(params)

        // Posts params as form fields to /v2/user/thirdSign. The map keys become the field names
        // as given, and the reply is parsed into BaseResponseEntity of i_2, the same type returned
        // by logoUserInfo.
        fun thirdLogin(service: FishesApiService, params: Map<String, Any>) = service.thirdLogin(params)

        // Needs nothing but the service. It sends a GET to /v2/msg/getMsgOverview with only the
        // default headers and reads the result as Notify.
        fun notifyShot(service: FishesApiService) = service.notifyShot()

        // Named login, but it calls logoUserInfo, which posts the form fields in params to
        // /v2/user/sign. The keys in params must be the field names that endpoint expects, since
        // they are sent unchanged.
        fun login(service: FishesApiService, params: Map<String, Any>) = service.logoUserInfo(params)
    }

    /**
     * The companion object gives Kotlin callers FishesApiService.instance without their holding a
     * service value.
     */
    companion object {
        /**
         * instance is a getter that returns the ApiDefaults singleton, not an implementation of
         * FishesApiService. Code reaching it still has to pass a service into each ApiDefaults
         * function, for example FishesApiService.instance.notifyShot(service).
         */
        val instance get() = ApiDefaults
    }
}
