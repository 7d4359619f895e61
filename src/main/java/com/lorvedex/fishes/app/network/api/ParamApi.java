/*
 * Builds the request parameter maps that the app's network calls send, one builder method per kind
 * of request. Each builder fills a new HashMap, either empty or seeded by userLoginInfoParams with
 * the logged-in user's number and access token. Optional values are left out when
 * StringUtils.isStringNull reports them empty or when a number is not positive, so the server only
 * sees keys that carry a value. State is shared through the singleton instance: the public limit
 * field is the page size for most paging builders, and user data is read from AppCache.
 */
package com.lorvedex.fishes.app.network.api;

import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Callers reach it through getInstance, so all of them share one object and one limit value;
 * changing limit here changes the page size of every later paging map.
 */
public class ParamApi {
    /**
     * Created lazily on the first getInstance call and kept for the rest of the process.
     */
    private static ParamApi instance;

    /**
     * Overwritten from AppCache on every getUserInfo call, so a value given to setUserInfo lasts
     * only until the next getUserInfo.
     */
    private MyInformation userInfo;
    /**
     * Used as the Loger tag when registerOrLogin logs the push settings.
     */
    private String tag = getClass().getName();
    /**
     * Page size read by listPaging, prop, personalCatchRecord, cityActivityList, userRankList,
     * pageList, fanOffset and subsOffset. Some of them store it as an Integer and others as a
     * String. getProductList takes its own limit parameter, which hides this field.
     */
    public int limit = 20;

    public static ParamApi getInstance() {
        if (instance == null) {
            instance = new ParamApi();
        }
        return instance;
    }

    public MyInformation getUserInfo() {

        // Re-reads the cached profile each time rather than keeping the earlier value, so callers
        // see the current login.
        userInfo = AppCache.getInstance().getMyInformation();
        return userInfo;
    }

    public void setUserInfo(MyInformation userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns a new mutable map that holds userno and accessToken when AppCache reports a login,
     * and is empty otherwise. updateName, updateAvatar, updateGender, updateHasc, updateBackimg,
     * addAddress, setDefaultAddress, personalHome and catchRecord add their own keys on top of it.
     */
    public Map<String, String> userLoginInfoParams() {
        Map<String, String> params = new HashMap<>();
        if (AppCache.getInstance().isLogin()) {

            // Appending an empty string turns the number into a String, since the map only takes
            // String values. Each getUserInfo call reads AppCache again.
            params.put("userno", getUserInfo().getData().getUserno() + "");
            params.put("accessToken", getUserInfo().getData().getAccessToken());
        }
        return params;
    }


    /**
     * 获取短信验证码
     *
     * @param mobile
     * @param servicetype
     * @return
     */
    public Map<String, String> smsVcode(String mobile, String servicetype) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("servicetype", servicetype);
        return params;
    }

    /**
     * 解绑 获取验证码
     *
     * @param mobile
     * @param oldmobile   原手机号码
     * @param servicetype 短信模板
     * @return
     */
    public Map<String, String> vCode(String mobile, String oldmobile, String servicetype) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("oldmobile", oldmobile);
        params.put("servicetype", servicetype);
        return params;
    }

    /**
     * 确认修改手机号码
     *
     * @param mobile
     * @param vcode
     * @return
     */
    public Map<String, String> changeMobile(String mobile, String vcode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        return params;
    }

    /**
     * 第三方绑定手机号
     *
     * @param domain    qq 、weixin
     * @param loginname
     * @param vcode
     * @return
     */
    public Map<String, String> bindingMobile(String domain, String loginname, String vcode) {
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("loginname", loginname);
        params.put("vcode", vcode);
        return params;
    }

    /**
     * 登录和注册
     */
    public Map<String, Object> registerOrLogin(String mobile, String vcode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        // Push settings come from MyPreferences, not from the caller.
        int push = MyPreferences.getPushType();
        String token = MyPreferences.getPushToken();
        Loger.i(tag, "push:" + push + "    token:" + token);
        // Sends both push keys or neither. For example, push 2 with token "abc" adds tokenType "2"
        // and appToken "abc", while push 0 or an empty token sends only mobile and vcode.
        if (push > 0 && !StringUtils.isStringNull(token)) {
            params.put("tokenType", "" + push);
            params.put("appToken", token);
        }
        return params;
    }

    /**
     * 完善资料
     *
     * @param nickname
     * @param avatar
     * @return
     */
    public Map<String, String> completeInfo(String nickname, String avatar, String hasc) {
        // Delegates with a null referralCode, which the four-argument version leaves out.
        return completeInfo(nickname, avatar, hasc, null);
    }

    public Map<String, String> completeInfo(String nickname, String avatar, String hasc, String referralCode) {
        // Each field is added only when non-empty, so a call with all four empty returns an empty
        // map.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isStringNull(nickname))
            params.put("nickname", nickname);
        if (!StringUtils.isStringNull(avatar))
            params.put("avatar", avatar);
        if (!StringUtils.isStringNull(hasc))
            params.put("hasc", hasc);
        if (!StringUtils.isStringNull(referralCode))
            params.put("referralCode", referralCode);
        return params;
    }

    /**
     * 获取其他用户页面
     *
     * @param targetUserNo
     * @return
     */
    public Map<String, String> getOtherUser(String targetUserNo) {
        Map<String, String> params = new HashMap<>();
        params.put("targetUserNo", targetUserNo);
        return params;
    }


    /**
     * 取消订阅微钓
     *
     * @param subscribeKey
     * @return
     */
    public Map<String, String> cancelSubscribeUser(String subscribeKey) {
        Map<String, String> params = new HashMap<>();
        params.put("subscribeKey", subscribeKey);
        return params;
    }


    /**
     * 批量进站信
     *
     * @return
     */
    public Map<String, Object> batchNews(List<String> userNoList) {
        Map<String, Object> params = new HashMap<>();
        // Joins the numbers with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c"
        // and an empty list gives an empty value. A null list throws NullPointerException at
        // size().
        StringBuilder storiesIds = new StringBuilder();
        if (userNoList.size() > 0) {

            for (int i = 0; i < userNoList.size(); i++) {
                storiesIds.append(userNoList.get(i));
                if (i != userNoList.size() - 1) {
                    storiesIds.append(",");
                }
            }
        }

        // Stores the StringBuilder object itself, not a String, under storiesIds.
        params.put("storiesIds", storiesIds);
        return params;
    }


    /**
     * 修改昵称
     *
     * @param nickname
     * @return
     */
    public Map<String, String> updateName(String nickname) {
        Map<String, String> params = userLoginInfoParams();
        params.put("nickname", nickname);
        return params;
    }

    /**
     * 修改邮箱
     *
     * @param email
     * @return
     */
    public Map<String, String> updateEmail(String email) {
        // Starts from an empty map rather than userLoginInfoParams, and always sends the fixed
        // type "checkEmail".
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("type", "checkEmail");
        return params;
    }

    /**
     * 修改头像
     *
     * @param avatar
     * @return
     */
    public Map<String, String> updateAvatar(String avatar) {
        Map<String, String> params = userLoginInfoParams();
        params.put("avatar", avatar);
        return params;
    }

    /**
     * 修改性别
     *
     * @param gender
     * @return
     */
    public Map<String, String> updateGender(String gender) {
        Map<String, String> params = userLoginInfoParams();
        params.put("gender", gender);
        return params;
    }


    /**
     * 同步数据
     *
     * @param lastUpdateTime
     * @return
     */
    public Map<String, String> syncRecord(long lastUpdateTime) {
        Map<String, String> params = new HashMap<>();
        // The caller's time is sent under the key lastSyncTime.
        params.put("lastSyncTime", String.valueOf(lastUpdateTime));
        return params;
    }

    /**
     * 修改常住地
     *
     * @param hasc
     * @return
     */
    public Map<String, String> updateHasc(String hasc) {
        Map<String, String> params = userLoginInfoParams();
        params.put("hasc", hasc);
        return params;
    }

    /**
     * 修改背景图
     *
     * @param backimg
     * @return
     */
    public Map<String, String> updateBackimg(String backimg) {
        Map<String, String> params = userLoginInfoParams();
        params.put("backimg", backimg);
        return params;
    }

    public Map<String, String> addAddress(String addressid, String hasc, String county, String address, String contact, String mobile, int isDefault) {
        // Starts from the login parameters, so the address keys sit next to userno and accessToken
        // when logged in.
        Map<String, String> params = userLoginInfoParams();
        // addressid is sent only when non-empty. The other fields are put as given, even when
        // null.
        if (!StringUtils.isStringNull(addressid)) {
            params.put("addressid", addressid);
        }
        params.put("hasc", hasc);
        params.put("county", county);
        params.put("address", address);
        params.put("contact", contact);
        params.put("mobile", mobile);
        // Concatenation turns isDefault into text, for example 1 becomes "1".
        params.put("isDefault", "" + isDefault);
        return params;
    }

    /**
     * 设置默认地址
     *
     * @param addressid
     * @return
     */
    public Map<String, String> setDefaultAddress(String addressid) {
        Map<String, String> params = userLoginInfoParams();
        params.put("addressid", addressid);
        return params;
    }


    public Map<String, String> detailCatches(String catchrecordid) {
        Map<String, String> params = new HashMap<>();
        params.put("catchrecordid", catchrecordid);
        return params;
    }

    /**
     * 商家列表
     *
     * @param geohash
     * @param hasc
     * @param size
     * @param offset
     * @return
     */
    public Map<String, Object> merchantList(String geohash, String hasc, int size, int offset) {
        Map<String, Object> params = new HashMap<>();
        // geohash is optional and hasc is always put. size goes in as a String while offset stays
        // an Integer.
        if (!StringUtils.isStringNull(geohash)) {
            params.put("geohash", geohash);
        }
        params.put("hasc", hasc);

        params.put("size", size + "");
        params.put("offset", offset);
        return params;
    }

    /**
     * 查看商家详情
     *
     * @param merchantUserno
     * @return
     */
    public Map<String, Object> findShopByUserno(String merchantUserno) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantUserno", merchantUserno);
        return params;
    }

    /**
     * 搜索
     *
     * @param content
     * @return
     */
    public Map<String, Object> merchantSearch(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        return params;
    }


    /**
     * 优惠券列表
     *
     * @param type
     * @param sort
     * @param limit
     * @param offset
     * @return
     */
    public Map<String, Object> getProductList(int type, int sort, int limit, int offset) {
        Map<String, Object> params = new HashMap<>();
        // The braces that follow form a separate block, not the body of this if. type, sort and
        // offset are each checked on every call, and a zero or negative value leaves that key out.
        if (limit > 0)
            params.put("limit", limit);
        {
            if (type > 0) {
                params.put("type", type);
            }
            if (sort > 0) {
                params.put("sort", sort);
            }
            if (offset > 0) {
                params.put("offset", offset);
            }
        }
        return params;
    }


    /**
     * 附近的商家地图
     *
     * @param cp
     * @param lb
     * @param rt
     * @return
     */
    public Map<String, Object> merchantMap(String hasc, String cp, String lb, String rt) {
        Map<String, Object> params = new HashMap<>();
        params.put("hasc", hasc);
        params.put("cp", cp);
        params.put("lb", lb);
        params.put("rt", rt);
        return params;
    }


    public Map<String, String> merchantHome(String shopno) {
        Map<String, String> params = new HashMap<>();
        params.put("shopno", shopno);
        return params;
    }

    public Map<String, String> merchantHomeZan(String shopno) {
        Map<String, String> params = new HashMap<>();
        params.put("shopno", shopno);
        return params;
    }


    /**
     * limit comes from the shared field and is always sent. before and after are sent as Long
     * values only when positive, so passing 0 for both gives the first page.
     */
    public Map<String, Object> listPaging(long before, long after) {
        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        if (before > 0) {
            params.put("before", before);
        }
        if (after > 0) {

            params.put("after", after);
        }
        return params;
    }

    public Map<String, Object> returnInfo(long returnno, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("returnno", returnno);
        params.put("status", status);
        return params;
    }
    /**
     * Same paging pattern as listPaging, but with String values: limit 20 and offset 40 give "20"
     * and "40".
     */
    public Map<String, String> prop( long offset) {
        Map<String, String> params = new HashMap<>();
        params.put("limit", limit + "");
        if (offset > 0) {

            params.put("offset", offset + "");
        }
        return params;
    }

    public Map<String, String> useProp( long userPropno) {
        Map<String, String> params = new HashMap<>();
        // A number that is zero or less returns an empty map.
        if (userPropno > 0) {

            params.put("userPropno", userPropno + "");
        }
        return params;
    }

    public Map<String, String> vipGradeList(String merchantno) {
        Map<String, String> params = new HashMap<>();
        params.put("merchantno", merchantno);
        return params;
    }

    public Map<String, String> getCoupon(String couponno) {
        Map<String, String> params = new HashMap<>();
        params.put("couponno", couponno);
        return params;
    }

    /**
     * 广告
     *
     * @param adposition
     * @return
     */
    public Map<String, Object> adList(String adposition) {
        Map<String, Object> params = new HashMap<>();
        // appid is always the constant "angler". The caller picks only the position type.
        params.put("appid", "angler");
        params.put("adPositionType", adposition);
        return params;
    }

    /**
     * The JSONArray is stored as the object itself. The int argument goes under the key status.
     */
    public Map<String, Object> adDetail(JSONArray adid, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("adidList", adid);
        params.put("status", type);
        return params;
    }

    /**
     * 举报商品/帖子
     *
     * @param type
     * @param reportType
     * @param relateId
     * @return
     */
    public Map<String, Object> addReport(String type, String reportType, List<String> imageList, String contentS, String relateId) {
        // This overload uses different keys from the three-argument one: reportType goes under
        // reportId and relateId under postId. picts holds the List object and is added only when
        // the list is non-empty, and des only when contentS is non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("reportId", reportType);
        if (imageList != null && imageList.size() > 0) {
            params.put("picts", imageList);
        }

        if (!StringUtils.isStringNull(contentS)) {

            params.put("des", contentS);
        }
        params.put("postId", relateId);
        return params;

    }

    /**
     * 举报
     *
     * @param type
     * @param reportType
     * @param relateId
     * @return
     */
    public Map<String, Object> addReport(String type, String reportType, String relateId) {
        // Each of the three arguments is stored under its own name, with no empty check.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("reportType", reportType);
        params.put("relateId", relateId);
        return params;
    }


    /**
     * 他人首页信息
     *
     * @return
     */
    public Map<String, String> personalHome(String targetUserno) {
        // The other user's number goes under target, next to the caller's own login keys.
        Map<String, String> params = userLoginInfoParams();
        params.put("target", targetUserno);
        return params;
    }

    public Map<String, Object> doyen(String target) {
        Map<String, Object> params = new HashMap<>();
        params.put("target", target);
        return params;
    }

    /**
     * 他人的日记
     *
     * @return
     */
    public Map<String, String> catchRecord(String target) {
        // Same shape as personalHome: login keys plus target.
        Map<String, String> params = userLoginInfoParams();
        params.put("target", target);


        return params;
    }

    /**
     * 个人的图片
     *
     * @return
     */
    public Map<String, Object> personalCatchRecord(int offset, String target) {
        // Unlike catchRecord, this starts from an empty map with no login keys. limit comes from
        // the shared field as a String, and offset is sent only when positive.
        Map<String, Object> params = new HashMap<>();
        params.put("target", target);
        params.put("limit", limit + "");
        if (offset > 0) {

            params.put("offset", offset + "");
        }


        return params;
    }

    /**
     * 反馈
     *
     * @param content
     * @return
     */
    public Map<String, String> feedback(String content, String contentType, String category, String contact) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contentType", contentType);
        // category is optional, and contact is sent under the key relationId and only when
        // non-empty.
        if (!StringUtils.isStringNull(category)) {
            params.put("category", category);
        }
        if (!StringUtils.isStringNull(contact)) {
            params.put("relationId", contact);
        }

        return params;
    }

    /**
     * 附近的活动
     *
     * @return
     */
    public Map<String, String> cityActivityList(long before, long after, String hasc, String order, String price) {
        // limit is the only key always present. before and after go in when positive; hasc, order
        // and price go in when non-empty. All values are Strings.
        Map<String, String> params = new HashMap<>();
        if (before > 0)
            params.put("before", before + "");
        if (after > 0)
            params.put("after", after + "");
        if (!StringUtils.isStringNull(hasc)) {
            params.put("hasc", hasc);
        }
        params.put("limit", limit + "");
        if (!StringUtils.isStringNull(order)) {
            params.put("order", order);
        }
        if (!StringUtils.isStringNull(price)) {
            params.put("price", price);
        }
        return params;
    }

    /**
     * 渔友圈（首页列表）
     *
     * @return
     */
    public Map<String, Object> circleList(String targetUserno, long offset, long lastUpdateTime, int type) {

        // type is always sent. targetUserno, offset and lastUpdateTime are added only when set,
        // with the numbers boxed as Long.
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isStringNull(targetUserno)) {

            params.put("targetUserno", targetUserno);
        }
        if (offset > 0) {
            params.put("offset", offset);
        }
        if (lastUpdateTime > 0) {

            params.put("lastUpdateTime", lastUpdateTime);
        }
        params.put("type", type);

        return params;
    }

    /**
     * 渔友帖子详情
     *
     * @return
     */
    public Map<String, String> storyDetail(String storiesid) {
        Map<String, String> params = new HashMap<>();
        params.put("storiesid", storiesid);
        return params;
    }

    /**
     * 排行榜(查询渔获量达人排行)
     *
     * @return
     */
    public Map<String, Object> userRankList(String name, String type, String hasc, long offset) {
        // name, limit and offset are always present, so offset 0 is sent explicitly here, unlike
        // most other builders. type and hasc are optional.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("limit", limit);
        params.put("offset", offset);
        if (!StringUtils.isStringNull(type)) {

            params.put("type", type);
        }
        if (!StringUtils.isStringNull(hasc)) {
            params.put("hasc", hasc);
        }
        return params;
    }

    /**
     * 钓点列表(排行)
     *
     * @return
     */
    public Map<String, Object> fishPlaceRankList(
            String hasc
            , String type

    ) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isStringNull(hasc)) {
            params.put("hasc", hasc);
        }
        // The caller's type argument is sent under the key sort. hasc is added only when
        // non-empty.
        params.put("sort", type);
        return params;
    }
    /**
     * 个人纪录
     *
     * @return
     */
    public Map<String, Object> fishCareer( String targetUserno

    ) {
        Map<String, Object> params = new HashMap<>();
        // With an empty targetUserno the map is empty.
        if (!StringUtils.isStringNull(targetUserno)) {
            params.put("targetUserno", targetUserno);
        }
        return params;
    }


    /**
     * 钓点
     *
     * @return
     */
    public Map<String, Object> mapData(
            String types
            , String boundaryGeohashs) {
        Map<String, Object> params = new HashMap<>();
        // Both values are put as given, with no empty check.
        params.put("types", types);
        params.put("boundaryGeohashs", boundaryGeohashs);

        return params;
    }

    /**
     * 码头
     *
     * @return
     */
    public Map<String, Object> harbourInfo(
            String harbourno) {
        Map<String, Object> params = new HashMap<>();
        params.put("harbourno", harbourno);


        return params;
    }


    /**
     * 分页参数
     *
     * @return
     */
    public Map<String, Object> pageList(
            long offset) {
        // Always sends limit and offset, including offset 0, as numbers rather than Strings.
        Map<String, Object> params = new HashMap<>();
        params.put("limit", limit);
        params.put("offset", offset);


        return params;
    }
    /**
     * 粉丝列表
     * @param targetuserno
     * @param offset
     * @return
     */
    public Map<String, String> fanOffset(String targetuserno, long offset) {
        Map<String, String> params = new HashMap<>();
        // Page keys are sent as Strings, for example limit 20 and offset 0 give "20" and "0".
        params.put("targetUserno", targetuserno);
        params.put("limit", limit + "");
        params.put("offset", offset + "");
        return params;
    }

    /**
     * 订阅列表
     * @param fromuserno
     * @param offset
     * @return
     */
    public Map<String, String> subsOffset(String fromuserno, long offset) {
        Map<String, String> params = new HashMap<>();
        // Same as fanOffset, but the user number goes under fromUserno.
        params.put("fromUserno", fromuserno);
        params.put("limit", limit + "");
        params.put("offset", offset + "");
        return params;
    }

    /**
     * 鱼饵列表
     * @param lastTime
     * @return
     */
    public Map<String, String> fishBaitList(long lastTime) {
        Map<String, String> params = new HashMap<>();
        // The type is fixed to "fish_bait". lastTime is sent as text even when it is 0.
        params.put("type", "fish_bait");
        params.put("lastTime", lastTime + "");
        return params;
    }

    /**
     * 推荐钓友取消关注
     * @param actTargetUserno
     * @return
     */
    public Map<String, Object> deleteRecommend(long actTargetUserno) {
        Map<String, Object> params = new HashMap<>();
        // The number goes in as a boxed Long under the key target.
        params.put("target", actTargetUserno);
        return params;
    }

    /**
     * 微钓订阅用户
     * @param targetUserNo
     * @return
     */
    public Map<String, String> targetUserNo(String targetUserNo) {
        Map<String, String> params = new HashMap<>();
        params.put("targetUserNo", targetUserNo);
        return params;
    }

    /**
     * A null userInfo throws NullPointerException at the first getter.
     */
    public Map<String, String> updateUser(MyInformation.DataBean userInfo) {
        Map<String, String> param = new HashMap<>();
        // userno and gender are sent only when positive. avatar, nickname and hasc are left out
        // when empty.
        if (userInfo.getUserno() > 0) {

            param.put("userno", String.valueOf(userInfo.getUserno()));
        }
        if (!StringUtils.isStringNull(userInfo.getAvatar())) {
            param.put("avatar", userInfo.getAvatar());
        }
        if (!StringUtils.isStringNull(userInfo.getNickname())) {
            param.put("nickname", userInfo.getNickname());
        }
        // website, sign and email are always present. An empty or null source value is sent as "",
        // so a null sign still produces the key sign with the value "".
        if (!StringUtils.isStringNull(userInfo.getWebsite())) {
            param.put("website", userInfo.getWebsite());
        } else {
            param.put("website", "");
        }
        if (!StringUtils.isStringNull(userInfo.getHasc())) {
            param.put("hasc", userInfo.getHasc());
        }
        if (!StringUtils.isStringNull(userInfo.getSign())) {
            param.put("sign", userInfo.getSign());
        } else {
            param.put("sign", "");
        }
        if (userInfo.getGender() > 0) {
            param.put("gender", String.valueOf(userInfo.getGender()));
        }
        if (!StringUtils.isStringNull(userInfo.getEmail())) {
            param.put("email", userInfo.getEmail());
        } else {
            param.put("email", "");
        }
        return param;
    }
}
