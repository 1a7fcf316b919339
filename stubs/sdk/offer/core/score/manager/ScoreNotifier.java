/*
 * Plain stand-in for the score SDK's listener of score events.
 */
package sdk.offer.core.score.manager;

public interface ScoreNotifier {

	void onReady();

	void onPointsAwarded(int pluginId, int awardAppScore);

	void onPointsSpent(int pluginId, int pluginScore, String result);
}
