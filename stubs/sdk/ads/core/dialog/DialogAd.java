/*
 * Plain stand-in for the ad SDK's dialog ad: no network, nothing shown, no dialog.
 */
package sdk.ads.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class DialogAd {

	private DialogAd() {
	}

	public static void setup(Activity activity, String config, String options) {
	}

	public static void show(Context context) {
	}

	public static Dialog getDialog(Activity activity) {
		return null;
	}
}
