/*
 * Main-thread dispatcher for the article list screen, keyed on msg.what. 1010 shows the progress
 * dialog and 1020 cancels it. 1030 stores the tapped article as current and starts the container
 * activity hosting ArticleViewView, and 1040 only logs. 2010 and 2020 initialise the ad manager,
 * then show ads or cancel its dialog. The view is held weakly, so messages that arrive after it
 * has been collected are dropped.
 */
package info.reader.plant;

import android.app.Dialog;
import android.content.Intent;
import android.framework.singleinstance.AbstractContainerActivity;
import android.framework.singleinstance.ActivityClassFinder;
import android.os.Handler;
import android.os.Message;

import com.android.common.android.util.DeviceUtils;
import com.android.common.util.Logger;

import java.lang.ref.WeakReference;

import sdk.app.core.ad.AdManager;
import sdk.app.core.config.AppConfig;
import sdk.app.core.config.ChannelConfig;

final class ArticleListHandler extends Handler {
	WeakReference<ArticleListView> viewRef = null;

	ArticleListHandler(ArticleListView view) {
		this.viewRef = new WeakReference<ArticleListView>(view);
	}

	@Override
	public final void handleMessage(Message msg) {
		// This is null once the view has been garbage collected; the message is then ignored
		// without reaching super.
		ArticleListView view = viewRef.get();
		if (view == null) {
			return;
		}
		if (msg.what == 1010) {
			if (view.mProgressDialog != null)
				view.mProgressDialog.show();
		} else if (msg.what == 1020) {
			if (view.mProgressDialog != null)
				view.mProgressDialog.cancel();
			if (view.articleListAdapter != null) {
			}
		} else if (msg.what == 1030) {
			ArticleItem item = (ArticleItem) msg.obj;
			if (item != null) {
				// This must be stored before launching, because ArticleViewHandler later reads it
				// through getCurrentArticle to load its URL.
				view.dataApplication.setCurrentArticle(item);
				String viewClassName = ArticleViewView.class.getName();
				Class<?> activityClass = ActivityClassFinder
						.find(view.getContext(), AbstractContainerActivity.class);
				// If no container activity class is found, nothing is launched, but the click is
				// still logged below.
				if (activityClass != null) {
					Intent intent = new Intent(view.getActivity(), activityClass);
					intent.putExtra("viewClassName", viewClassName);
					view.getActivity().startActivity(intent);
					view.getActivity().setProgressBarIndeterminateVisibility(true);
				}
				Logger.debug("ArticleListView",
						"-ON_CLICK-------------id=" + item.getId() + "--title="
								+ item.getTitle());
			}
		} else if (msg.what == 1040) {
			ArticleItem item = (ArticleItem) msg.obj;
			// msg.obj must be a non-null ArticleItem here, because its id and title are read
			// directly.
			Logger.debug("ArticleListView", "-ON_LONG_CLICK-------------id="
					+ item.getId() + "--title=" + item.getTitle());
		} else if (msg.what == 2010) {
			AdManager.init(view.getActivity(), AppConfig
					.getAdId(view.getContext()), ChannelConfig.getMarketCode());
			AdManager.show(view.getContext());
			String intentUrl = "";
			DeviceUtils.execute(intentUrl, new ArticleListNoOpRunnable(this));
		} else if (msg.what == 2020) {
			// Init runs again before each ad call, so neither 2010 nor 2020 depends on the other
			// having run first.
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
