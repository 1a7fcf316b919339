/*
 * Working replacement for the common library's stream helper.
 */
package com.android.common.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtil {

	private IoUtil() {
	}

	/** Closes the stream, if any, and ignores a failure to close it. */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing to do: the stream is done with either way
			}
		}
	}
}
