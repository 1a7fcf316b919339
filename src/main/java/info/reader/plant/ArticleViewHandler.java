/*
 * Main-thread handler for the article view screen. Code 1010 shows the progress dialog, and 1020
 * cancels it and then fills the page. With a string in msg.obj it loads that data; otherwise it
 * loads the current article's URL in the web view when the network is up, or shows a toast.
 */
package info.reader.plant;

import android.os.Handler;
import android.os.Message;

import com.android.common.android.util.DeviceUtils;
import com.android.common.android.util.ToastUtil;

import java.lang.ref.WeakReference;

final class ArticleViewHandler extends Handler {
	WeakReference<ArticleViewView> viewRef = null;

	ArticleViewHandler(ArticleViewView view) {
		this.viewRef = new WeakReference<ArticleViewView>(view);
	}

	@Override
	public final void handleMessage(Message msg) {
		ArticleViewView view = viewRef.get();
		if (view == null) {
			return;
		}
		switch (msg.what) {
			case 1010: {
				if (view.mProgressDialog != null)
					view.mProgressDialog.show();
				break;
			}
			case 1020: {
				if (view.mProgressDialog != null)
					view.mProgressDialog.cancel();
				if (msg.obj != null) {
					view.loadData((String)msg.obj);
				} else if (DeviceUtils.isNetworkAvailable(view.getContext())) {
					ArticleItem item = view.dataApplication.getCurrentArticle();
					if (item != null) {
						view.webView.loadUrl(item.getUrl());
					}
				} else {
					// The toast text says the network is down or the article information could not
					// be fetched.
					ToastUtil.show(view.getActivity(), "网络不通或获取文章信息失败");
				}
				break;
			}
			default : {
				break;
			}
		}
		super.handleMessage(msg);
	}
}
