/*
 * Plain stand-in for the ad SDK's manager: no network, nothing shown, no dialog.
 */
package sdk.app.core.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class AdManager {

	private AdManager() {
	}

	public static void init(Activity activity, String adId, String marketCode) {
	}

	public static void show(Context context) {
	}

	public static Dialog getDialog(Activity activity) {
		return null;
	}
}
