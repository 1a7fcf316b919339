/*
 * Second-attempt image callback created by RecommendImageCallback after a first load fails. On
 * success it puts the drawable for the URL into the view; a further failure does nothing, so each
 * icon gets at most one retry.
 */
package info.reader.plant;

import android.widget.ImageView;

import com.android.common.android.util.ImageLoadCallback;
import com.android.common.android.util.ImageLoader;

final class ImageRetryCallback implements ImageLoadCallback {
	final RecommendImageCallback recommendImageCallback;

	ImageRetryCallback(RecommendImageCallback recommendImageCallback) {
		this.recommendImageCallback = recommendImageCallback;
	}

	@Override
	public final void onImageLoaded(ImageView imageView, String url) {
		if (imageView != null) {
			imageView.setImageDrawable(ImageLoader.getDrawable(url));
		}
	}

	@Override
	public final void onImageFailed(ImageView imageView, String url) {
	}
}
