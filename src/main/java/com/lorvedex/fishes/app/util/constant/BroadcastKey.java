/*
 * Collects the names of the app's broadcast events: settings changes, login and logout, data sync,
 * chat and socket state, friends, stories, audits, payments and content refreshes. Every value is
 * a plain string except SEARCH. String equality in Java and intent-filter action matching are
 * exact and case-sensitive, so a sender and its receiver must share the same constant. Value
 * styles differ (dotted, snake_case, upper case, mixed case), and several values do not spell
 * their constant name, which makes retyped literals easy to get wrong.
 */
package com.lorvedex.fishes.app.util.constant;

/**
 * 廣播标識key
 */
public class BroadcastKey {
    /**
     * This is the only int here, so it cannot serve as an action string.
     */
    public static final int SEARCH = 1;
    public static final String SELECT_CHANNEL = "SELECT_CHANNEL";

    /**
     * The value is "change_the_language", not the constant name in lower case.
     */
    public static final String CHANGE_LANGUAGE = "change_the_language";
    public static final String CHANGE_TEXT_SIZE = "change_text_size";
    /**
     * This is the same text as the platform's ConnectivityManager.CONNECTIVITY_ACTION, so
     * receivers for this key hear system network changes rather than an app event.
     */
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final String EXIT_APP = "exit_app";//退出应用程序

    public static final String PUSH_GOTO_ACT = "push_goto_act";//跳入主页

    public static final String CHANGE_AVATAR = "CHANGE_AVATAR";
    public static final String CHANGE_ACCOUNT = "CHANGE_ACCOUNT";

    public static final String ADD_PUSHMSG = "add_pushmsg";

    /**
     * The value reads "update" while the name reads UPDATA, so compare against the constant, not a
     * typed string.
     */
    public static final String UPDATA_CHAT = "update.chat";

    //工会
    public static final String UPDATA_GROUP = "updata_group";
    public static final String UPDATA_NEW_GROUP = "updata_new_group";
    /**
     * This value is mixed case, so "join_ingroup" would not match it.
     */
    public static final String JOININ_GROUP = "join_InGroup";
    public static final String SYNC_RECORD = "sync_record";
    public static final String SYNC_SUB = "sync_sub";
    /**
     * The sync keys mix styles: these two are dotted, while SYNC_RES_FINISH and
     * DOWNLOAD_OFFLINE_DATA_FINISH are upper case.
     */
    public static final String SYNC_RECORD_FINISH = "sync.record.finish";
    public static final String SYNC_ORDER_FINISH = "sync.order.finish";
    public static final String SYNC_RES_FINISH = "SYNC_RES_FINISH";
    public static final String DOWNLOAD_OFFLINE_DATA_FINISH = "DOWNLOAD_OFFLINE_DATA_FINISH";

    //已经登录成功
    public static final String REGISTER_OR_LOGIN_SUCCESS = "register.or.login";
    /**
     * LOGIN_OUT and REGISTER_OR_LOGIN_SUCCESS both use dotted lower-case values.
     */
    public static final String LOGIN_OUT = "login.out";

    public static final String SEND_RECORD_FINISH = "send.record.finish";
    public static final String TO_GO_FISHING = "to.go.fishing";

    public static final String UPDATE_PATCH_FAIL = "UPDATE_PATCH_FAIL";

    /**
     * This is the only value under the app's own package prefix, which keeps it apart from other
     * apps' actions.
     */
    public static final String REFRESH_DATE = "com.lorvedex.fishes.app.action.refreshdate";

    public static final String ZAN_OR_CANCEL = "ZAN_OR_CANCEL";//点赞或取消点赞
    public static final String SUBSCRIBE_OR_CANCEL = "SUBSCRIBE_OR_CANCEL";//取消或订阅
    /**
     * The value is "Update_friends" in mixed case, unlike UPDATE_REQUEST_FRIENDS below.
     */
    public static final String UPDATE_FRIENDS = "Update_friends";//更新朋友列表
    public static final String UPDATE_REQUEST_FRIENDS = "UPDATE_REQUEST_FRIENDS";//更新朋友申请列表
    public static final String REFRESHDATA = "refreshData";//列表刷新data
    public static final String PRIZEDATA = "PRIZEDATA";//领取成功后刷新
    public static final String COLLECT_OR_CANCEL = "COLLECT_OR_CANCEL";//收藏或取消收藏
    public static final String COMMENTS_NUM = "comments";//选中评论数

    public static final String SEND_FRIENDS = "SEND_FRIENDS";//添加朋友，发送朋友数量数据刷新


    //推送
    public static final String STORIES_RECOMMEND = "STORIES_RECOMMEND";
    public static final String STORIES_NO_INTEREST = "STORIES_NO_INTEREST";
    public static final String STORIES_NOT_LOOK_PEOPLE = "STORIES_NOT_LOOK_PEOPLE";
    public static final String STORIES_DELETE = "STORIES_DELETE";
    public static final String GUIDE_RADIO = "GUIDE_RADIO";
    //审批
    public static final String AUDIT_PASS = "AUDIT_PASS";
    public static final String AUDIT_REFUSE = "AUDIT_REFUSE";
    public static final String AUDIT_RECALL = "AUDIT_RECALL";
    //交易
    public static final String PAY_COMPLETE = "pay_complete";
    public static final String PAY_FAILURE = "PAY_FAILURE";
    //鱼圈
    public static final String FISH_CIRCLE_MSG = "fish_circle";
    /**
     * This key has the same Chinese note as the next one, but the two values differ
     * ("updata_chat_num" and "updata_chat_num_home"), so they are separate events.
     */
    public static final String UPDATA_CHAT_NUM = "updata_chat_num";//信息页未读
    public static final String UPDATA_CHAT_NUM_HOME = "updata_chat_num_home";//信息页未读
    //信息
    public static final String UPDATA_CHAT_CS = "updata_chat_cs";//信息页未读
    public static final String SWITCH_CS = "switch_cs";//信息页刷新
    /**
     * It shares its note with SWITCH_CS, yet it is a distinct key, "del_chat".
     */
    public static final String DEL_CHAT = "del_chat";//信息页刷新
    public static final String READ_FISH_CIRCLE_MSG = "read_fish_circle_msg";//鱼圈信息已读
    //数据清除、断开
    public static final String CLEAR_CHAT_CATCH = "clear_chat_catch";//清除聊天页的缓存
    public static final String DELETE_FRIEND_STORY = "delete_friend_story";//删除好友投稿消息

    //socket连接
    public static final String SOCKET_START = "socket_start";
    public static final String SOCKET_SUCCESS = "socket_success";
    public static final String SOCKET_ABNORMAL = "socket_abnormal";
    public static final String SOCKET_CLOSE = "socket_close";

    public static final String REFRESH_STORIES_REVIEW = "REFRESH_STORIES_REVIEW";
    public static final String SEND_REVIEW = "SEND_REVIEW";
    public static final String SEND_STORIES = "SEND_STORIES";

    //单位设置
    public static final String UNIT_SET = "UnitSet";

    //设备指置详情
    public static final String CLOSE_EquipageMain = "CLOSE_EquipageMain";

    //优惠卷
    public static final String COUPON_KEY = "COUPON_KEY";
    public static final String SHOP_COUPON_KEY = "SHOP_COUPON_KEY";

    //支付
    public static final String PAY_KEY = "PAY_KEY";

    public static final String POMELOCLIENT_ERROR = "POMELOCLIENT_ERROR";//串聊接连失败刷新聊天

    public static final String REFRESH_HOME_STORIES = "REFRESH_HOME_STORIES";

    public static final String NOTIFY_PAGER_ADAPTER = "NOTIFY_PAGER_ADAPTER";

    public static final String REFRESH_CHANNEL = "REFRESH_CHANNEL";

    public static final String REFRESH_HOME_COLUMN = "REFRESH_HOME_COLUMN";

    public static final String ACTIVE_USER = "ACTIVE_USER";

    /**
     * This is separate from UPDATA_TOPIC_STATE, whose value is the dotted "update.topic.state".
     */
    public static final String UPDATA_TOPIC = "updata_Topic";
    public static final String UPDATA_FishFieldDetail = "UPDATA_FishFieldDetail";
    /**
     * This value and the next drop the UPDATA prefix and are camelCase.
     */
    public static final String UPDATA_AREAHOMEHASC = "AreaHomeHasc";
    public static final String UPDATA_SUBSCRIBE_USERSACTIONS = "subscribeUsersActions";

    public static final String UPDATA_LUCKYDRAW = "updata_luckyDraw";
    public static final String UPDATA_GETGIFT = "updata_getGift";
    public static final String UPDATA_ACTIVITY_GETGIFT = "updata_activity_getGift";
    public static final String UPDATA_TOPIC_STATE = "update.topic.state";
}
