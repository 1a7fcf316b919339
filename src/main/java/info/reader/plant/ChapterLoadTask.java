/*
 * Performs the same load as the category task, for the chapter screen. It reads "cata.json"
 * through i.a on a background thread, builds a Category for each "cl" entry and an ArticleItem
 * list from each "al" array, and leaves them in view.catagoryList. doInBackground posts 1010 and
 * times the parse with Tracer. The parse publishes progress after each category, and onPostExecute
 * cancels the dialog and posts 1020 so ChapterListHandler shows the list.
 */
package info.reader.plant;

import android.os.AsyncTask;
import android.os.Message;

import com.android.common.c.i;
import com.android.common.utils.Tracer;
import com.android.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ChapterLoadTask extends AsyncTask {
	ChapterLoadTask(final ChapterListView view) {
		super();
		this.view = view;
	}

	final ChapterListView view;

	@Override
	protected Object doInBackground(Object[] params) {
		view.mProgressDialog.setMax(100);
		view.mProgressDialog.setProgress(0);
		final Message msg = new Message();
		// 1010: show the progress dialog
		msg.what = 1010;
		view.chapterListHandler.sendMessage(msg);
		Tracer timer = new Tracer();
		// The Tracer start and stop strings bracket only the read and parse, and are logged under
		// the class's simple name.
		Logger.debug(ChapterLoadTask.class.getSimpleName(), timer.start());
		parseCategories(i.a(this.view.getContext(), "cata.json"));
		Logger.debug(ChapterLoadTask.class.getSimpleName(), timer.stop());
		// The result is null; the list is shared through view.catagoryList.
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		if (view.mProgressDialog != null) {
			view.mProgressDialog.cancel();
		}
		final Message msg = new Message();
		// 1020: loading finished
		msg.what = 1020;
		view.chapterListHandler.sendMessage(msg);
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		final Integer[] progress = (Integer[]) values;
		if (view.mProgressDialog != null) {
			view.mProgressDialog.setProgress(progress[0]);
		}
	}

	/**
	 * Errors are logged and return null. view.catagoryList is set before the loop, so a failure
	 * midway leaves it holding the categories already added.
	 */
	private List<Category> parseCategories(String categoryString) {
		List<Category> categoryList = null;
		try {
			JSONObject jsonObject = new JSONObject(categoryString);

			JSONArray jsonChildren = jsonObject.getJSONArray("cl");
			if (jsonChildren != null && jsonChildren.length() > 0) {
				// 缓存章节列表
				view.catagoryList = categoryList = new ArrayList<Category>();
				int jsonChildrenSize = jsonChildren.length();
				for (int i = 0; i < jsonChildrenSize; i++) {
					JSONObject childNode = jsonChildren.getJSONObject(i);
					Category category = new Category();
					category.setId(childNode.getInt("id"));
					category.setName(childNode.getString("na"));
					try {
						// "if" is optional; a failure here is only logged and the image stays
						// null.
						category.setImage(childNode.getString("if"));
					} catch (Exception e2) {
						Logger.debug(ChapterListView.tag, e2.getMessage());
					}
					List<ArticleItem> chapterList = parseChapters(childNode);
					category.setChapters(chapterList);
					categoryList.add(category);
					// Progress is computed before the current entry counts, and integer division
					// truncates. With 4 categories it publishes 0, 25, 50 and 75, never 100; with
					// 3, i=1 gives 33.
					final Integer[] currProgress = { i * 100 / jsonChildrenSize };
					publishProgress(currProgress);
				}
				return categoryList;
			}
		} catch (Exception e) {
			Logger.debug(ChapterListView.tag, e.getMessage());
		}

		return null;
	}

	/**
	 * Builds a category's ArticleItems from "al", requiring "ai", "ti", "in" and "af" and taking
	 * "if" as the optional source. A missing or empty "al", or any required-field error, makes the
	 * whole result null.
	 */
	private static List<ArticleItem> parseChapters(JSONObject parentObject) {
		List<ArticleItem> chapterList = null;
		try {
			final JSONArray jsonChildren = parentObject.getJSONArray("al");
			if (jsonChildren != null && jsonChildren.length() > 0) {
				chapterList = new ArrayList<ArticleItem>();
				for (int i = 0; i < jsonChildren.length(); i++) {
					JSONObject childNode = jsonChildren.getJSONObject(i);

					ArticleItem chapter = new ArticleItem();
					chapter.setId(childNode.getInt("ai"));
					chapter.setTitle(childNode.getString("ti"));
					chapter.setUrl(childNode.getString("in"));
					try {
						chapter.setSource(childNode.getString("if"));
					} catch (Exception e2) {
						Logger.debug(ChapterListView.tag, e2.getMessage());
					}
					chapter.setCoverUrl(childNode.getString("af"));
					chapterList.add(chapter);
				}
				return chapterList;
			}
		} catch (Exception e) {
			Logger.debug(ChapterListView.tag, e.getMessage());
		}
		return null;
	}
}
