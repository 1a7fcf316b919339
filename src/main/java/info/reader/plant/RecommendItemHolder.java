package info.reader.plant;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of a recommendation row so they need not be looked up again.
 */
final class RecommendItemHolder {
	/**
	 * The fields are public with no accessors, so whoever builds a row sets them directly.
	 */
	public TextView title;
	public TextView intro;
	public TextView desc;
	public ImageView image;
	public ImageView score;
	public ImageView download;
	public ImageView hot;
}
