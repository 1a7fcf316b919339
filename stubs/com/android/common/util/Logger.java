/*
 * Working replacement for the common library's logger: messages at or above the static level go
 * to android.util.Log (3 = debug, 4 = info).
 */
package com.android.common.util;

import android.util.Log;

public final class Logger {

	public static int level = Log.DEBUG;

	private Logger() {
	}

	public static void debug(String tag, String message) {
		if (level <= Log.DEBUG) {
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void info(String tag, String message) {
		if (level <= Log.INFO) {
			Log.i(tag, String.valueOf(message));
		}
	}
}
