/*
 * Working replacement for the common library's date helper.
 */
package com.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

	/** The day format shared with FileUtil.getModifiedDate. */
	public static final String DAY_FORMAT = "yyyy-MM-dd";

	private DateUtils() {
	}

	public static String getToday() {
		return new SimpleDateFormat(DAY_FORMAT, Locale.US).format(new Date());
	}
}
