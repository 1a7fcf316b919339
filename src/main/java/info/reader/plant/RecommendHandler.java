/*
 * Main-thread handler for the recommendation screen, holding its view weakly. Code 1010 shows the
 * progress dialog. 1020 cancels it and pushes the view's recommendList into the adapter and
 * refreshes it, which is how RecommendLoadTask's background results reach the list. 1030 and 1040
 * only log the item, and 2010 and 2020 initialise the ad manager, then show ads or cancel its
 * dialog.
 */
package info.reader.plant;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.android.common.android.util.DeviceUtils;
import com.android.common.util.Logger;

import java.lang.ref.WeakReference;

import sdk.app.core.ad.AdManager;
import sdk.app.core.config.AppConfig;
import sdk.app.core.config.ChannelConfig;

final class RecommendHandler extends Handler {
	WeakReference<RecommendView> recommendViewRef = null;

	RecommendHandler(RecommendView recommendView) {
		this.recommendViewRef = new WeakReference<RecommendView>(recommendView);
	}

	@Override
	public final void handleMessage(Message msg) {
		RecommendView view = recommendViewRef.get();
		if (view == null) {
			return;
		}
		if (msg.what == 1010) {
			if (view.mProgressDialog != null)
				view.mProgressDialog.show();
		} else if (msg.what == 1020) {
			if (view.mProgressDialog != null)
				view.mProgressDialog.cancel();
			if (view.recommendListAdapter != null) {
				// recommendList can still be null here if loading or parsing produced no items,
				// and the adapter receives it as is.
				view.recommendListAdapter.setRecommendList(view.recommendList);
				view.recommendListAdapter.notifyDataSetChanged();
			}
		} else if (msg.what == 1030) {
			RecommendItem item = (RecommendItem) msg.obj;
			// msg.obj must be a RecommendItem, as sent by RecommendItemClickListener.
			Logger.debug("RecommendView", "-ON_CLICK-------------id="
					+ item.getId() + "--title=" + item.getTitle());
		} else if (msg.what == 1040) {
			RecommendItem item = (RecommendItem) msg.obj;
			Logger.debug("RecommendView", "-ON_LONG_CLICK-------------id="
					+ item.getId() + "--title=" + item.getTitle());
		} else if (msg.what == 2010) {
			AdManager.init(view.getActivity(), AppConfig
					.getAdId(view.getContext()), ChannelConfig.getMarketCode());
			AdManager.show(view.getActivity());
			String intentUrl = "";
			DeviceUtils.execute(intentUrl, new RecommendNoOpRunnable(this));
		} else if (msg.what == 2020) {
			AdManager.init(view.getActivity(), AppConfig
					.getAdId(view.getContext()), ChannelConfig.getMarketCode());
			Dialog confirmDialog = AdManager.getDialog(view.getActivity());
			if (confirmDialog != null) {
				confirmDialog.cancel();
			}
		}
		super.handleMessage(msg);
	}
}
