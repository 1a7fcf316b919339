/*
 * Plain stand-in for the ad and score SDK's app settings: fixed values, no network.
 */
package sdk.app.core.config;

import android.content.Context;

public final class AppConfig {

	private AppConfig() {
	}

	public static void init(Context context) {
	}

	public static String getAdId(Context context) {
		return "stand-in-ad";
	}

	/** The score that the unlock gate asks for. */
	public static int getNeedScore(Context context) {
		return 100;
	}

	public static String getScoreConfig(Context context) {
		return "stand-in-score";
	}

	public static String getDialogAdConfig(Context context) {
		return "stand-in-dialog-ad";
	}
}
