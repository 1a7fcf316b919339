/*
 * Working replacement for the common library's background runner (its obfuscated name kept).
 */
package com.android.common.android.a;

public final class p {

	private p() {
	}

	/** Runs the runnable on a new thread of that name. */
	public static void a(String name, Runnable runnable) {
		new Thread(runnable, name).start();
	}
}
