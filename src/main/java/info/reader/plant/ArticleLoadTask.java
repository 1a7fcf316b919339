/*
 * Loads one article's content on a background thread and hands the result to the view's handler.
 * doInBackground takes the first ArticleItem, resets the view's progress dialog to 0 of 100 and
 * posts message 1010 so the handler shows it. It then passes the article's cover url and "UTF-8"
 * to i.b and returns that string. onPostExecute cancels the dialog and posts 1020 with the string
 * in obj.
 */
package info.reader.plant;

import android.os.AsyncTask;
import android.os.Message;

import com.android.common.c.i;

final class ArticleLoadTask extends AsyncTask {
	ArticleLoadTask(final ArticleViewView view) {
		this.view = view;
	}
	
	final ArticleViewView view;
	
	@Override
	protected final Object doInBackground(Object[] params) {
        String html = null;
        final ArticleItem[] articles = (ArticleItem[]) params;
        // With no argument or an empty array nothing is sent and null is returned, so
        // onPostExecute still posts 1020, with a null obj.
        if(articles != null && articles.length > 0){
        	final ArticleItem article = articles[0];
        	view.mProgressDialog.setMax(100);
			view.mProgressDialog.setProgress(0);
			final Message msg = new Message();
			// 1010: show the progress dialog
			msg.what = 1010;
			view.articleViewHandler.sendMessage(msg);
    		
            // The cover url, not the article's url field, is what is passed here.
            html = i.b(view.getContext(), article.getCoverUrl(), "UTF-8");
        }
        return html;
	}
	
	@Override
	protected final void onPostExecute(final Object result){
		final String html = (String) result;
        if(view.mProgressDialog != null){
  		    view.mProgressDialog.cancel();
        }
        final Message msg = new Message();
		// 1020: loading finished, the content travels in obj
		msg.what = 1020;
		msg.obj = html;
		view.articleViewHandler.sendMessage(msg);
	}
	
	
	@Override
	protected final void onProgressUpdate(final Object[] progress){
		final Integer[] currProgress = (Integer[])progress;
        if(view.mProgressDialog != null){
  		    // Only the first value is read; it is measured against the max of 100 set in
  		    // doInBackground.
  		    view.mProgressDialog.setProgress(currProgress[0]);
        }
    }
}
