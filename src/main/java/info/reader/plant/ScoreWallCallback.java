/*
 * Offer-wall init callback for MainView: once initialized, if the score-wall switch is on, it sets
 * up the wall and posts INIT_SCORE_WALL to the view's handler.
 */
package info.reader.plant;

import android.os.Message;

import sdk.offer.core.InitCallback;
import sdk.offer.core.OfferWall;
import sdk.offer.core.config.AdConfig;

final class ScoreWallCallback implements InitCallback {

	final MainView mainView;

	ScoreWallCallback(MainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onInitialized() {
		if (AdConfig.scoreWallSwitch > 0) {
			OfferWall.setup(mainView.getActivity());

			// The handler exists only for the main view.
			if (mainView.handler != null) {
				// 使用Handler发送消息给主线程
				Message m = new Message();
				m.what = MainView.INIT_SCORE_WALL;
				mainView.handler.sendMessage(m);
			}
		}
	}
}
