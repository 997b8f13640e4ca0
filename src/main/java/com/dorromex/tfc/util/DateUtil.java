/*
 * Static helpers for the current time and for formatting a date with a pattern.
 */
package com.dorromex.tfc.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static Date getNow() {

		return new Date();
	}

	public static String getStringFromDate(Date date, String pattern) {

		return new SimpleDateFormat(pattern).format(date);
	}
}
