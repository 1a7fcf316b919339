/*
 * Working replacement for the common library's bitmap scaler (its obfuscated name kept).
 */
package com.android.common.android.a;

import android.graphics.Bitmap;

public final class j {

	private j() {
	}

	/** A scaled copy; never the bitmap it was given. */
	public static Bitmap a(Bitmap bitmap, int width, int height) {
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		return scaled == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : scaled;
	}
}
