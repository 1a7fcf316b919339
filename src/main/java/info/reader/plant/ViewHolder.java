/*
 * Holds a list row's icon, title, intro and cover views for reuse.
 */
package info.reader.plant;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	public ImageView icon;
	public TextView title;
	public TextView intro;
	public ImageView cover;
}
