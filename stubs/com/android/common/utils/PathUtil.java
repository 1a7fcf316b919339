/*
 * Working replacement for the common library's path helper.
 */
package com.android.common.utils;

import java.io.File;

public final class PathUtil {

	private PathUtil() {
	}

	public static String combine(String folder, String name) {
		return new File(folder, name).getPath();
	}
}
