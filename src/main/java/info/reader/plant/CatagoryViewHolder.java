/*
 * Public slots for one category row's title and icon views.
 */
package info.reader.plant;

import android.widget.ImageView;
import android.widget.TextView;

final class CatagoryViewHolder {
	public TextView title;
	public ImageView icon;

	public CatagoryViewHolder() {}
}
