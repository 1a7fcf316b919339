/*
 * Plain stand-in for the score SDK's manager: with no score server, nothing is registered, and
 * confirmSpend, the purchase gate of the quick-read entry, answers not unlocked. Only a test's own
 * code sets unlocked.
 */
package sdk.offer.core.score.manager;

import android.app.Activity;
import android.content.Context;

public final class ScoreManager {

	/** Set by tests only. */
	public static boolean unlocked = false;

	private ScoreManager() {
	}

	public static void register(Activity activity, String scoreKey, ScoreNotifier scoreNotifier) {
	}

	public static void release(Context context) {
	}

	public static boolean confirmSpend(Activity activity, int needScore, String title, String message,
			String recordFile) {
		return unlocked;
	}
}
