/*
 * Working replacement for the common library's asset reader (its obfuscated name kept).
 */
package com.android.common.c;

import android.content.Context;

import com.android.common.util.IoUtil;

import java.io.IOException;
import java.io.InputStream;

public final class i {

	private i() {
	}

	/** The asset's text as UTF-8, or null when it cannot be read. */
	public static String a(Context context, String asset) {
		return b(context, asset, "UTF-8");
	}

	/** The asset's text in the given encoding, or null when it cannot be read. */
	public static String b(Context context, String asset, String encoding) {
		InputStream in = null;
		try {
			in = context.getAssets().open(asset);
			return new String(in.readAllBytes(), encoding);
		} catch (IOException e) {
			return null;
		} finally {
			IoUtil.closeQuietly(in);
		}
	}
}
