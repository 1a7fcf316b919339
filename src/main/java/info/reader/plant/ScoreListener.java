/*
 * Receives ScorePlatform callbacks for the main view. Awards above zero go to the plugin
 * registered under the id's string form, with this listener as callback. Spent points are added to
 * ScoreStore's count after a load, then saved and recorded through ScoreRecorder.
 */
package info.reader.plant;

import sdk.ads.core.mali.ScoreRecorder;
import sdk.ads.core.score.platform.ScoreCallback;
import sdk.ads.core.score.platform.ScorePlatform;
import sdk.ads.core.score.platform.ScorePlugin;
import sdk.ads.core.score.platform.ScoreStore;

final class ScoreListener implements ScoreCallback{
	ScoreListener(final MainHandler handler){
		this.handler = handler;
	}
	
	final MainHandler handler;

	@Override
	public final void onReady() {
	}

	@Override
	public final void onPointsAwarded(final int pluginId, final int awardAppScore) {
		// Zero or negative awards are dropped, and so is an id with no registered plugin.
		if (awardAppScore > 0) {
			//设置别人赠送展示积分需要right appscore 大于0。
			// Plugins are looked up by the id as a string.
			final ScorePlugin plugin = ScorePlatform.getPlugin(String.valueOf(pluginId));
			if (plugin != null) {
				plugin.award(this.handler.view.getContext(), awardAppScore, this);
			}
		}
	}

	@Override
	public final void onPointsSpent(final int pluginId, final int pluginScore, final String result) {
		// Loading first means the addition starts from the stored score: stored 40 plus
		// pluginScore 10 saves 50.
		ScoreStore.load(this.handler.view.getContext());
		ScoreStore.score += pluginScore;

		// store data to local persistent
		ScoreStore.save(this.handler.view.getContext());
		ScoreRecorder.record(this.handler.view.getContext(), pluginScore, pluginId, result);
	}
}
