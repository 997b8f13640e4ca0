/*
 * Static string test treating null and whitespace-only text as empty.
 */
package com.dorromex.tfc.util;

public class StringUtil {

	public static boolean isNullOrEmptyOrBlankString(String str) {

		return str == null || str.trim().length() == 0;
	}
}
