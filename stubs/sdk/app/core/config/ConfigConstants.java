/*
 * Plain stand-in for the SDK's setting keys.
 */
package sdk.app.core.config;

public final class ConfigConstants {

	public static final String imeiKey = "imei";

	private ConfigConstants() {
	}
}
