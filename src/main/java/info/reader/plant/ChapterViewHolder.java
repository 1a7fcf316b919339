/*
 * Public slots for one chapter row's title and icon views.
 */
package info.reader.plant;

import android.widget.ImageView;
import android.widget.TextView;

final class ChapterViewHolder {
	public TextView title;
	public ImageView icon;

	public ChapterViewHolder() {}
}
