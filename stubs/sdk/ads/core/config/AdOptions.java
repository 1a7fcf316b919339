/*
 * Plain stand-in for the ad SDK's display options.
 */
package sdk.ads.core.config;

public final class AdOptions {

	private AdOptions() {
	}

	public static String getDialogOptions() {
		return "stand-in-dialog-options";
	}
}
