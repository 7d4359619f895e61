/*
 * Converts epoch-millisecond timestamps and "yyyy-MM-dd" strings into display text in many fixed
 * patterns, and measures day, month and hour gaps against the system clock. Static formatters are
 * shared across the class, while instance methods, reached through getInstance(), use those
 * statics plus two per-instance formatters and a ThreadLocal one. Every static helper except
 * formatDatetoStringFormat2(String) catches any exception and returns an empty string. Several
 * instance methods log a parse failure and go on with null, zero, the current time or a sentinel.
 * The relative-time methods pick between a minutes count, an HH:mm time, a resource string and a
 * full date by comparing local calendar days of the timestamp and now.
 */
package com.lorvedex.fishes.app.util.dateTime;

import android.content.Context;
import android.util.Log;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.Utility;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class UtilityDateTime {
    /**
     * Log tag for the instance methods; isNewsday and showTime pass the same text as a literal
     * instead.
     */
    public final String tag = "UtilityDateTime";

    /**
     * Null until the first getInstance() call creates it; later calls return that same object.
     */
    static UtilityDateTime instance;

    /**
     * Shared by most parsing methods in the class, including getQuot, compareDate, StringToDate,
     * isValidDate, getDaySub, getMonth and getStrToCalendar. The fixed Locale.ENGLISH keeps its
     * symbols independent of the device locale, unlike the formatters below, which take the
     * default locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Each formatter below is built once at class load, uses the default time zone, and is reused
     * by every method that names it; the number suffixes do not follow the order of the fields.
     */
    private static final SimpleDateFormat dateFormaterTimer = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormaterTimer1 = new SimpleDateFormat(
            "yyyy-MM-dd");
    private static final SimpleDateFormat dateFormaterTimer3 = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm");
    private static final SimpleDateFormat dateFormaterTimer4 = new SimpleDateFormat(
            "dd/MM/yyyy HH:mm");
    private static final SimpleDateFormat dateFormaterTimer5 = new SimpleDateFormat(
            "yyyy年MM月dd日 HH:mm");
    private static final SimpleDateFormat dateFormaterTimer2 = new SimpleDateFormat(
            "HH:mm");
    private static final SimpleDateFormat dateFormaterTimer7 = new SimpleDateFormat(
            "yyyy/MM/dd");
    private static final SimpleDateFormat dateFormaterTimer8 = new SimpleDateFormat(
            "yyyy.MM.dd HH:mm");
    private static final SimpleDateFormat dateFormaterTimer9 = new SimpleDateFormat(
            "MM.dd");
    private static final SimpleDateFormat dateFormaterTimer6 = new SimpleDateFormat(
            "yyyy年MM月");
    private static final SimpleDateFormat dateFormaterTimer10 = new SimpleDateFormat(
            "yyyy年MM月dd日");
    private static final SimpleDateFormat dateFormaterTimer11 = new SimpleDateFormat(
            "MM-dd HH:mm");
    private static final SimpleDateFormat dateFormaterTimer12 = new SimpleDateFormat(
            "MM/dd");
    private static final SimpleDateFormat dateFormaterTimer13 = new SimpleDateFormat(
            "HH时mm分");
    private static final SimpleDateFormat dateFormaterTimerHH = new SimpleDateFormat(
            "HH");
    private static final SimpleDateFormat month_zh = new SimpleDateFormat(
            "MM月");
    private static final SimpleDateFormat day = new SimpleDateFormat(
            "dd");
    private static final SimpleDateFormat dateFormaterTimer14 = new SimpleDateFormat(
            "MM/yyyy");
    private static final SimpleDateFormat dateFormaterTimer15 = new SimpleDateFormat(
            "yyyy.MM.dd");

    /**
     * Per-instance formatter read only by getTimeDate.
     */
    private SimpleDateFormat dateFormat2 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Public and per instance; timestampToDateTime uses it, as does the other-year branch of
     * timestampToDateTime2.
     */
    public SimpleDateFormat timestampFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    /**
     * Each thread gets its own yyyy-MM-dd formatter; isOfficeNewsday and isNewsday use it to test
     * whether now and the timestamp fall on the same local calendar day.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    public static UtilityDateTime getInstance() {
        if (instance == null) {
            instance = new UtilityDateTime();
        }
        return instance;
    }

    /**
     * The string must hold epoch milliseconds in decimal; a null or non-numeric value makes
     * Long.parseLong throw, and the catch turns that into "".
     */
    public static String formatDatetoString(String time) {
        try {
            return dateFormaterTimer1.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * DateFormat.format(Object) accepts the autoboxed Long as a Number of milliseconds, so no Date
     * is built here.
     */
    public static String formatDatetoString0(long time) {
        try {
            return dateFormaterTimer.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoString(long time) {
        try {
            return dateFormaterTimer1.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same fields as formatDatetoString(long), but through dateFormat, so the output uses English
     * locale symbols.
     */
    public static String timestampToDate(long time) {
        try {
            return dateFormat.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    public static String timestampToDate1(long time) {
        try {
            return dateFormaterTimer10.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    public static String timestampToTime1(long time) {
        try {
            return dateFormaterTimer13.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    public static String timestampToMMYYYY(long time) {
        try {
            return dateFormaterTimer14.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Like the other String overloads, this parses milliseconds first and returns "" for any text
     * Long.parseLong rejects.
     */
    public static String formatDatetoStringFormat7(String time) {
        try {
            return dateFormaterTimer7.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoStringFormat8(String time) {
        try {
            return dateFormaterTimer8.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Long.valueOf runs outside any try, so a non-numeric createTime throws NumberFormatException
     * to the caller instead of yielding "".
     */
    public static String formatDatetoStringFormat2(String createTime) {
        long time = Long.valueOf(createTime);
        return formatDatetoStringFormat2(time);
    }

    public static String formatDatetoStringFormat2(long time) {
        try {
            return dateFormaterTimer2.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoStringFormat9(String time) {
        try {
            return dateFormaterTimer9.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoStringFormat10(String time) {
        try {
            return dateFormaterTimer10.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoStringFormat11(String time) {
        try {
            return dateFormaterTimer11.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoStringFormat12(String time) {
        try {
            return dateFormaterTimer12.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDatetoStringFormat15(long time) {
        try {
            return dateFormaterTimer15.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    private static String newDate1;

    private static String newDate;

    public static String formatDatetoStringFormat3(long time) {
        try {
            return dateFormaterTimer3.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Two-digit day of month; the fifth gives "05".
     */
    public static String day(String time) {
        try {
            String s = day.format(new Date(Long.parseLong(time)));
            return s;
        } catch (Exception e) {
            return "";
        }
    }

    public static String month_zh(String time) {
        try {
            String s = month_zh.format(new Date(Long.parseLong(time)));
            return s;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * No catch here, unlike the static helpers; the pattern gives minutes but no seconds.
     */
    public String timestampToDateTime(long time) {
        return timestampFormat.format(new Date(time));
    }

    /**
     * Chooses one of four outputs: the Android_New_Yesterday string plus HH:mm, a bare HH:mm for
     * today, MM-dd HH:mm for another day of the current year, or the full timestampFormat text for
     * another year. The deprecated Date getters read fields in the default zone, and getYear is
     * offset by 1900, which does not matter since it is only compared.
     */
    public String timestampToDateTime2(long time) {
        Date today = new Date(time);
        Date oldTime = new Date(System.currentTimeMillis());
        // Compares year, month and day of month in the default zone. The yesterday label is first
        // checked against the previous calendar day, so it also holds across month and year ends.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (dateFormaterTimer1.format(today).equals(dateFormaterTimer1.format(yesterday.getTime()))) {
            return Global.CONTEXT.getString(R.string.Android_New_Yesterday) + " " + dateFormaterTimer2.format(today);
        }
        if (today.getYear() == oldTime.getYear()) {
            if (today.getMonth() == oldTime.getMonth()) {
                if (today.getDate() == oldTime.getDate()) {
                    return dateFormaterTimer2.format(today);
                } else {

                    if (oldTime.getDate() - today.getDate() == 1) {
                        return Global.CONTEXT.getString(R.string.Android_New_Yesterday) + " " + dateFormaterTimer2.format(today);
                    }
                }
            }
            // Reached both for another month of this year and for another day of this month that
            // is not the previous day.
            return dateFormaterTimer11.format(today);
        } else {
            return timestampFormat.format(today);
        }
    }

    /**
     * basicDate must match yyyy-MM-dd; field 5 passed to add is Calendar.DATE, so n days are added
     * with month and year carry, and negative n goes back. A month's last day plus 1 gives the
     * first of the next month.
     */
    public String nDaysAfterOneDateString(String basicDate, int n) {
        Date date = null;
        try {
            date = dateFormat.parse(basicDate);
        } catch (Exception e) {
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(5, n);
        gc.set(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH),
                gc.get(Calendar.DATE));
        return simpleDateFormat.format(gc.getTime());

    }

    /**
     * Same day arithmetic as nDaysAfterOneDateString, but returns epoch milliseconds; because
     * dateFormat parses to midnight in the default zone, the result is that local midnight.
     */
    public long nDaysAfterOneDateTime(String basicDate, int n) {
        Date date = null;
        try {
            date = dateFormat.parse(basicDate);
        } catch (Exception e) {
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(5, n);
        gc.set(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH),
                gc.get(Calendar.DATE));
        return gc.getTime().getTime();

    }

    public String timestampToDateMonth(long time) {
        return dateFormaterTimer6.format(new Date(time));
    }

    public String timestampToDateHH(long time) {
        return dateFormaterTimerHH.format(new Date(time));
    }

    /**
     * The caller supplies the pattern; the source formatter is used as given, with its own zone
     * and locale.
     */
    public String timestampToDate(long time, SimpleDateFormat source) {
        return source.format(new Date(time));
    }

    /**
     * Returns time minus today in days. Both strings parse to local midnight, and the millisecond
     * gap is divided down with integer division, which truncates toward zero. A parse failure is
     * printed and leaves 0.
     */
    public int getQuot(String time) {
        String date = getDate();
        int quot = 0;
        SimpleDateFormat simpleDateFormat = UtilityDateTime.dateFormat;
        try {
            Date date1 = simpleDateFormat.parse(time);
            Date date2 = simpleDateFormat.parse(date);
            long quot1 = date1.getTime() - date2.getTime();
            quot1 = quot1 / 1000 / 60 / 60 / 24;
            quot = (int) quot1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return quot;
    }

    /**
     * 比较日期大小
     */
    public boolean compareDate(String start, String end) {
        Log.i(tag, "start:" + start + "  end:" + end);
        SimpleDateFormat simpleDateFormat = UtilityDateTime.dateFormat;
        try {
            Date s = simpleDateFormat.parse(start);
            Date e = simpleDateFormat.parse(end);

            if (e.getTime() >= s.getTime()) {
                Log.i(tag, "true");
                return true;
            } else if (e.getTime() == s.getTime()) {
                Log.i(tag, "false");
                return false;
            } else {

                Log.i(tag, "false");
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i(tag, "false");
        return false;
    }

    /**
     * Today's date in yyyy-MM-dd, which getQuot uses as the value subtracted.
     */
    public String getDate() {
        Date date = new Date();
        String date1 = dateFormat.format(date);
        return date1;
    }

    public String getTimeDate() {
        Date date = new Date();
        return dateFormat2.format(date);
    }


    /**
     * Returns null when time does not parse, so callers must check before use.
     */
    public Date StringToDate(String time) {
        SimpleDateFormat simpleDateFormat = UtilityDateTime.dateFormat;
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * SimpleDateFormat is lenient by default and parse(String) need not consume the whole string,
     * so a month of 13 rolls into the next year and trailing text after a valid date is ignored;
     * both still return true.
     */
    public boolean isValidDate(String str) {
        SimpleDateFormat simpleDateFormat = UtilityDateTime.dateFormat;
        try {
            simpleDateFormat.parse(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The reference point is the last millisecond of today (23:59:59.999 via getMaximum), and
     * distance is measured back from it. Anything within 86,400,000 ms of it, which covers all of
     * today and any future time, gives General_Date_Today. Below 604,800,000 ms gives
     * fish_a_day_before, and older times give General_Date_OneWeekBefore. A time at noon yesterday
     * is about 36 hours back, so it gets the second string.
     */
    public String getTimeDistance(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, cal.getMaximum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMaximum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMaximum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMaximum(Calendar.MILLISECOND));
        long today = cal.getTimeInMillis();
        long distance = today - time;
        if (distance < 86400000) {
            return Global.CONTEXT.getResources().getString(
                    R.string.General_Date_Today);
        } else if (distance < 86400000 * 7) {
            return Global.CONTEXT.getResources().getString(
                    R.string.fish_a_day_before);
        } else {
            return Global.CONTEXT.getResources().getString(
                    R.string.General_Date_OneWeekBefore);
        }

    }

    /**
     * Cuts the timestamp down to its local day string, so the time of day plays no part in the
     * count.
     */
    public long getDaySub(long time) {
        String date1 = dateFormat.format(new Date(time));
        return getDaySub(date1);
    }

    /**
     * 计算时间差
     */
    public long getDaySub(String time) {
        // Today is time2, so a string for yesterday gives -1 and one for tomorrow gives 1.
        String date1 = dateFormat.format(new Date());
        return getDaySub(time, date1);
    }

    /**
     * 计算时间差
     */
    public long getDaySub(String time1, String time2) {
        // -1000 is returned when either string fails to parse as yyyy-MM-dd. Otherwise the value
        // is time1 minus time2 in whole days, rounded so a daylight-saving hour drops no day.
        long quot = -1000;
        try {
            SimpleDateFormat sdf = UtilityDateTime.dateFormat;
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            quot = date1.getTime() - date2.getTime();
            // Worked number: a 23-hour local day is 82,800,000 ms, and 82,800,000 / 86,400,000 =
            // 0.958, which rounds to 1.
            quot = Math.round((double) quot / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.i(tag, "day:" + quot);
        return quot;
    }

    // 获取double表示的时间例如19.5--19h30min
    public String doubleToHour(double time) {
        int hour = 0;
        int min = 0;
        hour = (int) Math.floor(time);
        min = BigDecimal.valueOf(time).subtract(BigDecimal.valueOf(hour))
                .multiply(BigDecimal.valueOf(60)).intValue();

        String str = "";
        if (hour < 10) {
            str = "0" + hour;
        } else {
            str = hour + "";
        }

        str += ":";

        if (min < 10) {
            str = str + "0" + min;
        } else {
            str = str + min + "";
        }

        return str;
    }

    /**
     * Both a negative input and anything that truncates to 00:00 become "----"; 0.01 hours is 0.6
     * minutes, which truncates to 0.
     */
    public String doubleToHourNoNegative(double time) {
        String str = doubleToHour(time);
        int index1 = str.indexOf("-");
        if (index1 != -1) {
            str = "----";
        }
        if (str.equals("00:00")) {
            str = "----";
        }
        return str;
    }

    // 获取double表示的时间例如19.5--19h30min
    public int doubleToMinute(double time) {
        int hour = 0;
        int min = 0;
        hour = (int) Math.floor(time);
        time = time - hour;
        min = (int) (time * 60);
        min = hour * 60 + min;
        return min;
    }

    // 将分钟数转换为HH:mm格式
    public String minuteToHour(int time) {
        String str = "";
        str = (int) Math.floor(time / 60) + "";
        if (str.length() < 2) {
            str = "0" + str;
        }

        String min = "" + time % 60;
        if (min.length() < 2) {
            min = "0" + min;
        }
        str = str + ":" + min;
        return str;
    }

    // 得到给定的年、月总天数
    public int getMonthDays(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        return days;
    }

    // 得到今天是星期几(1~7)
    public int getToday() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK);
        if (day != 1) {
            day = day - 1;
        } else {
            day = 7;
        }
        return day;
    }

    /**
     * Returns start minus end in whole months, ignoring the day. If start is in month index 2 of
     * the year after end's month index 10, the result is 12 * 1 + 2 - 10 = 4. A failed parse
     * leaves c at its previous time, which is now for start and start's date for end.
     */
    public int getMonth(String start, String end) {
        int m = 0;
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(dateFormat.parse(start));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year1 = c.get(Calendar.YEAR);
        int month1 = c.get(Calendar.MONTH);

        try {
            c.setTime(dateFormat.parse(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year2 = c.get(Calendar.YEAR);
        int month2 = c.get(Calendar.MONTH);
        if (year1 == year2) {
            m = month1 - month2;
        } else {
            // The equal-year branch above gives the same value as this formula with year = 0.
            int year = year1 - year2;
            m = 12 * year + month1 - month2;
        }
        return m;
    }

    /**
     * data needs at least two dash-separated numeric parts. Only a sum of exactly 13 or 0 wraps
     * the year, so it handles one-month steps. The month is written without padding: month 12 plus
     * 1 gives the next year and month "1".
     */
    public String ReturnMoun(String data, int i) {
        Log.i(tag, "data=====" + data);
        String str = "";
        String[] da = data.split("-");
        int year = Integer.parseInt(da[0]);
        int month = Integer.parseInt(da[1]) + i;
        if (month == 13) {
            year += 1;
            month = 1;
        } else {
            if (month == 0) {
                year -= 1;
                month = 12;
            }
        }
        str = year + "-" + month;
        return str;
    }

    /**
     * Joins the second and third dash parts; "yyyy-MM-dd" text gives "MM-dd", and fewer than three
     * parts throws ArrayIndexOutOfBoundsException.
     */
    public String getMonthDay(String data) {
        String s = "";
        String[] da = data.split("-");
        s = da[1] + "-" + da[2];

        return s;
    }

    // 获取时区
    public int getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        Date date = new Date();
        long time = date.getTime();

        int offset = timeZone.getOffset(time);
        offset = offset / 1000;
        offset = offset / 60;
        offset = offset / 60;
        Log.i(tag, "mTimeZone:" + offset);
        return offset;
    }

    /**
     * On a parse failure date keeps its initial value, so the calendar holds the current time.
     */
    public Calendar getStrToCalendar(String strDate) {
        Date date = new Date();
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Uses the longer output, which keeps the HH:mm part after the Android_New_Yesterday string.
     */
    public String isOfficeNewsday(long updateTime, Context context) {
        return isOfficeNewsday(updateTime, true, context);
    }

    /**
     * 根据时间判断求时间差
     */
    public String isOfficeNewsday(long updateTime, boolean is48,
                                  Context context) {
        // The context is read only in the day == 1 branch; Global.CONTEXT stands in when none is
        // passed.
        if (context == null) {
            context = Global.CONTEXT;
        }
        Date today = new Date();
        // These elapsed figures use 30-day months and 360-day years and feed only the log line
        // below.
        long jmTime = (today.getTime() - updateTime) / 1000;
        Log.i(tag, "today = " + today.getTime() + "   oldTime = " + updateTime);
        long year1 = jmTime / (86400 * 30 * 12);
        long mounth1 = jmTime / (86400 * 30);
        long day1 = jmTime / (86400);
        long hour = (jmTime % (86400)) / 3600;
        long min = (jmTime % 3600) / 60;
        long second = (jmTime % 60) / 60;

        Log.i(tag, "" + year1 + "-year" + mounth1 + "-mounth"
                + day1 + "-天" + hour + "-小时" + min + "-分" + second + "-秒");

        Calendar now = Calendar.getInstance();

        // Same local day: hh is whole hours elapsed. Under one hour, the minutes count is clamped
        // to at least 1 and followed by the Android_New_NumMinuteAgo text, with "&#160;" (an HTML
        // non-breaking space entity) filling its placeholder. So 10 seconds ago still shows 1. An
        // hour or more shows HH:mm.
        if (dateFormater2.get().format(now.getTime()).equals(
                dateFormater2.get().format(updateTime))) {
            int hh = (int) ((now.getTimeInMillis() - updateTime) / (1000 * 60 * 60));
            if (hh == 0) {
                String str_inner = String.format(StringUtils.getString(R.string.Android_New_NumMinuteAgo), "&#160;");
                return Math.max(((now.getTimeInMillis() - updateTime) / (1000 * 60)), 1) + str_inner;
            } else {
                String str = dateFormaterTimer2.format(updateTime);
                return str;
            }
        } else {
            // The day index here is epoch millis plus the default zone's offset, divided by a fixed
            // 86,400,000, so it counts local days. This branch runs only when the local yyyy-MM-dd
            // strings differ. A result of 0 is therefore not expected here.
            TimeZone zone = TimeZone.getDefault();
            long dd = (updateTime + zone.getOffset(updateTime)) / (1000 * 60 * 60 * 24);
            int day = (int) ((now.getTimeInMillis() + zone.getOffset(now.getTimeInMillis()))
                    / (1000 * 60 * 60 * 24) - dd);
            // With an offset of +8 hours, 28,800,000 ms is added to both instants before dividing,
            // so day boundaries fall at local midnight.
            if (day == 0) {
                int hh = (int) ((now.getTimeInMillis() - updateTime) / (1000 * 60 * 60));
                if (hh == 0) {
                    String str_inner = String.format(StringUtils.getString(R.string.Android_New_NumMinuteAgo), "&#160;");
                    return Math.max(((now.getTimeInMillis() - updateTime) / (1000 * 60)), 1) + str_inner;
                } else {
                    String str = dateFormaterTimer2.format(updateTime);
                    return str;
                }
            } else if (day == 1) {
                String str = dateFormaterTimer2.format(updateTime);
                Log.i(tag, "isOfficeNewsday  48 " + str);
                // is48 decides whether the HH:mm time follows the Android_New_Yesterday string.
                if (is48) {
                    return context.getResources().getString(
                            R.string.Android_New_Yesterday)
                            + " " + str;
                } else {
                    return context.getResources().getString(
                            R.string.Android_New_Yesterday);
                }
            } else {
                String str = "";
                // Two days or more back: the language value picks the pattern. "zh_cn" and "zh_tw"
                // use dateFormaterTimer5, "ja" uses yyyy/MM/dd HH:mm, and anything else uses
                // dd/MM/yyyy HH:mm. When is48 is false, all of them use plain yyyy-MM-dd.
                String env = Utility.getLanguageEnv();
                if (env.equals("zh_cn") || env.equals("zh_tw")) {
                    if (is48) {
                        str = dateFormaterTimer5.format(updateTime);
                    } else {
                        str = dateFormaterTimer1.format(updateTime);
                    }
                } else if (env.equals("ja")) {
                    if (is48) {
                        str = dateFormaterTimer3.format(updateTime);
                    } else {
                        str = dateFormaterTimer1.format(updateTime);
                    }
                } else {
                    if (is48) {
                        str = dateFormaterTimer4.format(updateTime);
                    } else {
                        str = dateFormaterTimer1.format(updateTime);
                    }

                }
                Log.i(tag, "isOfficeNewsday  超过 48  " + str);
                return str;
            }
        }
    }

    /**
     * 根据时间判断求时间差
     */
    public String isNewsday(long updateTime) {
        Date today = new Date();
        // 相差秒数
        long jmTime = (today.getTime() - updateTime) / 1000;
        Log.i("UtilityDateTime", "today = " + today.getTime() + "   oldTime = " + updateTime);
        long year = jmTime / (86400 * 30 * 12);
        long mounth = jmTime / (86400 * 30);
        long day = jmTime / (86400);
        long hour = (jmTime % (86400)) / 3600;
        long min = (jmTime % 3600) / 60;
        long second = (jmTime % 60) / 60;

        Log.i("UtilityDateTime", "" + year + "-year" + mounth + "-mounth"
                + day + "-天" + hour + "-小时" + min + "-分" + second + "-秒");

        Calendar now = Calendar.getInstance();

        if (dateFormater2.get().format(now.getTime()).equals(dateFormater2.get().format(updateTime))) {

            int hh = (int) ((now.getTimeInMillis() - updateTime) / (1000 * 60 * 60));
            if (hh == 0) {
                return Math.max(((now.getTimeInMillis() - updateTime) / (1000 * 60)), 1) + "";
            } else {
                String str = dateFormaterTimer2.format(updateTime);
                return str;
            }
        } else {
            // Unlike isOfficeNewsday, no zone offset is added, so this index counts 86,400,000 ms
            // periods from the epoch in UTC.
            long dd = updateTime / (1000 * 60 * 60 * 24);
            int day1 = (int) (now.getTimeInMillis() / (1000 * 60 * 60 * 24) - dd);
            if (day1 == 0) {

                int hh = (int) ((now.getTimeInMillis() - updateTime) / (1000 * 60 * 60));
                if (hh == 0) {
                    return Math.max(((now.getTimeInMillis() - updateTime) / (1000 * 60)), 1) + "";
                } else {
                    String str = dateFormaterTimer2.format(updateTime);
                    return str;
                }

            } else if (day1 == 1) {

                String str = dateFormaterTimer2.format(updateTime);
                Log.i("UtilityDateTime", "isOfficeNewsday  48 " + str);
                return str;

            } else {

                String str = "";
                String env = Utility.getLanguageEnv();
                if (env.equals("zh_cn") || env.equals("zh_tw")) {
                    str = dateFormaterTimer5.format(updateTime);

                } else if (env.equals("ja")) {
                    str = dateFormaterTimer3.format(updateTime);
                } else {
                    str = dateFormaterTimer4.format(updateTime);
                }
                Log.i("UtilityDateTime", "isOfficeNewsday  超过 48  " + str);
                return str;
            }
        }
    }

    /**
     * 返回与当前时间相差的年、月、日数：第一个年 第二个月 第三个日
     */
    public long[] showTime(long time) {
        long[] mTime = new long[3];
        Date today = new Date();
        // 相差秒数
        long jmTime = (today.getTime() - time) / 1000;
        Log.i("UtilityDateTime", "today = " + today.getTime() + "   oldTime = " + time);
        long year = jmTime / (86400 * 30 * 12);
        long mounth = jmTime / (86400 * 30);
        long day = jmTime / (86400);
        Log.i("UtilityDateTime", "" + year + "-year" + mounth + "-month" + day + "-天");

        mTime[0] = year;
        mTime[1] = mounth;
        mTime[2] = day;
        return mTime;

    }
}
