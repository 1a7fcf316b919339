/*
 * Turns a tap on a list row into a handler message. The row position indexes the current
 * category's chapter list, and the chosen ArticleItem is posted to the list view's handler with
 * code 1030, which opens the article.
 */
package info.reader.plant;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.android.common.util.Logger;

final class ArticleItemClickListener implements AdapterView.OnItemClickListener {
	final ArticleListView view;

	ArticleItemClickListener(ArticleListView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		Logger.debug("ArticleListView", "listView---onItemSelected---position="
				+ position);
		if (this.view.dataApplication.getCurrentCategory().getChapters() == null)
			return;
		// The size check drops taps whose position is past the end of the list; for example,
		// position 5 on a 5-item list is ignored.
		if (this.view.dataApplication.getCurrentCategory().getChapters().size() > position) {
			ArticleItem item = this.view.dataApplication
					.getCurrentCategory().getChapters().get(position);
			Message msg = new Message();
			msg.what = 1030;
			msg.obj = item;
			this.view.articleListHandler.sendMessage(msg);
		}
	}
}
