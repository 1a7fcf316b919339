/*
 * Working replacement for the common library's timer: start and stop give text to log.
 */
package com.android.common.utils;

public final class Tracer {

	private long startNanos;

	public String start() {
		startNanos = System.nanoTime();
		return "trace start";
	}

	public String stop() {
		return "trace took " + (System.nanoTime() - startNanos) / 1000000 + " ms";
	}
}
