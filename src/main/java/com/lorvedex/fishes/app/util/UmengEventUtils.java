/*
 * Defines the analytics event ids and sends them through MobclickAgent. Callers pass one of the
 * constants to onEvent, or to onEventTackle with an extra label, and both methods use the shared
 * Global.CONTEXT, which has to be set before any event is sent. The string value, not the field
 * name, is what gets recorded, so two fields with different names but the same value would count
 * as one event. The class keeps no state beyond the constants.
 */
package com.lorvedex.fishes.app.util;

import com.umeng.analytics.MobclickAgent;

/**
 * Every field is a public static final String. Each value equals its field name except FIND_TASK,
 * FIND_ACTIVITY and ACTIVITY_DETAIL, whose values are lowercase.
 */
public class UmengEventUtils {
    /**
     * Values keep their mixed-case spelling. Changing a value sends a different event id, so the
     * counts split into a new series rather than continuing the old one.
     */
    public static  final String Home_Weather="Home_Weather"; //点击首页天气

    public static  final String Home_Homepage="Home_Homepage"; //点击首页头像

    /**
     * Recorded when the recommended channel is chosen; it has its own id, separate from the other
     * Channel_ entries below.
     */
    public static  final String Channel_Recommend="Channel_Recommend"; //近 选择推荐频道

    /**
     * Each map button has its own id, so usage is counted per button rather than as a single map
     * event.
     */
    public static  final String Map_Locate="Map_Locate"; //点击地图定位
    public static  final String Map_Shop="Map_Shop"; //点击地图商店
    public static  final String Map_Search="Map_Search"; //点击地图搜索
    public static  final String Map_Analyse="Map_Analyse"; //点击地图分析
    public static  final String Map_Spot="Map_Spot"; //点击地图点位
    public static  final String Map_FishingPark="Map_FishingPark"; //点击地图渔场
    public static  final String Map_Lake="Map_Lake"; //点击地图水库
    public static  final String Map_Islands="Map_Islands"; //点击地图岛礁
    public static  final String Map_Port="Map_Port"; //点击地图渔港
    public static  final String Map_Favorite="Map_Favorite"; //点击地图收藏
    public static  final String Map_Upload="Map_Upload"; //点击地图标点
    public static  final String Map_Switch="Map_Switch"; //点击地图切换
    /**
     * Share events are split by what is shared: a post, an activity or the app itself.
     */
    public static  final String Post_Share="Post_Share"; //点击帖子分享
    public static  final String Activity_Share="Activity_Share"; //点击活动分享
    public static  final String Software_Share="Software_Share"; //点击软件分享

    /**
     * Channel ids are separate from the Toolbar_ ids, so the same content type opened from a
     * channel or from the toolbar counts as two events, for example Channel_Catches and
     * Toolbar_Catches.
     */
    public static  final String Channel_Follow="Channel_Follow"; //点击关注频道
    public static  final String Channel_Sight="Channel_Sight"; //点击随拍频道
    public static  final String Channel_Catches="Channel_Catches"; //点击鱼获频道
    public static  final String Channel_SecondHand="Channel_SecondHand"; //点击二手频道


    public static  final String Channel_AddRegion="Channel_AddRegion"; //点击添加地区
    public static  final String Channel_Region="Channel_Region"; //点击近期钓地区
    public static  final String Channel_Nearby="Channel_Nearby"; //点击周边频道
    public static  final String Channel_Videos="Channel_Videos"; //点击视频频道

    /**
     * Label and technique channels. Channel_LabelAll counts the all-labels choice apart from any
     * single technique.
     */
    public static  final String Channel_LabelAll="Channel_LabelAll"; //点击标签全部
    public static  final String Channel_Jigging="Channel_Jigging"; //点击铅笔路亚
    public static  final String Channel_SnakeHead="Channel_SnakeHead"; //点击蛇头假饵
    public static  final String Channel_Handstick="Channel_Handstick"; //点击鱼神
    public static  final String Channel_Trolling="Channel_Trolling"; //点击拖钓
    public static  final String Channel_IceFishing="Channel_IceFishing"; //点击冰钓
    public static  final String Channel_EGI="Channel_EGI"; //点击 EGI钓法
    public static  final String Channel_Floating="Channel_Floating"; //点击 点漂钓法
    public static  final String Channel_Poping="Channel_Poping"; //点击 Poping 钓法
    public static  final String Channel_LiveBaitFishing="Channel_LiveBaitFishing"; //点击活饵钓
    public static  final String Channel_RaftFishing="Channel_RaftFishing"; //点击筏钓
    public static  final String Channel_FlyFishing="Channel_FlyFishing"; //点击飞蝇
    public static  final String Channel_ButtomFishing="Channel_ButtomFishing"; //点击底饵钓
    public static  final String Channel_LongVideo="Channel_LongVideo"; //点击长视频频道
    public static  final String Channel_ShortVideo="Channel_ShortVideo"; //点击短视频频道
    public static  final String Channel_Lure="Channel_Lure"; //点击路亚



    public static  final String Channel_Magazine="Channel_Magazine"; //点击航钓杂志

    /**
     * Toolbar entries opened from the home toolbar. Home_Toolbar, further down, counts the opening
     * of the toolbar itself.
     */
    public static  final String Toolbar_TopCharts="Toolbar_TopCharts"; //点击排行榜
    public static  final String Toolbar_Catches="Toolbar_Catches"; //点击鱼获
    public static  final String Toolbar_Sight="Toolbar_Sight"; //点击随拍
    public static  final String Toolbar_Video="Toolbar_Video"; //点击视频
    public static  final String Toolbar_Articles="Toolbar_Articles"; //点击文章
    public static  final String Toolbar_Album="Toolbar_Album"; //点击相册


    public static  final String Toolbar_Map="Toolbar_Map"; //点击地图钓点
    public static  final String Toolbar_Cyclopedia="Toolbar_Cyclopedia"; //点击百科
    public static  final String Toolbar_Search="Toolbar_Search"; //点击搜索

    /**
     * Scan, shake and measure tools use the Toolbar_ prefix like the other toolbar entries, so
     * they group with them.
     */
    public static  final String Toolbar_Scan="Toolbar_Scan"; //扫一扫

    public static  final String Toolbar_LuckDraw="Toolbar_LuckDraw"; //摇一摇

    public static  final String Toolbar_Measure="Toolbar_Measure"; //测距


    public static  final String Home_Toolbar="Home_Toolbar"; //点击首页打开工具栏
    public static  final String Home_Follow="Home_Follow"; //点击首页关注

    public static  final String Home_Tackle="Home_Tackle"; //点击首页装备
    public static  final String Tackle_All="Tackle_All"; //点击装备分类全部

    /**
     * These two share the same comment but have distinct values, so they are counted as separate
     * events.
     */
    public static final String SUBSCRIBE_YOU="SUBSCRIBE_YOU"; // 订阅
    public static final String SUBSCRIBE_SUBSCRIBEING="SUBSCRIBE_SUBSCRIBEING"; // 订阅

    public static final String STORIES_COLLECTION="STORIES_COLLECTION"; // 故事

    public static final String HOME_MAGZINE="HOME_MAGZINE"; // 首页

    /**
     * The HOME_ ids and NEARBY all carry the same comment, but each has its own value and is
     * recorded separately.
     */
    public static final String HOME_PUBLISH="HOME_PUBLISH"; // 首页
    public static final String HOME_NEW_CATCHES="HOME_NEW_CATCHES"; // 首页
    public static final String HOME_CAMERA="HOME_CAMERA"; // 首页
    public static final String HOME_FISH_POINT="HOME_FISH_POINT"; // 首页
    public static final String HOME_TIDE="HOME_TIDE"; // 首页
    public static final String HOME_ENCYCLOPEDIA="HOME_ENCYCLOPEDIA"; // 首页

    public static final String NEARBY ="NEARBY"; // 首页

    public static final String ENCYCLOPEDIA_SEARCH ="ENCYCLOPEDIA_SEARCH"; // 百科搜索

    public static final String REGION ="REGION"; // 地区

    /**
     * App start and splash-ad clicks are separate ids, so the two counts can be compared directly.
     */
    public static final String SPLASH_APP_START ="SPLASH_APP_START"; // 启动app

    public final static String SPLASH_AD_CLICK ="SPLASH_AD_CLICK"; // 广告点击

    public static final String PLACE_MORE ="PLACE_MORE"; // 港口下拉框选择更多

    public static final String ADD_LOCATION ="ADD_LOCATION"; // 添加所在地

    /**
     * The value differs in case from the field name, so reports list "find_task", not "FIND_TASK".
     * The same holds for find_activity and activity_detail.
     */
    public static final String FIND_TASK ="find_task"; // 发现任务

    public static final String FIND_ACTIVITY ="find_activity"; // 发现活动

    public static final String CHAT_CONTACT ="CHAT_CONTACT"; // 聊天中微信好友列表

    public static final String SHOP_MORE ="SHOP_MORE"; // 店铺下拉框选择更多

    public static final String ACTIVITY_DETAIL ="activity_detail"; // 活动详情

    public static final String REGION_CHANGE_REGION ="REGION_CHANGE_REGION"; // 点击当前所在地，进入的编辑页

    public static final String REGION_FISH_ANALYSIS ="REGION_FISH_ANALYSIS"; // 地区进入钓获分析页

    public static final String PLACE_FISH_ANALYSIS ="PLACE_FISH_ANALYSIS"; // 港口进入钓获分析页

    public static final String FIND_SEARCH ="FIND_SEARCH"; // 发现模块进入的搜索页

    public static final String MINE_CREATE_SHOP ="MINE_CREATE_SHOP"; // 个人中心，我的，点击创始会员

    public static final String MINE_BAG ="MINE_BAG"; // 我的-背包

    public static final String MINE_EDIT_INFO ="MINE_EDIT_INFO"; //编辑个人资料

    public static final String MINE_BUY_VIP ="MINE_BUY_VIP"; // 购买VIP

    /**
     * 友盟自定义事件统计
     * 使用:UmengEventUtils.onEvent(UmengEventUtils.SUBSCRIBE_YOU);
     * @param eventId
     */
    public static void onEvent(String eventId){
        // Sends the bare event id through Global.CONTEXT with no label.
        MobclickAgent.onEvent(Global.CONTEXT , eventId);
    }

    /**
     * 友盟自定义事件统计
     * 使用:UmengEventUtils.onEventTackle(UmengEventUtils.MINE_BAG , "草缸");
     * @param eventId
     * @param string
     */
    public static void onEventTackle(String eventId, String string){
        // The second string is passed as the event label, so one id such as MINE_BAG can be broken
        // down by value, for example a category name.
        MobclickAgent.onEvent(Global.CONTEXT , eventId, string);
    }

}
