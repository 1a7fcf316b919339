/*
 * Working replacement for the common library's drawable helper.
 */
package com.android.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtil {

	private DrawableUtil() {
	}

	/** A copy of the drawable drawn at the given width, its height scaled in proportion. */
	public static Drawable scaleToWidth(Drawable drawable, int width) {
		int sourceWidth = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight() * width / sourceWidth);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(new Canvas(bitmap));
		return new BitmapDrawable(bitmap);
	}
}
