/*
 * On message MainView.INIT_SCORE_WALL, creates a ScoreListener bound to this handler and stores it
 * on the view. It then initialises ScorePlatform with the activity and the score config. Other
 * messages are ignored.
 */
package info.reader.plant;

import android.os.Handler;
import android.os.Message;

import sdk.app.core.config.AppConfig;
import sdk.ads.core.score.platform.ScorePlatform;

final class MainHandler extends Handler {
	MainHandler(final MainView view){
		this.view = view;
	}
	final MainView view;
	
	@Override
	public final void handleMessage(final Message msg) {
		// start the score platform
		if(msg.what == MainView.INIT_SCORE_WALL){
			view.scoreNotifier = new ScoreListener(MainHandler.this);
			ScorePlatform.init(view.getActivity(), AppConfig.getScoreConfig(view.getContext()));
		}
	}
}
