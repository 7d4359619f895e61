/*
 * Turns millisecond durations and timestamps into display text: a day-plus-HH:mm:ss countdown, an
 * "mm : ss" clock, a localized weekday name, and relative "ago" phrases. The relative formatters
 * subtract the input from the current clock time and walk a fixed ladder of thresholds: one
 * minute, 45 minutes, 24 and 48 hours, 30 days and 336 days. They convert the delta with the
 * toSeconds-to-toYears chain, where each step divides the result of the one before. Every label
 * comes from string resources through StringUtils, so the output follows the app's language, and
 * no state is kept between calls.
 */
package com.lorvedex.fishes.app.util.dateTime;

import android.text.SpannableStringBuilder;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.Calendar;
import java.util.Date;

public class RelativeDateFormat {
    /**
     * Millisecond lengths used both to pick the relative-time tier and to split a duration into
     * its parts.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;

    /**
     * Returns the empty string for zero or negative input. Otherwise it always emits the day text,
     * even for 0 days, followed by zero-padded hours, minutes and seconds; for example, 90061000
     * ms gives the day text for 1 followed by 01:01:01.
     */
    public static String getDataStr(long msecond) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (msecond > 0) {
            int day = (int) (msecond / ONE_DAY);
            builder.append(String.format(StringUtils.getString(R.string.Home_TideWeather_NumDay), day));
            // Adds a separator only for the English setting, so other languages join the day text
            // directly to the clock part.
            if (LanguageUtil.getInstance().isEnSetting())
                builder.append(" ");

            int hour = (int) ((msecond % ONE_DAY) / ONE_HOUR);
            // Peels whole days, hours and minutes off the total in turn, so the leftover holds
            // only seconds; any sub-second remainder is dropped by the final division.
            long secondTime = msecond - day * ONE_DAY;
            secondTime = secondTime - hour * ONE_HOUR;
            int minute = (int) (secondTime / ONE_MINUTE);
            secondTime = secondTime - minute * 60 * 1000;
            int second = (int) (secondTime / 1000);

            // Pads single digits with a leading zero; values of 10 or more are written as they
            // are.
            builder.append(hour >= 10 ? hour + "" : "0" + hour);
            builder.append(":");
            builder.append(minute >= 10 ? minute + "" : "0" + minute);
            builder.append(":");
            builder.append(second >= 10 ? second + "" : "0" + second);
            return builder.toString();
        }
        return "";
    }

    /**
     * The (int) cast binds to msecond before the division. Minutes are not wrapped at 60, so
     * 3600000 ms gives "60 : 00", while 125000 ms gives "02 : 05".
     */
    public static String getMMSSStr(long msecond) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        int minute = (int) msecond / 60000;
        long secondTime = msecond - minute * 60 * 1000;
        int second = (int) secondTime / 1000;

        builder.append(minute >= 10 ? minute + "" : "0" + minute);
        builder.append(" : ");
        builder.append(second >= 10 ? second + "" : "0" + second);
        return builder.toString();
    }

    /**
     * 获得周几
     */
    public static String getWeekOfDate(long timestamp) {
        Date dt = new Date(timestamp);
        String[] weekDays = {StringUtils.getString(R.string.Settings_NewShop_Sunday), StringUtils.getString(R.string.Settings_NewShop_Monday),
                StringUtils.getString(R.string.Settings_NewShop_Tuesday),
                StringUtils.getString(R.string.Settings_NewShop_Wednesday), StringUtils.getString(R.string.Settings_NewShop_Thursday),
                StringUtils.getString(R.string.Settings_NewShop_Friday), StringUtils.getString(R.string.Settings_NewShop_Saturday)};
        // Uses the default time zone and locale, so the weekday is the local one for that instant.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
        // indexes the Sunday-first array above.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * A future date gives a negative delta, which lands in the first tier and shows a count of 1.
     * The clamps to 1 also cover a tier's lower edge: at exactly 45 minutes toHours returns 0, so
     * the hour text shows 1.
     */
    public static String format(final Date date) {
        long delta = new Date().getTime() - date.getTime();
        if (delta < 1L * ONE_MINUTE) {// 1分钟内
            long seconds = toSeconds(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMinAgo), seconds <= 0 ? 1 : seconds);
        } else if (delta < 45L * ONE_MINUTE) {// 45分钟内
            long minutes = toMinutes(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMinuteAgo), minutes <= 0 ? 1 : minutes);
        } else if (delta < 24L * ONE_HOUR) {// 24小时内
            long hours = toHours(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumHourAgo), hours <= 0 ? 1 : hours);
        } else if (delta < 48L * ONE_HOUR) {// 48小时内
            // Any delta from 24 up to 48 hours reads as yesterday here, with no check of calendar
            // dates.
            return StringUtils.getString(R.string.Android_New_Yesterday);
        } else if (delta < 30L * ONE_DAY) {// 30天内
            long days = toDays(delta);
            if (days < 7) {// 7天内
                return String.format(StringUtils.getString(R.string.Android_New_NumDayAgo), days <= 0 ? 1 : days);
            }
            // Weeks use whole division, so 20 days gives 2.
            return String.format(StringUtils.getString(R.string.Android_New_NumWeekAgo), days / 7);
        } else if (delta < 336L * ONE_DAY) {// 336天内
            // Months are 30-day blocks, so 200 days gives 6.
            long months = toMonths(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMonAgo), months <= 0 ? 1 : months);
        }
        // Years are 12 of those months, or 360 days, so a delta from 336 to 359 days gives 0,
        // which is shown as 1.
        long years = toYears(delta);
        return String.format(StringUtils.getString(R.string.Android_New_NumYearAgo), years <= 0 ? 1 : years);
    }

    /**
     * Follows the same ladder as format(Date) but takes a raw timestamp and adds a calendar check
     * in the 24 to 48 hour tier.
     */
    public static String format(final long timestamp) {
        long delta = new Date().getTime() - timestamp;
        if (delta < 1L * ONE_MINUTE) {// 1分钟内
            long seconds = toSeconds(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMinAgo), seconds <= 0 ? 1 : seconds);
        } else if (delta < 45L * ONE_MINUTE) {// 45分钟内
            long minutes = toMinutes(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMinuteAgo), minutes <= 0 ? 1 : minutes);
        } else if (delta < 24L * ONE_HOUR) {// 24小时内
            long hours = toHours(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumHourAgo), hours <= 0 ? 1 : hours);
        } else if (delta < 48L * ONE_HOUR) {// 48小时内
            // Chooses yesterday only when DateUtils' date string for the timestamp, advanced one
            // day, equals its string for today. Otherwise toDays of any delta in this tier is 1,
            // so the one-day-ago text is shown.
            String today = DateUtils.getDate();
            String tomorrow = DateUtils.nDaysAfterOneDateString(DateUtils.dateLongToStr(timestamp), 1);
            if (today.equals(tomorrow))
                return StringUtils.getString(R.string.Android_New_Yesterday);
            else {
                long days = toDays(delta);
                return String.format(StringUtils.getString(R.string.Android_New_NumDayAgo), days <= 0 ? 1 : days);
            }
        } else if (delta < 30L * ONE_DAY) {// 30天内
            long days = toDays(delta);
            if (days < 7) {// 7天内
                return String.format(StringUtils.getString(R.string.Android_New_NumDayAgo), days <= 0 ? 1 : days);
            }
            return String.format(StringUtils.getString(R.string.Android_New_NumWeekAgo), days / 7);
        } else if (delta < 336L * ONE_DAY) {// 336天内
            long months = toMonths(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMonAgo), months <= 0 ? 1 : months);
        }
        long years = toYears(delta);
        return String.format(StringUtils.getString(R.string.Android_New_NumYearAgo), years <= 0 ? 1 : years);
    }

    /**
     * Uses the same ladder and calendar check as format(long), but with the weather update-time
     * strings.
     */
    public static String formatUpdateTime(final long timestamp) {
        long delta = new Date().getTime() - timestamp;
        if (delta < 1L * ONE_MINUTE) {// 1分钟内
            long seconds = toSeconds(delta);
            return String.format(StringUtils.getString(R.string.Weather_Details_UpdateSecond), seconds <= 0 ? 1 : seconds);
        } else if (delta < 45L * ONE_MINUTE) {// 45分钟内
            long minutes = toMinutes(delta);
            return String.format(StringUtils.getString(R.string.Weather_Details_UpdateMinute), minutes <= 0 ? 1 : minutes);
        } else if (delta < 24L * ONE_HOUR) {// 24小时内
            long hours = toHours(delta);
            return String.format(StringUtils.getString(R.string.Weather_Details_UpdateHour), hours <= 0 ? 1 : hours);
        } else if (delta < 48L * ONE_HOUR) {// 48小时内
            String today = DateUtils.getDate();
            String tomorrow = DateUtils.nDaysAfterOneDateString(DateUtils.dateLongToStr(timestamp), 1);
            if (today.equals(tomorrow))
                return StringUtils.getString(R.string.Weather_Details_UpdateYesterday);
            else {
                long days = toDays(delta);
                return String.format(StringUtils.getString(R.string.Weather_Details_UpdateDay), days <= 0 ? 1 : days);
            }
        } else if (delta < 30L * ONE_DAY) {// 30天内
            long days = toDays(delta);
            if (days < 7) {// 7天内
                return String.format(StringUtils.getString(R.string.Weather_Details_UpdateDay), days <= 0 ? 1 : days);
            }
            return String.format(StringUtils.getString(R.string.Weather_Details_UpdateWeek), days / 7);
        } else if (delta < 336L * ONE_DAY) {// 336天内
            long months = toMonths(delta);
            return String.format(StringUtils.getString(R.string.Weather_Details_UpdateMonth), months <= 0 ? 1 : months);
        }
        long years = toYears(delta);
        return String.format(StringUtils.getString(R.string.Weather_Details_UpdateYear), years <= 0 ? 1 : years);
    }

    /**
     * Multiplies the argument by 86400000, the milliseconds in a day, so 2 returns 172800000.
     */
    public static long toTime(long year) {
        return year * 24 * 60 * 60 * 1000;
    }

    /**
     * Each converter truncates at every step through integer division, and negative inputs
     * truncate toward zero.
     */
    public static long toSeconds(long date) {
        return date / 1000L;
    }

    public static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    public static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    public static long toDays(long date) {
        return toHours(date) / 24L;
    }

    /**
     * Treats a month as 30 days, which makes toYears count 360-day years.
     */
    public static long toMonths(long date) {
        return toDays(date) / 30L;

    }

    public static long toYears(long date) {
        return toMonths(date) / 12L;
    }

    /**
     * Uses the same tiers as format(Date) for a raw timestamp, with yesterday chosen by elapsed
     * time alone.
     */
    public static String format2(final long timestamp) {
        long delta = new Date().getTime() - timestamp;
        if (delta < 1L * ONE_MINUTE) {// 1分钟内
            long seconds = toSeconds(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMinAgo), seconds <= 0 ? 1 : seconds);
        } else if (delta < 45L * ONE_MINUTE) {// 45分钟内
            long minutes = toMinutes(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMinuteAgo), minutes <= 0 ? 1 : minutes);
        } else if (delta < 24L * ONE_HOUR) {// 24小时内
            long hours = toHours(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumHourAgo), hours <= 0 ? 1 : hours);
        } else if (delta < 48L * ONE_HOUR) {// 48小时内
            return StringUtils.getString(R.string.Android_New_Yesterday);
        } else if (delta < 30L * ONE_DAY) {// 30天内
            long days = toDays(delta);
            if (days < 7) {// 7天内
                return String.format(StringUtils.getString(R.string.Android_New_NumDayAgo), days <= 0 ? 1 : days);
            }
            return String.format(StringUtils.getString(R.string.Android_New_NumWeekAgo), days / 7);
        } else if (delta < 336L * ONE_DAY) {// 336天内
            long months = toMonths(delta);
            return String.format(StringUtils.getString(R.string.Android_New_NumMonAgo), months <= 0 ? 1 : months);
        }
        toYears(delta);
        // Beyond 336 days the count shown is always the constant 1, whatever the delta.
        return String.format(StringUtils.getString(R.string.Android_New_NumYearAgo), 1);
    }


}
