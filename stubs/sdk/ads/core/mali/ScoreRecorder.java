/*
 * Plain stand-in for the score SDK's record of spent score: it only logs.
 */
package sdk.ads.core.mali;

import android.content.Context;

import com.android.common.util.Logger;

public final class ScoreRecorder {

	private ScoreRecorder() {
	}

	public static void record(Context context, int score, int pluginId, String result) {
		Logger.debug("ScoreRecorder", "plugin " + pluginId + " score " + score + ": " + result);
	}
}
