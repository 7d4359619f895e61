/*
 * Converts between date strings, epoch milliseconds, Date and Calendar values, and hour/minute
 * text, mostly through SimpleDateFormat patterns. The parsing helpers share one static
 * "yyyy-MM-dd" formatter. When a string does not parse, most of them print or log the exception
 * and return a fallback (false, null, 0, -1000 or the current time) instead of throwing. Day and
 * month differences come from parsed dates in the default time zone. Most formatting helpers build
 * a new formatter from a fixed pattern on each call, so they share no state.
 */
package com.lorvedex.fishes.app.util.dateTime;

import android.util.Log;

import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
	public static final String tag = "DateUtility";
	/**
	 * The English locale keeps the digits of the output independent of the device language.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.ENGLISH);
	private SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd",
			Locale.ENGLISH);

	public static String getDataTime(String format) {
		// No locale is given, so text fields such as month or weekday names follow the device
		// default.
		SimpleDateFormat dataFormat = new SimpleDateFormat(format);

		Date date = new Date();
		return dataFormat.format(date);
	}

	// 获取当前时间的毫秒数
	public Long getDataTime() {
		return new Date().getTime();
	}

	// 获取两个时间的差，以天为单位
	public int getQuot(String time2) {

		// Stays 0 when either string fails to parse, so bad input reads the same as "same day".
		long quot = 0;
		String time1 = getDate();
		try {
			Date date1 = dateFormat.parse(time2);
			Date date2 = dateFormat.parse(time1);

			// Positive when time2 is after today. Four days ahead gives 345600000 ms, which the
			// divisions reduce to 4. Integer division truncates, so a 95-hour gap across a
			// daylight-saving change yields 3.
			quot = date1.getTime() - date2.getTime();
			quot = quot / 1000 / 60 / 60 / 24;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) quot;
	}

	/**
	 * 返回AM显示0，PM显示为1
	 */
	public int getApm() {
		long time = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		int hour = calendar.get(Calendar.HOUR);
		// Calendar.AM_PM is read in the default time zone.
		int AmOrPm = calendar.get(Calendar.AM_PM);
		return AmOrPm;
	}

	/**
	 * score date1<=date2 return ture else return false yyyy-MM-dd
	 */
	public boolean compareDate(String date1, String date2) {
		boolean result = false;
		try {
			Date dt1 = dateFormat.parse(date1);
			Date dt2 = dateFormat.parse(date2);
			// Equal dates count as true. A parse failure leaves result false.
			if (dt2.getTime() >= dt1.getTime()) {
				result = true;
			} else {
				dt2.getTime();
				dt1.getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getDate() {
		return dateFormat.format(new Date());
	}

	public String getTimeDate() {
		// Same pattern as getDate, but through the per-instance formatter.
		return dateFormat2.format(new Date());
	}

	public Date StringToDate(String date) {
		Date d = null;
		try {
			// Returns null when the text does not start with a yyyy-MM-dd date.
			d = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return d;
	}

	public boolean isValidDate(String dateStr) {
		try {
			// Any exception, including one from a null argument, counts as invalid. The default
			// formatter is lenient and reads only a leading date, so an out-of-range month or
			// trailing text still passes.
			dateFormat.parse(dateStr);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public long getDaySub(String startDate) {
		// Today is formatted and then re-parsed, so the gap is measured from today's midnight. The
		// result is negative when startDate is in the past.
		String endDate = dateFormat.format(new Date());
		return getDaySub(startDate, endDate);
	}

	public static String nDaysAfterOneDateString(String basicDate, int n) {

		Date date = null;
		try {
			// When parsing fails the exception is only logged, and date stays null.
			date = dateFormat.parse(basicDate);
		} catch (Exception e) {
			Log.i(tag, "Exception:" + e);
		}

		// This output formatter uses the device default locale, unlike the shared parser.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		GregorianCalendar gc = new GregorianCalendar();

		gc.setTime(date);
		gc.add(5, n);

		gc.set(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH),
				gc.get(Calendar.DAY_OF_MONTH));
		String dayBefore = format.format(gc.getTime());

		return dayBefore;
	}

	public long getDaySub(String startDate, String endDate) {
		// Returned unchanged when either string fails to parse.
		long day = -1000;
		try {
			Date beginDate = dateFormat.parse(startDate);
			Date endDates = dateFormat.parse(endDate);
			// Positive when startDate is later than endDate. Rounding rather than truncating
			// absorbs a daylight-saving hour: 23 h is 0.958 of a day, which rounds to 1.
			day = Math.round((double) (beginDate.getTime() - endDates.getTime())
					/ (1000 * 60 * 60 * 24));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Log.i(tag, "day:" + day);
		return day;
	}

	public String doubleToHour(double hourDouble) {
		// 1.5 gives h = 1 and m = 30, so "01:30". For -0.5, floor gives h = -1 and m = 30, so
		// "0-1:30".
		int h = (int) Math.floor(hourDouble);
		int m = (int) ((hourDouble - h) * 60);
		String hours;
		if (h < 10) {
			hours = "0" + h;
		} else {
			hours = h + "";
		}
		String min;
		if (m < 10) {
			min = "0" + m;
		} else {
			min = "" + m;
		}
		return hours + ":" + min;
	}

	public String doubleToHourNoNegative(double hourDouble) {
		String hour = doubleToHour(hourDouble);
		// A negative input always puts a "-" into the text from doubleToHour, as in the -0.5 case,
		// so dashes are shown instead.
		if (hour.indexOf("-") == -1) {
			return hour;
		} else {
			return "------";
		}
	}

	public int doubleToMinute(double hourDouble) {
		int h = (int) Math.floor(hourDouble);
		int m = (int) ((hourDouble - h) * 60);
		// 1.5 hours gives 60 + 30 = 90 minutes.
		m += h * 60;
		return m;
	}

	public String minuteToHour(int hourInt) {
		// Integer division already floors non-negative values: 125 gives h = 2 and m = 5, so
		// "02:05".
		int h = (int) Math.floor(hourInt / 60);
		String hours = String.valueOf(h);
		if (hours.length() < 2) {
			hours = "0" + h;
		}
		int m = hourInt % 60;
		String min = "" + m;
		if (min.length() < 2) {
			min = "0" + m;
		}
		return hours + ":" + min;
	}

	/**
	 * 
	 * @param y
	 *            year
	 * @param m
	 *            month
	 */
	public int getMonthDays(int y, int m) {
		Calendar calendar = Calendar.getInstance();
		// The day is set to 1 before the month changes, so a current day such as 31 cannot roll a
		// shorter month into the next one. The month argument is 1-based and becomes Calendar's
		// 0-based month. February of a leap year gives 29.
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.YEAR, y);
		calendar.set(Calendar.MONTH, m - 1);
		return calendar.getActualMaximum(Calendar.DATE);
	}

	public int getToday() {
		Date date = new Date();
		Calendar c = Calendar.getInstance();
		// Calendar counts Sunday as 1, so Sunday maps to 7 and Monday to Saturday map to 1 through
		// 6.
		int weekOfDay = c.get(Calendar.DAY_OF_WEEK);
		if (weekOfDay == 1) {
			return 7;
		} else {
			return weekOfDay - 1;
		}
	}

	public int getMonth(String startDate, String endDate) {
		Calendar calendarStart = Calendar.getInstance();
		try {
			// If parsing fails, the calendar keeps the current time.
			calendarStart.setTime(dateFormat.parse(startDate));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// The start fields must be read now, because the calendar is reused below and setTime
		// overwrites them.
		int yearStart = calendarStart.get(Calendar.YEAR);
		int monthStart = calendarStart.get(Calendar.MONTH);

		// 复用同一个Calendar，解析失败时保留上一次的日期
		Calendar calendarEnd = calendarStart;
		try {
			calendarEnd.setTime(dateFormat.parse(endDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int yearEnd = calendarEnd.get(Calendar.YEAR);
		int monthEnd = calendarEnd.get(Calendar.MONTH);

		int month;
		// Both branches compute 12 * year gap + month gap, ignoring days. Start in February of
		// year Y+1 and end in November of Y give 12 + 1 - 10 = 3.
		if (yearStart == yearEnd) {
			month = monthStart - monthEnd;
		} else {
			int year = yearStart - yearEnd;
			month = year * 12 + monthStart - monthEnd;
		}

		return month;
	}

	/**
	 * 返回几个月后/前的日期
	 * 
	 * @param data
	 *            当前日期
	 * @param num
	 *            增加的月份
	 */
	public String ReturnMoun(String data, int num) {
		Log.i(tag, "data=====" + data);
		// Reads the year and month from a "-" separated string, so a day part, if present, is
		// ignored.
		String[] strings = data.split("-");
		int y, m, s;
		y = Integer.parseInt(strings[0]);
		s = Integer.parseInt(strings[1]);
		m = s + num;
		// Only a single step past a year edge rolls the year: total 13 gives January of the next
		// year, and total 0 gives December of the previous year. Other totals are used as they
		// are. The month is not zero-padded, so month 3 prints as "y-3".
		if (m == 13) {
			y += 1;
			s = 1;
		} else if (m == 0) {

			y -= 1;
			s = 12;

		} else {
			s = m;
		}

		return y + "-" + s;
	}

	public String getMonthDay(String data) {
		String[] strings = data.split("-");
		String nullDay;
		// Needs at least three "-" parts, otherwise the array index throws.
		nullDay = strings[1] + "-" + strings[2];
		return nullDay;
	}

	public int getTimeZone() {
		TimeZone timeZone = TimeZone.getDefault();
		// getOffset includes daylight saving at the current instant. Integer division drops half
		// hours, so +5:30 gives 5.
		int mTimeZone = timeZone.getOffset(new Date().getTime())
				/ (1000 * 60 * 60);
		Log.i(tag, "mTimeZone:" + mTimeZone);
		return mTimeZone;
	}

	public String getTimeStr(long time, float timeZone) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		String GMT = "GMT";
		if (timeZone >= 0) {
			GMT = GMT + "+";
		} else {
			GMT = GMT + "-";
		}
		// Float text always carries a decimal, so 8 becomes "GMT+8.0 " and -3.5 becomes "GMT-3.5
		// ".
		Float t = Math.abs(timeZone);
		GMT = GMT + t + " ";

		// Both formatters use the device's default zone. The timeZone argument only labels the
		// text and does not shift the time shown.
		SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a");
		String time_current = sf.format(new Date(time));
		// The result has two lines: the date and weekday text, then the zone label with a 12-hour
		// time.
		time_current = Utility.formDate(time_current) + " "
				+ StringUtils.getString(Utility.getWeekOfDate(time_current))
				+ "\n";

		time_current += GMT + formatTime.format(new Date(time));
		return time_current;
	}

	public Calendar getStrToCalendar(String date) {
		// Starts as the current time, which is used when parsing fails.
		Date d1 = new Date();
		try {
			d1 = dateFormat.parse(date);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d1);
		return calendar;
	}

	public static Date toDate(String date, SimpleDateFormat dateformat) {
		Date d = null;
		try {
			// The caller supplies the pattern. Returns null on a parse failure.
			d = dateformat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return d;
	}

	// 将日期从旧时区转换到新时区
	public static Date transformTime(Date date, TimeZone oldZone,
			TimeZone newZone) {
		Date finalDate = null;
		if (date != null) {
			// Both offsets are taken at the original instant. With oldZone at +8 h and newZone at
			// 0, the date moves 8 hours earlier. A null date yields null.
			int timezoneOffset = oldZone.getOffset(date.getTime())
					- newZone.getOffset(date.getTime());
			finalDate = new Date(date.getTime() - timezoneOffset);
		}
		return finalDate;
	}

	/**
	 * 将DATE类型装换成字符串类型,时间格式为"yyyy-MM-dd HH:mm:ss"
	 * 
	 * @param date
	 */
	public static String DateToStr(Date date) {
		// Uses a 24-hour clock with the default locale and zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String str = format.format(date);
		return str;
	}

	public static String DateToStr2(Date date) {
		SimpleDateFormat format1 = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		String str = format1.format(date);
		return str;
	}

	public String DateToStrZone(Date date) {
		SimpleDateFormat format2 = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		// UTC is set explicitly so that the literal 'Z' suffix matches the printed time. The other
		// helpers format in the default zone.
		format2.setTimeZone(TimeZone.getTimeZone("UTC"));
		String str = format2.format(date);
		return str;
	}

	/**
	 * 转换时间格式 时间格式 "yyyy-MM-dd:格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	public static String dateLongToStrA(Date date) {
		// "a" prints AM or PM in English, before a 12-hour time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd a hh:mm",
				Locale.ENGLISH);
		return dateFormat.format(date);
	}

	/**
	 * 转换时间格式 时间格式 "yyyy-MM-dd HH:mm":格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr9(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "yyyy/MM/dd HH:mm:ss":格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr6(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "yyyy-MM-dd HH:mm:ss":格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr2(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "yyyy/MM/dd HH:mm":格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr4(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转化时间格式 时间格式 "yyyy/MM":格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr3(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "yyyy-MM"；格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr8(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转化时间格式 时间格式 "yyyyMM"：格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr10(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转化时间格式 时间格式 "MM/yyyy"：格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr7(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转化时间格式 时间格式 "HH:mm"：格式化后
	 * 
	 * @param time
	 */
	public static String dateTimeLongToStr(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "HH:mm:ss":格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToTimeStr(long time) {
		// No locale is given, unlike the neighbouring helpers, so digits follow the device
		// default.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "yyyy/MM/dd"：格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr5(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 时间格式 "yyyy.MM.dd"：格式化后
	 * 
	 * @param time
	 */
	public static String dateLongToStr11(long time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd",
				Locale.ENGLISH);
		return dateFormat.format(new Date(time));
	}

	public static String getMonth(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM",
				Locale.ENGLISH);
		// Two digits, zero-padded: March prints as "03". The day and hour helpers below pad the
		// same way.
		return simpleDateFormat.format(new Date(time));
	}

	public static String getYear(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy",
				Locale.ENGLISH);
		return simpleDateFormat.format(new Date(time));
	}

	public static String getDay(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd",
				Locale.ENGLISH);
		return simpleDateFormat.format(new Date(time));
	}

	public static String getHours(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH",
				Locale.ENGLISH);
		return simpleDateFormat.format(new Date(time));
	}

	public static String dateLongToDateTime(long time) {
		// No year is shown, and the default locale applies.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
		return dateFormat.format(new Date(time));
	}

	/**
	 * 转换时间格式 yyyy-MM-dd HH:mm:ss
	 * 
	 * @param time
	 */
	public static String longToDateTime(long time) {
		// Same output as DateToStr, but it takes epoch milliseconds.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(new Date(time));
	}
}
