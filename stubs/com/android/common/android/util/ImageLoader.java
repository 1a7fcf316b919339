/*
 * Working replacement for the common library's image loader: shows the loading image, then reads
 * the image from its cache file or downloads it there on a worker thread, keeps the drawable in
 * DrawableCache under its url and calls back on the main thread.
 */
package com.android.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.common.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class ImageLoader {

	private ImageLoader() {
	}

	public static void load(final ImageView imageView, int loadingResId, final String cachePath,
			final String url, final ImageLoadCallback callback) {
		imageView.setImageResource(loadingResId);
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = readOrDownload(cachePath, url);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap == null) {
							callback.onImageFailed(imageView, url);
						} else {
							DrawableCache.put(url, new BitmapDrawable(imageView.getResources(), bitmap));
							callback.onImageLoaded(imageView, url);
						}
					}
				});
			}
		}, "ImageLoader").start();
	}

	public static Drawable getDrawable(String url) {
		return DrawableCache.get(url);
	}

	private static Bitmap readOrDownload(String cachePath, String url) {
		File file = new File(cachePath);
		if (file.exists()) {
			return BitmapFactory.decodeFile(cachePath);
		}
		byte[] bytes = HttpUtils.getBytes(url);
		Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		if (bitmap != null) {
			file.getParentFile().mkdirs();
			try {
				Files.write(file.toPath(), bytes);
			} catch (IOException e) {
				return null;
			}
		}
		return bitmap;
	}
}
