/*
 * Turns a click on a row of the category list into message 1030 carrying that row's Category, sent
 * to the list view's handler.
 */
package info.reader.plant;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class CatagoryItemClickListener implements AdapterView.OnItemClickListener {
	CatagoryItemClickListener(CatagoryListView listView) {
		this.listView = listView;
	}

	final CatagoryListView listView;

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// A list not loaded yet (null), or a position past its size, sends nothing.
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
