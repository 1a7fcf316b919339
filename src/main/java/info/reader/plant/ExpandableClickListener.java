/*
 * Click listener tied to a ChapterExpandableListAdapter; onClick has an empty body, so clicks do
 * nothing.
 */
package info.reader.plant;

import android.view.View;

final class ExpandableClickListener implements View.OnClickListener {
	ExpandableClickListener(ChapterExpandableListAdapter adapter) {
		this.adapter = adapter;
	}

	final ChapterExpandableListAdapter adapter;

	@Override
	public final void onClick(View v) {
	}

}
