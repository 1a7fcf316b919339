/*
 * Handles taps on a flat list of one category's chapters. The Category is fixed at construction,
 * and a tap sends message 1030 with the ArticleItem at that position to the chapter list view's
 * handler.
 */
package info.reader.plant;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.android.common.util.Logger;

final class ChapterItemClickListener implements AdapterView.OnItemClickListener {
	ChapterItemClickListener(final ChapterListView view, final Category category){
		this.view = view;
		this.category = category;
	}
	final ChapterListView view;
	final Category category;

	@Override
	public final void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {
		Logger.debug(ChapterListView.tag, "listView---onItemSelected---position=" + position);
		// Nothing is sent when the category's chapters are null or the position is beyond them.
		if(this.category.getChapters() != null && this.category.getChapters().size() > position){
			final ArticleItem article = this.category.getChapters().get(position);
			final Message msg = new Message();
	 		// 1030: an article was clicked
	 		msg.what = 1030;
	 		msg.obj = article;
	 		view.chapterListHandler.sendMessage(msg);//把事件处理发送给handler
		}
	}

}
