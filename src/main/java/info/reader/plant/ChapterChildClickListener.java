/*
 * Turns a click on a child row of the expandable chapter list into message 1030 carrying the
 * ArticleItem at that group and child position, sent to the view's chapterListHandler.
 */
package info.reader.plant;

import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.android.common.util.Logger;

final class ChapterChildClickListener implements ExpandableListView.OnChildClickListener {
	ChapterChildClickListener(ChapterListView view){
		this.view = view;
	}
	
	final ChapterListView view;

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Logger.debug(ChapterListView.tag, "onChildClick---groupPosition=" + groupPosition
				+ "---childPosition=" + childPosition);
		 // The group index picks the Category in catagoryList and the child index picks the
		 // article in its chapters.
		 ArticleItem article = this.view.catagoryList.get(groupPosition).getChapters().get(childPosition);
		 Message msg = new Message();
		 // 1030: an article was clicked
		 msg.what = 1030;
		 msg.obj = article;
		 view.chapterListHandler.sendMessage(msg);//把事件处理发送给handler
		// Returning false tells ExpandableListView the click was not consumed.
		return false;
	}

}
