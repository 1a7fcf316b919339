/*
 * Working replacement for the common library's HTTP helper: a plain GET through
 * HttpURLConnection, so the JVM's proxy settings apply.
 */
package com.android.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpUtils {

	private HttpUtils() {
	}

	/** The body of a successful answer as UTF-8 text, or null on any failure. */
	public static String get(String url) {
		byte[] body = getBytes(url);
		return body == null ? null : new String(body, StandardCharsets.UTF_8);
	}

	/** The body of a successful answer, or null on any failure. */
	public static byte[] getBytes(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				return in.readAllBytes();
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
