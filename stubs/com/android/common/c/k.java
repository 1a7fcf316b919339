/*
 * Working replacement for the common library's bitmap copier (its obfuscated name kept).
 */
package com.android.common.c;

import android.graphics.Bitmap;

public final class k {

	private k() {
	}

	/** A separate copy of the bitmap. */
	public static Bitmap a(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}
}
