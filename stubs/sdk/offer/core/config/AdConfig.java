/*
 * Plain stand-in for the offer-wall SDK's switches: the score wall and the interstitial are on.
 */
package sdk.offer.core.config;

import android.app.Activity;
import android.content.Context;

public final class AdConfig {

	public static int scoreWallSwitch = 1;
	public static int interstitialSwitch = 1;
	public static String adAppId = "stand-in-app";
	public static String adAppKey = "stand-in-key";
	public static String adSlotId = "stand-in-slot";

	private AdConfig() {
	}

	public static boolean canShowInterstitial(Activity activity) {
		return true;
	}

	public static String getScoreKey(Context context) {
		return "stand-in-score-key";
	}
}
