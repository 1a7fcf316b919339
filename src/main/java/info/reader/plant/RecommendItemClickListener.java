/*
 * Per-row click listener that posts its bound RecommendItem to the adapter's handler with code
 * 1030, which RecommendHandler handles by logging the item's id and title.
 */
package info.reader.plant;

import android.os.Message;
import android.view.View;

final class RecommendItemClickListener implements View.OnClickListener {
	final RecommendListAdapter adapter;
	final RecommendItem item;

	RecommendItemClickListener(RecommendListAdapter adapter,
			RecommendItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Message msg = new Message();
		msg.what = 1030;
		msg.obj = item;
		this.adapter.handler.sendMessage(msg);
	}
}
