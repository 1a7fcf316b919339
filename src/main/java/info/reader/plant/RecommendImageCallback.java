/*
 * Image callback for recommendation icons. A successful load puts the drawable into the view. A
 * failure on a URL from the first host is retried once on a second host through
 * ImageRetryCallback, reusing the adapter's placeholder resource and the same cache key.
 */
package info.reader.plant;

import android.widget.ImageView;

import com.android.common.android.util.ImageLoadCallback;
import com.android.common.android.util.ImageLoader;

final class RecommendImageCallback implements ImageLoadCallback {
	final RecommendListAdapter adapter;

	final String cacheKey;

	RecommendImageCallback(RecommendListAdapter adapter, String cacheKey) {
		this.adapter = adapter;
		this.cacheKey = cacheKey;
	}

	@Override
	public final void onImageLoaded(ImageView imageView, String url) {
		if (imageView != null) {
			imageView.setImageDrawable(ImageLoader.getDrawable(url));
		}
	}

	@Override
	public final void onImageFailed(ImageView imageView, String url) {
		// Retry once on the alternate host
		if (url.startsWith("http://zz.books.example")) {
			// Only the leading host prefix is swapped; failed URLs on any other host are not
			// retried.
			url = url.replaceFirst("http://zz.books.example",
					"http://www.books.example");
			ImageLoader.load(imageView, adapter.loadingResId, cacheKey, url, new ImageRetryCallback(this));
		}
	}
}
