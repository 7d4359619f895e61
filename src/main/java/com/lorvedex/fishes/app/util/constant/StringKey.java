/*
 * Holds the string keys under which values are stored and looked up: users and shops, stories and
 * reviews, saved channel lists, map state, markers and promotion settings. Interface fields are
 * implicitly public static final. Most values copy their constant name, but several do not, and
 * some pairs share one value, so two differently named constants can address the same entry.
 */
package com.lorvedex.fishes.app.util.constant;

public interface StringKey {
    String ACTION = "ACTION";
    String ADD = "ADD";
    String DELETE = "DELETE";
    String POSITION = "POSITION";
    String TYPE = "TYPE";
    String INDEX = "INDEX";
    String REQUEST_CODE = "REQUEST_CODE";
    String GEOHASH = "GEOHASH";
    String FISH_NAME = "FISH_NAME";
    String FISH_POINT_BEAN = "FISH_POINT_BEAN";
    String FISH_POINT_BEAN_GEOHASH = "FISH_POINT_BEAN_GEOHASH";
    String FISH_POINT_BEAN_USERNO = "FISH_POINT_BEAN_USERNO";
    String FISH_LATIN = "FISH_LATIN";
    /**
     * Lower-case and mixed-case values like this one and storiesid must be used exactly as
     * written, because "DESCRIPTION" would be a different key.
     */
    String Description = "Description";
    String storiesid = "storiesid";

    String MY_CHANNEL_SAVE_KEY = "MY_CHANNEL_SAVE_KEY";//我的频道
    String MY_CHANNEL_LANGUAGE_SAVE_KEY = "MY_CHANNEL_LANGUAGE_SAVE_KEY";//频道语言
    String OTHER_CHANNEL_SAVE_KEY = "OTHER_CHANNEL_SAVE_KEY";//可选频道
    String STORIES_SAVE_KEY_HOME_SUBSCRIBE = "STORIES_SAVE_KEY_HOME_SUBSCRIBE";

    String ALL_GESTURES_ENABLE = "ALL_GESTURES_ENABLE";


    /**
     * Avatar, Nickname, Website and IsRuler use capitalised camelCase values, not upper case.
     */
    String Avatar = "Avatar";
    String Nickname = "Nickname";
    String Website = "Website";
    String IsRuler = "IsRuler";
    String TITLE = "TITLE";
    String INIT_VIDEO_VID = "INIT_VIDEO_VID";
    String PLAY_COUNT = "PLAY_COUNT";//已播放视频数
    String INIT_STORIES_ID = "INIT_STORIES_ID";//初始的条目ID
    String IS_VOTED = "IS_VOTED";//是否投票

    /**
     * This is named OBJECT but its value is "MyInformation", so any code reading this entry must
     * use the constant.
     */
    String OBJECT = "MyInformation";

    String SHOP_NO = "SHOP_NO";
    String USER_NO = "USER_NO";

    String IS_FROM_PERSONAL_PAGE = "IS_FROM_PERSONAL_PAGE";//是否来自于个人界面
    String IS_SHOW_MENU = "IS_SHOW_MENU";//是否显示左侧菜单栏


    String IS_PLAYING = "IS_PLAYING";

    String IMG_PATH = "IMG_PATH";
    String ACTIVITY_NO = "ACTIVITY_NO";
    String IS_NEED_WATERMARK = "IS_NEED_WATERMARK";

    String CTACHES_PAGE_TYPE = "CTACHES_PAGE_TYPE";
    String HOT_TAG = "HOT_TAG";

    /**
     * This is distinct from HASC further down; the array key has its own value, "HASC_ARR".
     */
    String HASC_ARR = "HASC_ARR";
    String PRIZE_ID = "PRIZE_ID";

    String ADDRESS = "ADDRESS";

    String SCROLL_TO_REVIEW = "SCROLL_TO_REVIEW";//滚动到评论区域


    String IS_FRAGMENT_IN_NAVI = "IS_FRAGMENT_IN_NAVI";
    String IS_SHOW_REVIEW = "IS_SHOW_REVIEW";
    String HIGH_LIGHT_REVIEW_ID = "HIGH_LIGHT_REVIEW_ID";

    String USER_OR_SHOP_NO = "USER_OR_SHOP_NO";
    String IS_MYSELF = "IS_MYSELF";
    String IS_FOR_USER_OR_SHOP_ID = "IS_FOR_USER_OR_SHOP_ID";
    String IS_REGISTER = "IS_REGISTER";


    String COUNTRY_CODE = "COUNTRY_CODE";
    String MOBILE = "MOBILE";

    String SELECT_TIME = "SELECT_TIME";
    String SORT_TYPE = "SORT_TYPE";

    String VIEW_COUNT = "VIEW_COUNT";//评论数
    String ZAN_COUNT = "ZAN_COUNT";//点赞数
    String DESCRIBEA = "DESCRIBEA";//投稿的描述信息
    String BAITS = "BAITS";//投稿中包含的鱼饵列表
    String URLS = "URLS";//投稿的音视频信息
    /**
     * The value is lower-case "tags", unlike its upper-case neighbours.
     */
    String tags = "tags";

    String PASSIVE_REVIEW_ID = "PASSIVE_REVIEW_ID";

    String POINT_NAME = "POINT_NAME";
    String POINT_ID = "POINT_ID";

    String HARBOR_ID = "HARBOR_ID";
    /**
     * These five lower-case keys hold the same strings as the MARKER_TYPE_ constants below:
     * harbor, placeIsland, placeLake, shop1 and shop2.
     */
    String harbor = "harbor";
    String placeIsland = "placeIsland";
    String placeLake = "placeLake";
    String shop1 = "shop1";
    String shop2 = "shop2";

    /**
     * MARKER_TYPE_SHOP equals shop1 and MARKER_TYPE_PARK equals shop2, so the marker names map
     * onto those raw keys one to one.
     */
    String MARKER_TYPE_SHOP = "shop1";
    String MARKER_TYPE_PARK = "shop2";
    String MARKER_TYPE_HARBOR = "harbor";
    String MARKER_TYPE_LAKE = "placeLake";
    String MARKER_TYPE_ISLAND = "placeIsland";
    /**
     * This has the same value as StringFinal.MAP_LISTS_TYPE_CATCH_RECORD, so the two compare
     * equal.
     */
    String MARKER_TYPE_CATCH_RECORD = "catchRecord";

    String EMAIL = "EMAIL";
    String GENDER = "GENDER";
    String DATA = "DATA";
    String STATISTICS_BEAN = "STATISTICS_BEAN";
    String STORIES_BEAN = "STORIES_BEAN";
    String STORIES_BEAN_LIST = "STORIES_BEAN_LIST";
    String STORIES_ID_LIST = "STORIES_ID_LIST";
    String SHOP_FANS_STATISTICS_BEAN = "SHOP_FANS_STATISTICS_BEAN";
    String TEXT_TYPE = "TEXT_TYPE";

    /**
     * The promotion keys all share the GENERALIZE_ prefix in both name and value.
     */
    String GENERALIZE_RECEIVER_ID = "GENERALIZE_RECEIVER_ID";
    String GENERALIZE_BUDGET = "GENERALIZE_BUDGET";
    String GENERALIZE_BUDGET_CURRENCY = "GENERALIZE_BUDGET_CURRENCY";
    String GENERALIZE_MIN_PERSON_COUNT = "GENERALIZE_MIN_PERSON_COUNT";
    String GENERALIZE_MAX_PERSON_COUNT = "GENERALIZE_MAX_PERSON_COUNT";
    String GENERALIZE_RECEIVER_NAME = "GENERALIZE_RECEIVER_NAME";
    String GENERALIZE_BUTTON_TEXT = "GENERALIZE_BUTTON_TEXT";

    String HASC = "HASC";

    String MAP_TYPE = "MAP_TYPE";
    String MAP_LAYER_TYPE = "MAP_LAYER_TYPE";
    String MAP_GESTURE = "MAP_GESTURE";
    String MAP_SERVICE = "MAP_SERVICE";
    String MAP_ZOOM = "MAP_ZOOM";
    /**
     * BOTTOM_RIGHT and TOP_LEFT keep upper-case values, while ONLY_ZOOM below is the camelCase
     * "onlyZoom".
     */
    String BOTTOM_RIGHT = "BOTTOM_RIGHT";
    String TOP_LEFT = "TOP_LEFT";
    String ONLY_ZOOM = "onlyZoom";

    String PASSIVE_USER_NO = "PASSIVE_USER_NO";
    String PASSIVE_USER_AVATOR = "PASSIVE_USER_AVATOR";
    String PASSIVE_USER_NAME = "PASSIVE_USER_NAME";
}
