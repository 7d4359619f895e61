/*
 * Holds integer codes grouped by prefix: time selections, edit actions, request codes, button,
 * story, fragment, direction, map layer and point types, message audience, temperature unit, map
 * service and map settings view. Interface fields are implicitly public static final. Values
 * repeat across groups: for example, ACTION_ADD, SELECT_TIME_1, BUTTON_TYPE_RECORD_FISH and
 * MAP_LAYER_SATELLITE are all 1, so a number means something only together with its group.
 */
package com.lorvedex.fishes.app.util.constant;

public interface IntFinal {
    int SELECT_TIME_ALL = 0;
    int SELECT_TIME_1 = 1;
    int SELECT_TIME_2 = 2;
    int SELECT_TIME_3 = 3;
    int SELECT_TIME_4 = 4;
    int SELECT_TIME_5 = 5;
    int SELECT_TIME_6 = 6;
    int SELECT_TIME_7 = 7;
    int SELECT_TIME_8 = 8;
    int SELECT_TIME_9 = 9;
    int SELECT_TIME_10 = 10;
    int SELECT_TIME_11 = 11;
    int SELECT_TIME_12 = 12;

    int ACTION_ADD = 1;
    int ACTION_EDIT = 2;
    int ACTION_DELETE = 3;

    /**
     * The codes 100 and 1001 stay clear of RequestCode's 2000 and 2001, so the two sets never
     * collide.
     */
    int REQUEST_CODE_CROP = 100;

    int REQUEST_CODE_SELECT_TIME = 1001;

    int BUTTON_TYPE_RECORD_FISH = 1;
    int BUTTON_TYPE_EQUIPMENT = 2;
    int BUTTON_TYPE_ANALYSIS = 3;
    int BUTTON_TYPE_SHOP = 4;


    int STORIES_TYPE_ARTICLES = 0;
    int STORIES_TYPE_VIDEO = 1;
    int STORIES_TYPE_IMAGE = 2;
    int STORIES_TYPE_CATCHES = 3;
    int STORIES_TYPE_LONG_VIDEO = 4;
    int STORIES_TYPE_SECOND_HAND = 5;
    int STORIES_TYPE_QUESTION_ANSWER = 6;
    int STORIES_TYPE_ANSWER = 7;
    /**
     * The values jump to 10, and no STORIES_TYPE constant here uses 8 or 9.
     */
    int STORIES_TYPE_MAGAZINE = 10;

    int FRAGMENT_MAIN = 0;
    int FRAGMENT_LEFT = 1;

    /**
     * These start at 11, so they never equal FRAGMENT_MAIN or FRAGMENT_LEFT.
     */
    int FRAGMENT_RECOMMEND = 11;
    int FRAGMENT_SUBCSRIBE = 12;
    int FRAGMENT_NEARBY = 13;
    int FRAGMENT_REGION = 14;
    int FRAGMENT_COLUMN = 15;
    int FRAGMENT_SHORT_VIDEO = 16;
    int FRAGMENT_LONG_VIDEO = 17;
    int FRAGMENT_INTERNATIONAL = 18;
    int FRAGMENT_GODNESS = 19;
    int FRAGMENT_SECOND_HAND = 20;
    int FRAGMENT_CATCH_RECORD = 21;
    int FRAGMENT_QUESTION_ANSWER = 22;
    int FRAGMENT_HOT_TAG = 99;


    /**
     * The directions run clockwise from left, so (d + 2) % 4 gives the opposite side: LEFT 0
     * becomes RIGHT 2 and UP 1 becomes DOWN 3.
     */
    int DIRECTION_LEFT = 0;
    int DIRECTION_UP = 1;
    int DIRECTION_RIGHT = 2;
    int DIRECTION_DOWN = 3;

    int MAP_LAYER_2D = 0;
    int MAP_LAYER_SATELLITE = 1;

    /**
     * The point types run from 0 to 15 without gaps, with MAP_POINT_TYPE_MY at 0.
     */
    int MAP_POINT_TYPE_MY = 0;
    int MAP_POINT_TYPE_CITY = 1;
    int MAP_POINT_TYPE_ISLAND = 2;
    int MAP_POINT_TYPE_LAKE = 3;
    int MAP_POINT_TYPE_HARBOR = 4;
    int MAP_POINT_TYPE_POND = 5;
    int MAP_POINT_TYPE_BROOK = 6;
    int MAP_POINT_TYPE_RIVER = 7;
    int MAP_POINT_TYPE_BEACH = 8;
    int MAP_POINT_TYPE_WHARF = 9;
    int MAP_POINT_TYPE_SEAWALL = 10;
    int MAP_POINT_TYPE_STECK = 11;
    int MAP_POINT_TYPE_REEF = 12;
    int MAP_POINT_TYPE_WRECK = 13;
    int MAP_POINT_TYPE_OIL_WELL = 14;
    int MAP_POINT_TYPE_MONITOR = 15;

    int SEND_ME_MESSAGE_GROUP_ALL = 0;
    int SEND_ME_MESSAGE_GROUP_FANS = 1;
    int SEND_ME_MESSAGE_GROUP_SUBSCRIBE_EACH = 2;
    int SEND_ME_MESSAGE_GROUP_FRIEND = 3;

    int TEMPERATURE_UNIT_C = 0;
    int TEMPERATURE_UNIT_F = 1;

    int MAP_SERVICE_AUTO = 0;
    int MAP_SERVICE_GAODE = 1;
    int MAP_SERVICE_GOOGLE = 2;

    int ADD_REGION_CHANNEL = 1;

    int MAP_SETTING_VIEW_TYPE_WEATHER = 1;
    int MAP_SETTING_VIEW_TYPE_SETTING = 2;
}
