/*
 * Working replacement for the common library's file helper. Paths that are written get their
 * folders made.
 */
package com.android.common.utils;

import com.android.common.util.DateUtils;
import com.android.common.util.IoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtil {

	private FileUtil() {
	}

	/** The object stored at the path, or null when it is missing or unreadable. */
	public static Object readObject(String path) {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(path));
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return null;
		} finally {
			IoUtil.closeQuietly(in);
		}
	}

	public static boolean writeObject(Serializable object, String path) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(makeParent(path)));
			out.writeObject(object);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			IoUtil.closeQuietly(out);
		}
	}

	/** A byte count as B, KB, MB or GB, e.g. 4000000 gives "3.81MB". */
	public static String formatSize(long size) {
		String[] units = { "B", "KB", "MB", "GB" };
		double value = size;
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return unit == 0 ? size + units[0] : String.format(Locale.US, "%.2f%s", value, units[unit]);
	}

	/** The day the file was last written, in the format of DateUtils.getToday. */
	public static String getModifiedDate(File file) {
		return new SimpleDateFormat(DateUtils.DAY_FORMAT, Locale.US).format(new Date(file.lastModified()));
	}

	/** The file's text, or null when it cannot be read. */
	public static String readText(String path, String encoding) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), encoding);
		} catch (IOException e) {
			return null;
		}
	}

	/** Writes the text, an empty file for null. */
	public static boolean writeText(String path, String text) {
		try {
			Files.write(makeParent(path).toPath(),
					(text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static File makeParent(String path) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		return file;
	}
}
