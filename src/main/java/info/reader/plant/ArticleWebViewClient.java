/*
 * Web view client for the article view that keeps link navigation inside the same WebView.
 */
package info.reader.plant;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ArticleWebViewClient extends WebViewClient {
	final ArticleViewView view;
	
	ArticleWebViewClient(ArticleViewView view) {
		this.view = view;
	}
	
	@Override
	public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
		return super.shouldOverrideKeyEvent(webView, keyEvent);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		// Loading the URL here and returning true stops the system from handing the link to
		// another app.
		webView.loadUrl(url);
		return true;
	}
}
