/*
 * Plain stand-in for the offer-wall SDK: it starts at once, with no network and nothing shown.
 */
package sdk.offer.core;

import android.app.Activity;

public final class OfferWall {

	private OfferWall() {
	}

	public static void init(Activity activity, InitCallback callback) {
		callback.onInitialized();
	}

	public static void setup(Activity activity) {
	}
}
