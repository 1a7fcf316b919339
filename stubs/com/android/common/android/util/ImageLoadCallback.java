/*
 * Working replacement for the common library's image-load listener.
 */
package com.android.common.android.util;

import android.widget.ImageView;

public interface ImageLoadCallback {

	void onImageLoaded(ImageView imageView, String url);

	void onImageFailed(ImageView imageView, String url);
}
