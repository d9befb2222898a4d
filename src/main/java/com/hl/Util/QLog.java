/*
 * Forwards info-level messages to Android's Log.i with the tag unchanged.
 */
package com.hl.Util;

import android.util.Log;

/**
 * 日志输出
 */
public class QLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
