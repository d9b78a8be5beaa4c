/*
 * Formats epoch-millisecond timestamps with fixed patterns in the device's default time zone and
 * locale, and checks how today relates to a start/end range. The formatters turn null timestamps
 * into empty strings. The interval helpers compare days by formatting both sides as yyyy.MM.dd
 * strings. formatIntervalDate relies on formatDateDisplay, which drops the time part of any
 * timestamp falling exactly at midnight.
 */
package hu.obratix.android.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("SimpleDateFormat")
public class DateTimeUtil {

	protected static final String DATE_TIME_PATTERN = "yyyy.MM.dd HH:mm";
	protected static final String DATE_PATTERN = "yyyy.MM.dd";
	protected static final String TEXT_DATE_PATTERN = "MMM dd.";
	protected static final String TIME_PATTERN = "HH:mm";
	
	protected static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
	protected static final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
	protected static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN);
	protected static final SimpleDateFormat textDate = new SimpleDateFormat(TEXT_DATE_PATTERN);
	protected static final SimpleDateFormat textDateTime = new SimpleDateFormat(TEXT_DATE_PATTERN + " " + TIME_PATTERN);

	
	public static String formatTime(Long date) {
		return date != null ? timeFormat.format(new Date(date)) : "";
	}
	
	public static String formatDate(Long date) {
		return date != null ? dateFormat.format(new Date(date)) : "";
	}

	public static String formatDateTime(Long date) {
		return date != null ? dateTimeFormat.format(new Date(date)) : "";
	}

	/**
	 * When start and end fall on different days, the result is "<start> - <end>", each part shown
	 * by formatDateDisplay. When they fall on the same day, only the end time is appended: a 09:00
	 * start and a 17:30 end give "yyyy.MM.dd 09:00 - 17:30". Nothing is appended when the two
	 * timestamps are equal or the end is at 00:00. With no start, the end alone is shown, without
	 * a dash.
	 */
	public static String formatIntervalDate(Long startDate, Long endDate, boolean shortTextMode) {
		String ret = "";
		if (startDate != null) {
			ret += formatDateDisplay(startDate, shortTextMode);
		}
		SimpleDateFormat fmt = new SimpleDateFormat(DATE_PATTERN);
		String end = (endDate != null ? fmt.format(new Date(endDate)) : "");
		String start = (startDate != null ? fmt.format(new Date(startDate)) : "");
		if(endDate != null && !end.equals(start)) {
			if (startDate != null) {
				ret += " - ";
			}
			ret += formatDateDisplay(endDate, shortTextMode);
		} else if (endDate != null && end.equals(start)) {
			SimpleDateFormat fmt2 = new SimpleDateFormat(DATE_TIME_PATTERN);
			String end_full = (endDate != null ? fmt2.format(new Date(endDate)) : "");
			String start_full = (startDate != null ? fmt2.format(new Date(startDate)) : "");
			if(!end_full.equals(start_full) && !timeFormat.format(new Date(endDate)).equals("00:00")) {
				ret += " - ";
				ret += timeFormat.format(new Date(endDate));
			}
		}
		return ret;
	}
	
	private static String formatDateDisplay(Long date, boolean text) {
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTimeInMillis(date);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		SimpleDateFormat f = null;
		if(text) {
			if(hour != 0 || minute != 0) f= textDateTime;
			else f = textDate;
		} else {
			if(hour == 0 && minute == 0) f = dateFormat;
			else f = dateTimeFormat;
		}
		return f.format(date);
	}
	
	/**
	 * While the end is still in the future, the result is true only if the end falls on today.
	 * Once the end has passed or is null, the result is true only if the start falls on today.
	 * Both null gives false.
	 */
	public static boolean todayIsLast(Long startDate, Long endDate) {
		SimpleDateFormat fmt = new SimpleDateFormat(DATE_PATTERN);
		String ma = fmt.format(new Date());
		String end;
		String start;
		boolean ret = true;
		Date now = new Date();
		if(endDate != null && now.getTime() <= endDate) {
			end = fmt.format(new Date(endDate));
			if(!ma.equals(end)) ret = false;
		} else if(startDate != null) {
			start = fmt.format(new Date(startDate));
			if(!ma.equals(start)) ret = false;
		} else ret = false;
		return ret;
	}
	
	/**
	 * The fixed-width yyyy.MM.dd strings sort in date order, so string comparison tests whether
	 * today lies between the start and end days inclusive. With only a start, today must equal the
	 * start day. A null start gives false even when an end is set.
	 */
	public static boolean todayInIntervall(Long startDate, Long endDate) {
		SimpleDateFormat fmt = new SimpleDateFormat(DATE_PATTERN);
		String ma = fmt.format(new Date());
		String end;
		String start;
		boolean ret = true;
		start = (startDate != null ? fmt.format(new Date(startDate)) : "");
		if(endDate != null && startDate != null) {
			end = fmt.format(new Date(endDate));
			if (end.compareTo(ma) < 0 || ma.compareTo(start) < 0) {
				ret = false;
			}
		} else if(startDate != null) {
			if(!ma.equals(start)) ret = false;
		} else ret = false;
		return ret;
	}
	
}
