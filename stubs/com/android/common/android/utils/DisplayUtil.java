/*
 * Working replacement for the common library's display helper.
 */
package com.android.common.android.utils;

import android.content.Context;

public final class DisplayUtil {

	private DisplayUtil() {
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
