/*
 * Plain stand-in for the score platform: it starts with no plugins, since no plugin SDK is here.
 */
package sdk.ads.core.score.platform;

import android.app.Activity;

public final class ScorePlatform {

	private ScorePlatform() {
	}

	public static void init(Activity activity, String scoreConfig) {
	}

	public static ScorePlugin getPlugin(String pluginId) {
		return null;
	}
}
