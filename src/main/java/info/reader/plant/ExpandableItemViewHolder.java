/*
 * Public slots for one expandable-list row's title and icon views.
 */
package info.reader.plant;

import android.widget.ImageView;
import android.widget.TextView;

final class ExpandableItemViewHolder {
	public TextView title;
	public ImageView icon;

	public ExpandableItemViewHolder() {}
}
