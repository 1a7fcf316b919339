/*
 * Working replacement for the common library's in-memory drawable cache.
 */
package com.android.common.android.util;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public final class DrawableCache {

	private static final Map<String, Drawable> drawables = new HashMap<String, Drawable>();

	private DrawableCache() {
	}

	public static synchronized Drawable get(String key) {
		return drawables.get(key);
	}

	public static synchronized void put(String key, Drawable drawable) {
		drawables.put(key, drawable);
	}
}
