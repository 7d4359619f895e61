package com.lorvedex.fishes.app.util.dateTime;

import java.util.TimeZone;

public class TimeUtil {
    /**
     * Milliseconds in a day.
     */
    public static final long MILLIS_IN_DAY = 24L * 3600 * 1000;

    /**
     * Seconds in a day.
     */
    public static final int SECONDS_IN_DAY = 24 * 3600;
    /**
     * 比较两个时间戳对应的两天是否是一天。
     *
     * @param ts1 第一个时间戳
     * @param ts2 第二个时间戳
     * @return 是否是一天。
     */
    public static boolean isSameDayOfMillis(final long ts1, final long ts2) {
        // The range check rejects pairs 24 hours or more apart before the time zone is looked up.
        long interval = ts1 - ts2;
        return interval < MILLIS_IN_DAY && interval > -1L * MILLIS_IN_DAY && toDay(ts1) == toDay(ts2);
    }
    /**
     * 毫秒时间戳转化为day。
     *
     * @param ts 毫秒时间戳
     * @return day
     */
    private static long toDay(long ts) {
        // Adding the local offset moves day boundaries to local midnight. At +8 h, ts 57600000
        // becomes 86400000, which is day 1.
        return (ts + TimeZone.getDefault().getOffset(ts)) / MILLIS_IN_DAY;
    }

}
