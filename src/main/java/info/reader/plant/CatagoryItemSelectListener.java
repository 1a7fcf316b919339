/*
 * Sends message 1030 with the tapped row's Category to the category list view's handler; it
 * implements the item-click callback and its body matches CatagoryItemClickListener.
 */
package info.reader.plant;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class CatagoryItemSelectListener implements AdapterView.OnItemClickListener {
	CatagoryItemSelectListener(CatagoryListView listView) {
		this.listView = listView;
	}

	final CatagoryListView listView;

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Clicks before catagoryList is filled, or past its size, send nothing.
		if (this.listView.catagoryList != null && this.listView.catagoryList.size() > position) {
			Category category = this.listView.catagoryList.get(position);
			Message msg = new Message();
			// 1030: a category was clicked
			msg.what = 1030;
			msg.obj = category;
			this.listView.catagoryListHandler.sendMessage(msg);
		}
	}
}
