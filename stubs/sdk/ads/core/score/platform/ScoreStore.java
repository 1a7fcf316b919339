/*
 * Plain stand-in for the score platform's store: the score is kept in the app's preferences.
 */
package sdk.ads.core.score.platform;

import android.content.Context;

public final class ScoreStore {

	public static int score = 0;

	private ScoreStore() {
	}

	public static void load(Context context) {
		score = context.getSharedPreferences("score", Context.MODE_PRIVATE).getInt("score", 0);
	}

	public static void save(Context context) {
		context.getSharedPreferences("score", Context.MODE_PRIVATE).edit().putInt("score", score).commit();
	}
}
