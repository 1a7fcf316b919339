/*
 * Working replacement for the common library's user id: a random id made on first use and kept in
 * the app's preferences, so it stays the same across starts.
 */
package com.android.common.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UserUtil {

	private UserUtil() {
	}

	public static synchronized String getUserId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		String userId = preferences.getString("userId", null);
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			preferences.edit().putString("userId", userId).commit();
		}
		return userId;
	}
}
