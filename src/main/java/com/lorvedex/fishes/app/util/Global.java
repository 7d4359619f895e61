/*
 * Holds process-wide static state and constants. init fills in a shared context, storage paths,
 * screen metrics and a main-thread handler. Nested classes group request codes, intent extra keys,
 * JSON keys, table sizes, and database and share names. init must run before CONTEXT, the two app
 * paths, the screen fields or runOnUiThread are used; until then they hold null or zero, and
 * runOnUiThread would throw a NullPointerException. The nested classes carry only static constants
 * and serve as namespaces.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

public class Global {
    
    /**
     * Set by init and kept in a static field, so whatever context is passed there stays referenced
     * for as long as this class is loaded.
     */
    public static Context CONTEXT;

    /**
     * Built by string concatenation as the files directory, a separator and DATABASE_FOLDER; for a
     * files directory of /x/files it is /x/files/databases. Null until init runs.
     */
    public static String APP_DB_PATH;

    /**
     * Same directory as the prefix of APP_DB_PATH, with no trailing separator.
     */
    public static String APP_FILES_PATH;

    /**
     * Not a compile-time constant, so it is computed once when Global is first initialized and
     * does not depend on init.
     */
    public static final String CUT_PATH_TEMP = Environment.getExternalStorageDirectory()
            .getAbsolutePath();

    /**
     * Read from SystemTool in init; both stay 0 until then.
     */
    public static int screenWidth, screenHeight;

    /**
     * Width divided by height as a float, computed in init; for 1080 by 1920 it is 0.5625.
     */
    public static float screenWHRatio;

    /**
     * Mutable selection compared against MAP_GOOGLE and MAP_GAODE; its starting value 0 equals
     * MAP_GAODE.
     */
    public static int MAP_SERVICE = 0;

    /**
     * 分享app字串
     */
    public static final String SHARE_APP_LINK = "https://www.product.example/download/angler";
    /**
     * This prefix and SHAREPOSTSURL both end with a slash, so a path segment can be appended
     * without adding one.
     */
    public static final String SHAREURL = "https://fishes.product.example/h5/taxon/";
    public static final String SHAREPOSTSURL = "https://fishes.company-share.example/h5/post/";
    public static final String PATCH_NAME = "patch";
    public static final String IM_NAME = "im_db";
    public static final String SHARE_APP_LOGO = "http://img.company.example/app_logo.jpg";
    public static final String SHARE_IMAGE_FACEBOOK_INSTAGRAM_TWITTER =
            "http://img.company.example/app_share.jpg";

    public static final String USER_URL = "https://www.company.example/fishes/agreement/";
    public static final String PRIVACY_URL = "https://www.company.example/fishes/privacy/";


    public static final String SHARE_LUCKY_DRAW = "http://img.company.example/share_m20181212.jpg";

    /**
     * Google地图
     */
    public static final int MAP_GOOGLE = 1;
    /**
     * 高德地图
     */
    public static final int MAP_GAODE = 0;

    public static final float GOOGLE_MAP_DEFAULT_ZOOM_LEVEL = 14f;
    public static final float GAODE_MAP_DEFAULT_ZOOM_LEVEL = 13f;

    /**
     * Log tag for the screen metrics that init logs.
     */
    private static final String TAG = "Global";
    /**
     * Last path segment of APP_DB_PATH.
     */
    public static final String DATABASE_FOLDER = "databases";
    public static final String DATABASE_KEY = "YOUR_DATABASE_KEY";
    public static final String DATABASE_KEY_Recognize = "YOUR_RECOGNIZE_DATABASE_KEY";
    public static final String FISHRECOGINE = "RecognizeBase.db";
    public static final String APP_DB_NAME = "RecognizeFishRecord.db";
    public static final String DB_NAME = "angler_db";
    public static final String PUBLIC_DATA_NAME = "public_db";
    
    /**
     * Equal in value to REQUESRCODE.COUNT_20, but the two are separate constants, so changing one
     * leaves the other unchanged.
     */
    public static final int PAGE_COUNT = 20;

    /**
     * Created in init with the no-argument Handler constructor. That constructor binds it to the
     * Looper of the calling thread and throws if that thread has none, so init must be called on
     * the main thread for runOnUiThread to reach the UI.
     */
    private static Handler mHandler;
    /**
     * An inner class used only as a namespace. Its fields are compile-time constants, which Java
     * allows in inner classes, and they are read as Global.REQUESRCODE.NAME without creating any
     * instance. Most are int request codes, but a few are Strings.
     */
    public final class REQUESRCODE {
        /**
         * 7001 群介绍 7002 群加入设置 7003 群主、群委管理 |7004 群二维码加群
         */
        public static final int GROUP_INTRODUCE = 7001;
        public static final int GROUP_JOIN_SET = 7002;
        public static final int GROUP_MEMBER = 7003;
        public static final int JOIN_GROUP = 7004;
        /**
         * 9677 选择朋友 9678 选择群群成员|9679 设置视频播放时长|
         */
        public static final int SEL_FRIENDS = 9677;
        public static final int SEL_GROUP_MEMBER = 9678;
        public static final int VIDEO_PLAYTIME = 9679;
        public static final int SEL_SHARE_FRIENDS = 9680;
        public static final int FOLLOWED_PLAYER = 9691;
        public static final int FOLLOWED_SHOP = 9692;

        /**
         * 9676 设置好友别名
         */
        public static final int SET_FRIENDALIAS = 9676;
        
        /**
         * 9688 设置聊天背景
         */
        public static final int SET_CHATBG = 9688;
        /**
         * 9689 上传视频
         */
        public static final int VIDEOS_UPLOAD = 9689;

        /**
         * 5000 捕鱼方式 5001 钓鱼描述
         */
        public static final int FISHINGMETHOD = 5000;
        public static final int FISHINGDESCRIBEA = 5001;
        public static final int AddVedioSelectCover = 5007;

        // 1001 选择视频录制 1002 选择文本录制 1003 选择图片上传 1004 选择封面上传
        // 1005 编辑图片 1006 编辑封面 1007 上传头像 1008 新闻
        // 1009 视频 1010 订单列表 1011 城市 1012 录制
        // 1013 订单 1014 钓法 1015 钓饵 1016 开钓地点
        // 1017 渔获重量 1018 指定渔种 1019 指定好友 1020 指定店铺
        // 1021 添加地址 1022 指定地址 1030 拍摄 1031 订阅用户
        public static final String VIDEO = "v";
        public static final String TEXT = "t";
        public static final String PIC = "i";
        /**
         * SUBSCRIBE_NEWS_LIST and VIDEO_LIST are Strings holding digits, like the one-letter
         * VIDEO, TEXT and PIC above, so none of them can be passed where an int request code is
         * expected without parsing.
         */
        public static final String SUBSCRIBE_NEWS_LIST = "1008";
        public static final String VIDEO_LIST = "1009";
        public static final int ORDER_LIST = 1010;
        public static final int CITY_RETURN = 1011;
        public static final int RECORD = 1012;
        public static final int ORDER = 1013;
        public static final int FISHFLY_RETURN = 1014;
        public static final int BAIT_RETURN = 1015;
        public static final int SPOTS_RETURN = 1016;
        public static final int WEIGHT_RETURN = 1017;
        public static final int FISH_RETURN = 1018;
        public static final int FRIEND_RETURN = 1019;
        public static final int MERCHANT = 1020;
        public static final int SEL_ADDRESS = 1021;
        public static final int ADDRESS_RETURN = 1022;
        public static final int TAKE_A_PIC = 1030;
        public static final int SUBSCRIBE_USER = 1031;
        /**
         * 100 从相册选照片 50 提交观点 40 领奖
         */
        public static final int COUNT_100 = 100;
        public static final int COUNT_20 = 20;
        public static final int COUNT_50 = 50;
        public static final int COUNT_40 = 40;

        public static final int ACHIEVE = 9690;
        public static final int REQUEST_CODE = 1234;
        
        public static final int ADD_VIDEO = 1001;
        public static final int ADD_TEXT = 1002;
        public static final int ADD_PIC = 1003;
        public static final int ADD_CONVERPIC = 1004;
        public static final int EDIT_PIC_OR_VIDEO = 1005;
        public static final int EDIT_CONVERPIC = 1006;
        public static final int UPLOAD_HEAD = 1007;
        public static final int ADD_LABEL = 1020;
        public static final int PIC_PREVIEW = 1040;
        
    }

    public final class PUBLISH_FLAG {
        /**
         * 发布信息来源
         */
        public static final String INTENTER = "intenter";
        public static final String INTENT_BG = "bg";
    }

    /**
     * Each M-prefixed value is smaller than its plain partner: 5 against 10, 22 against 25, 18
     * against 20. Units are not fixed here; the drawing code decides how the numbers are applied.
     */
    public class TIDES_TABLE {

        /**
         * 间隙
         */
        public static final int PADDING = 10;
        public static final int MPADDING = 5;

        public static final float TITLE_TEXT_SIZE = 25f;
        public static final float CONTENT_TEXT_SIZE = 20f;

        public static final float MTITLE_TEXT_SIZE = 22f;
        public static final float MCONTENT_TEXT_SIZE = 18f;

        /**
         * 分割线宽度
         */
        public static final float LINE_WIDTH = 2f;

        /**
         * 潮汐时刻表 平潮字体大小
         */
        public static final float PTX_TEXT_SIZE = 14f;
    }

    /**
     * Some codes are derived: REQUEST_TICKET = 8009 + 1 = 8010, REQUEST_SERVICE = 8011, SEARCH_LOC
     * = 8012, CHARGE_SERVICE = 8008 + 2014 = 10022 and COMMENT_RECODE = 8008 + 2013 = 10021.
     * Changing REQUEST_LOC_LIST or CAMERA_RESULT shifts those dependents with it. Every value here
     * is below 65536, so each fits in 16 bits.
     */
    public class RequestCode {
        /**
         * 10000 调节参数返回
         */
        public static final int RESULT = 10000;
        public static final int CAMERA_RESULT = 8008;
        /**
         * 位置获取
         */
        public static final int REQUEST_LOC_LIST = 8009;
        /**
         * 服务获取
         */
        public static final int REQUEST_SERVICE = REQUEST_LOC_LIST + 2;
        /**
         * Declared after REQUEST_SERVICE but smaller. Declaration order does not matter here, as
         * both are constant expressions.
         */
        public static final int REQUEST_TICKET = REQUEST_LOC_LIST + 1;
        
        /**
         * Follows REQUEST_SERVICE, so it is 8012, one below CHANGE_LATLON.
         */
        public static final int SEARCH_LOC = REQUEST_SERVICE + 1;
        /**
         * 单程计费
         */
        public static final int CHARGE_SERVICE = CAMERA_RESULT + 2014;
        public static final int COMMENT_RECODE = CAMERA_RESULT + 2013;
        public static final int REQUEST_CHOOSE_SMALLVIDEO = 3005;
        /**
         * 距离单位
         */
        public static final int DISTANCE = 10116;
        /**
         * 钓场深度
         */
        public static final int FISHSPOTDEEP = 10013;
        /**
         * 钓场视野
         */
        public static final int FISHSPOTSIGH = 10014;
        /**
         * 钓场构造
         */
        public static final int FISHSPOTSTRUCT = 10012;
        /**
         * 公里单位
         */
        public static final int PUBLICMILESELECTED = 10003;
        /**
         * 水温单位
         */
        public static final int TEMPERATURESELECTED = 10004;
        /**
         * 风速单位
         */
        public static final int WINDSPEEDELECTED = 10005;
        /**
         * 高度单位
         */
        public static final int SET_HEIGHT = 10006;
        public static final int SET_CURRENTSPEED = 10007;
        /**
         * 大气压
         */
        public static final int SET_AIRPRESSURE = 10008;

        /**
         * 登录
         */
        public static final int LOGIN = 10009;
        /**
         * 个人昵称
         */
        public static final int PERSONALNICKNAME = 10010;
        /**
         * 个人签名
         */
        public static final int PERSONALSIGNATURE = 10011;
        /**
         * 联系电话
         */
        public static final int PERSONALMOBILE = 10016;
        public static final int REQUESTCODE_IMAGE = 10015;
        /***
         * 重新定位
         */
        public static final int CHANGE_LATLON = 8013;

        public static final int FEEDBACKTYPESELECTED = 8014;

        /** 编辑选中返回 **/
        public static final int SELECTED = 10002;
        /** 编辑选中返回 **/
        public static final int SELECTCODE = 10001;
        /** 个人资料 **/
        public static final int PERSONAL_GENDER = 10018;
        public static final int PERSONALAREA = 10019;
        public static final int PERSONALEMAIL = 10020;
        public static final int FISHSPOTQUALITY = 10017;
        
    }

    public class ImageKey {
        public static final int PHOTORESOULT = 3;
        public static final String UPLOAD_USERAVATAR = "upload_avatar";
    }

    /**
     * Keys for intent extras. Sender and receiver must use the same constant, because extras are
     * looked up by exact, case-sensitive string.
     */
    public final class PUBLIC_INTENT_KEY {
        
        public static final String ISSUE = "issue";

        public static final String VEDIO = "vedio";

        public static final String IMAGE = "image";

        public static final String POSITION = "position";

        public static final String MINI = "mini";
        public static final String MARK = "mark";

        public static final String CHAT_TYPE = "chatType";

        public static final String RELATEID = "relateid";

        public static final String TYPE = "type";

        public static final String FLAG = "flag";
        public static final String FLAG2 = "flag2";

        public static final String DATA = "data";

        public static final String PLATTIME = "plattime";

        public static final String CATCHRECORDPLACEID = "catchRecordPlaceId";

        public static final String STATE = "state";

        public static final String LAT = "lat";

        public static final String LON = "lon";
    
        /**
         * 用户名称
         */
        public static final String NAME = "name";

        /**
         * Upper case, while JSON_KEY.RCV_GEOHASH uses lower case, so the two are not
         * interchangeable.
         */
        public static final String GEOHASH = "GEOHASH";

        public static final String REGION_PROVINCE = "province";
        public static final String REGION_CITY = "city";

        public static final String SEARCH_TYPE = "searchType";

        public static final String BOARD_ID = "boardId";
        public static final String THEME_ID = "themeId";

        public static final String USERNO = "userno";

        public static final String INT = "int";

        public static final String FISH_NAME = "fish_name";

        public static final String PRO_DATE = "prodate";
        
        public static final String ACTIVITY_NO = "ACTIVITY_NO";

        public static final String OBJECT = "object";

        public static final String BOOLEAN = "BOOLEAN";

        public static final String STRING = "string";
        public static final String STRING2 = "string2";

        public static final String PROID = "proid";

        public static final String PHOTO = "photo";
        public static final String ORIGINAL_IMG = "original_img";

        /**
         * 支付
         */
        public static final String AMOUNTOFMONEY = "Amountofmoney";

        /**
         * 支付类型
         */
        public static final String PAYTYPE = "paytype";
        /**
         * 商品号
         */
        public static final String MERCHANTNO = "merchantno";
        /**
         * Shares its simple name with REQUESRCODE.MERCHANT, which is an int; qualify with the
         * nested class name when both are used in one file.
         */
        public static final String MERCHANT = "isMerchant";
        /**
         * 店铺号
         */
        public static final String SHOPNO = "ShopNo";

        public static final String ISSHOP = "isshop";

        public static final String OBJECT2 = "object2";

        public static final String ISUSD = "isusd";
        public static final String ISLOCAL = "islocal";
        /**
         * 圈子键值
         */
        public static final String GROUPKEY = "groupkey";

        /**
         * 头像
         */
        public static final String AVATAR = "avatar";
        

        public static final String BILL_NO = "billno";
        public static final String KEY = "key";

        public static final String ISBACK = "isback";

        public static final String SELECTED = "selected";

        public static final String LIST_STRING = "liststring";

        public static final String PAYMENT_SUCCESS = "paymentsuccess";

        public static final String AllAMOUNTOFMONEY = "AllAMOUNTOFMONEY";


        public static final String ADD_GOODS = "ADD_GOODS";
        public static final String CATCHRECORDHASC = "catchrecordHasc";


        public static final String FISH_METHOD_KEY = "FISH_METHOD_KEY";
        public static final String FISH_DESCRIBEA_KEY = "FISH_DESCRIBEA_KEY";

        public static final String FISHLATIN = "fishLatin";

        /**
         * Differs from FISHLATIN only in case (fishlatin against fishLatin), so the two name
         * distinct extras.
         */
        public static final String FISH_LATIN = "fishlatin";

        public static final String INTENT_LEVEL = "level";

        public static final String INTENT_HOUR = "hour";

        public static final String HASC = "hasc";

        public static final String FRIEND_INFO = "FriendInfo";

        public static final String RELEASEVOTE = "ReleaseVote";
        public static final String LOTTERY_NO = "lotteryNo";
        public static final String TARGETUSERNO = "targetUserno";

        public static final String DISTANCE = "distance";
        public static final String URL = "url";
        public static final String TITLE = "title";
        public static final String RADIUS = "radius";
        public static final String SUBSCRIBESHOPCOUNT = "subscribeShopCount";

        public static final String ISEDIT = "isEdit";
        public static final String GOLD_COINS = "gold_coins";
        public static final String AuthorizedLogIn = "AuthorizedLogIn";

        public static final String POS = "pos";

        public static final String GROUP_ID = "GroupId";
        public static final String GROUP_INFO = "GroupInfo";
        public static final String GROUP_MEMBERS = "GroupMembers";

        public static final String BOTTOM_RIGHT = "BOTTOM_RIGHT";
        public static final String TOP_LEFT = "TOP_LEFT";

        public static final String YEAR = "year";

        public static final String GOODSID = "GOODSID";

        public static final String LENGHT = "lenght";

        public static final String vedioMinDuration = "vedioMinDuration";
        public static final String vedioMaxDuration = "vedioMaxDuration";

        public static final String CAMERA_TYPE = "camera_type";

        public static final String RECORDINGTIMEOUT = "recordingTimeout";

        public static final String REQUEST_KEY = "request_key";

        public static final String REQUEST_DATA = "request_data";

        public static final String AT = "AT";

        public static final String ISREGISTER = "isRegister";

        public static final String ADDRESS_KEY = "address_key";

        public static final String ID = "id";

        public static final String LOADSIZE = "loadsize";

        public static final String ANSWER_ID = "AnswerId";

        public static final String MAXSIZE = "maxsize";

        public static final String ADDRESS = "address";

        public static final String PUSH = "push";

        public static final String PRIZE_ID = "prizeId";
    }
    
    /**
     * The only nested class declared static. As all of them hold just static constants, that makes
     * no difference when reading values, though only this one can be instantiated without a Global
     * instance.
     */
    public static final class JSON_KEY{
        public static final String CODE = "code";
        public static final String RET = "ret";
        public static final String NUM = "num";
        /**
         * Same string as PUBLIC_INTENT_KEY.OBJECT, just as JSON_TYPE, JSON_FLAG and RCV_NAME match
         * TYPE, FLAG and NAME there. The classes are separate, so a change to one does not carry
         * over.
         */
        public static final String JSON_OBJECT = "object";
        public static final String JSON_STR = "jsonStr";
        public static final String JSON_STR2 = "jsonStr2";
        public static final String JSON_TYPE = "type";
        public static final String JSON_FLAG = "flag";
        public static final String RCV_NAME = "name";
        public static final String RCV_GEOHASH = "geohash";
    }

    /**
     * Plain mutable statics rather than constants, so any code can change them and every reader
     * shares the value; no synchronization is applied.
     */
    public static int delayMillis = 1000;
    public static int EquipageLimit = 20;

    /**
     * Fills every mutable path, screen and handler field in one pass; call it once, on the main
     * thread, before any of them are read. A second call overwrites them all and replaces the
     * handler, so tasks already posted stay on the old handler's queue.
     */
    public static void init(Context context) {
        // Assigned first because the following lines read it.
        CONTEXT = context;
        mHandler = new Handler();
        // Concatenating a File uses its toString, which is its path as returned by getFilesDir.
        APP_DB_PATH = CONTEXT.getFilesDir() + File.separator + DATABASE_FOLDER;
        APP_FILES_PATH = context.getFilesDir().getAbsolutePath();
        screenWidth = SystemTool.getScreenWidth(CONTEXT);
        screenHeight = SystemTool.getScreenHeight(CONTEXT);
        // The cast forces float division; without it 1080 / 1920 would be the integer 0. A screen
        // height of 0 gives Infinity or NaN rather than an exception.
        screenWHRatio = ((float) screenWidth) / screenHeight;

        Loger.i(TAG, "screenWidth : " + screenWidth);
        Loger.i(TAG, "screenHeight : " + screenHeight);
        Loger.i(TAG, "screenWHRatio : " + screenWHRatio);

    }

    /**
     * Always queues the task, so it runs later on init's thread even when the caller is already on
     * that thread, unlike Activity.runOnUiThread, which runs immediately in that case. Throws
     * NullPointerException if init has not run.
     */
    public static void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }

}
