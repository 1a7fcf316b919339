/*
 * Working replacement for the common library's device helper. The phone's IMEI is not readable by
 * apps on current Android, so the app's stable user id stands in for it.
 */
package com.android.common.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.util.HttpUtils;

public final class DeviceUtils {

	private DeviceUtils() {
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getImei(Context context, String key) {
		return UserUtil.getUserId(context);
	}

	/** Requests the url, if any, on a worker thread, then runs done there. */
	public static void execute(final String url, final Runnable done) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (url != null && url.length() > 0) {
					HttpUtils.get(url);
				}
				done.run();
			}
		}, "DeviceUtils.execute").start();
	}
}
