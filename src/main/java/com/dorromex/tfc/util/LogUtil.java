/*
 * Writes timestamped log lines to standard output, optionally tagged with a class name in
 * brackets.
 */
package com.dorromex.tfc.util;

public class LogUtil {

	  public static void printLog(String log) {

			// Delegates with no class name, so the line carries only the timestamp.
			printLog(null, log);
		}
	  
    public static void printLog(String className, String log) {

    	String fecha = DateUtil.getStringFromDate(DateUtil.getNow(), "dd/MM/yyyy HH:mm:ss");
		
		if (!StringUtil.isNullOrEmptyOrBlankString(className)) {

			System.out.println(fecha + " [" + className + "] >>> " + log);
		} else {

			System.out.println(fecha + " >>> " + log);
		}
	}
}
