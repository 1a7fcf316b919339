/*
 * Plain stand-in for the ad SDK's interstitial ad: no network and nothing shown.
 */
package com.android.common.ads;

import android.app.Activity;

import com.android.common.util.Logger;

public final class InterstitialAd {

	public InterstitialAd(Activity activity, String appId, String appKey, String slotId) {
	}

	public void show() {
		Logger.debug("InterstitialAd", "stand-in: no ad shown");
	}
}
