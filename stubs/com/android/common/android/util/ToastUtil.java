/*
 * Working replacement for the common library's toast helper.
 */
package com.android.common.android.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	private ToastUtil() {
	}

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
