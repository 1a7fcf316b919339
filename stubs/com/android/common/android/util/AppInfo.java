/*
 * Working replacement for the common library's app facts: the app's name for its storage folder
 * and the server (its package name) and its version code.
 */
package com.android.common.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {

	private AppInfo() {
	}

	public static String getAppNameEn(Context context) {
		return context.getPackageName();
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
