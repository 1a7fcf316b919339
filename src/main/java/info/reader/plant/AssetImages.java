/*
 * Loads images from the app's assets as Drawables of a given width and height, memoised in
 * DrawableCache by asset path. On a cache miss loadAssetDrawable opens and decodes the asset, runs
 * it through scaleToDrawable and stores the result under the same path. scaleToDrawable passes the
 * bitmap through j.a with the size, then through k.a, and wraps the last bitmap.
 */
package info.reader.plant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.android.common.android.util.DrawableCache;
import com.android.common.android.a.j;
import com.android.common.util.IoUtil;
import com.android.common.c.k;

import java.io.IOException;
import java.io.InputStream;

final public class AssetImages {

	/**
	 * Returns null when the asset can't be opened; the IOException is printed and nothing is
	 * cached, so the next call tries again.
	 */
	public static Drawable loadAssetDrawable(final Context context, final int width, final int height, final String imgUri) {
		Drawable d = DrawableCache.get(imgUri);
		if(d == null){
			InputStream in = null;
			try{
				in = context.getAssets().open(imgUri);
				if(in != null){
					final Bitmap image = BitmapFactory.decodeStream(in);
					d = scaleToDrawable(image, width, height);
					// The decoded bitmap is recycled once scaleToDrawable returns; the drawable is
					// built from the bitmap k.a returned.
					image.recycle();
					DrawableCache.put(imgUri, d);
				}
			}catch(IOException e2){
				e2.printStackTrace();
			}finally{
				// Runs on every path, including when open threw and in is still null.
				IoUtil.closeQuietly(in);
			}
		}
		return d;
	}
	
	public static Drawable scaleToDrawable(final Bitmap image, final int width, final int height){
		final Bitmap scaleImg = j.a(image, width, height);
		final Bitmap bitmapNml = k.a(scaleImg);
		// The intermediate bitmap from j.a is recycled before wrapping; only the one from k.a goes
		// into the drawable.
		scaleImg.recycle();
		return new BitmapDrawable(bitmapNml);
	}
}
