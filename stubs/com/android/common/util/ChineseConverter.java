/*
 * Working replacement for the common library's simplified/traditional converter; it hands the
 * work to Android's own ICU transliterators.
 */
package com.android.common.util;

import android.icu.text.Transliterator;

public final class ChineseConverter {

	private ChineseConverter() {
	}

	public static String toSimplified(String text) {
		return Transliterator.getInstance("Hant-Hans").transliterate(text);
	}

	public static String toTraditional(String text) {
		return Transliterator.getInstance("Hans-Hant").transliterate(text);
	}
}
