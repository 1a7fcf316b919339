/*
 * Working replacement for the common library's cache-key helper.
 */
package com.android.common.utils;

public final class KeyUtil {

	private KeyUtil() {
	}

	/** The url with every character that a file name cannot safely hold replaced by '_'. */
	public static String toFileKey(String url) {
		return url.replaceAll("[^A-Za-z0-9._-]", "_");
	}
}
