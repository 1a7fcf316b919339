/*
 * Plain stand-in for a score platform plugin.
 */
package sdk.ads.core.score.platform;

import android.content.Context;

public interface ScorePlugin {

	void award(Context context, int score, ScoreCallback callback);
}
