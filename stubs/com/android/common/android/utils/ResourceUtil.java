/*
 * Working replacement for the common library's resource lookup by name.
 */
package com.android.common.android.utils;

import android.content.Context;

public final class ResourceUtil {

	private ResourceUtil() {
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}
