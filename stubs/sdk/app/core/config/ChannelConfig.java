/*
 * Plain stand-in for the SDK's channel settings: a debug build in portrait on the default market.
 */
package sdk.app.core.config;

public final class ChannelConfig {

	private ChannelConfig() {
	}

	public static boolean isReleaseMode() {
		return false;
	}

	public static String getOrientation() {
		return "0";
	}

	public static String getMarketCode() {
		return "default";
	}
}
