/*
 * Working replacement for the common library's storage paths. Paths it gives for files get their
 * folders made.
 */
package com.android.common.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtil {

	private StorageUtil() {
	}

	public static boolean isExternalAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getExternalDir(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), name);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static String getExternalFile(String name) {
		return withParent(new File(Environment.getExternalStorageDirectory(), name));
	}

	public static String getInternalFile(Context context, String name) {
		return withParent(new File(context.getFilesDir(), name));
	}

	private static String withParent(File file) {
		file.getParentFile().mkdirs();
		return file.getAbsolutePath();
	}
}
