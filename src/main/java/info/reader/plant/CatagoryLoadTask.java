/*
 * Reads the category tree from "cata.json" through i.a on a background thread and stores it on the
 * category list view. doInBackground resets the view's progress dialog and posts 1010, then parses
 * the text. Each entry of the "cl" array becomes a Category, and each entry of its "al" array
 * becomes an ArticleItem. The parsed list reaches the UI only through view.catagoryList, which
 * CatagoryListHandler reads when onPostExecute posts 1020.
 */
package info.reader.plant;

import android.os.AsyncTask;
import android.os.Message;

import com.android.common.c.i;
import com.android.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CatagoryLoadTask extends AsyncTask {
	CatagoryLoadTask(CatagoryListView view) {
		this.view = view;
	}
	
	final CatagoryListView view;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		view.mProgressDialog.setMax(100);
		view.mProgressDialog.setProgress(0);
		Message msg = new Message();
		// 1010: show the progress dialog
		msg.what = 1010;
		view.catagoryListHandler.sendMessage(msg);
		parseCategories(i.a(this.view.getContext(), "cata.json"));
		// The task's result is null; the data travels through the shared field instead.
		return null;
	}
	
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (view.mProgressDialog != null) {
			view.mProgressDialog.cancel();
		}
		Message msg = new Message();
		// 1020: loading finished
		msg.what = 1020;
		view.catagoryListHandler.sendMessage(msg);
	}

	@Override
	protected final void onPreExecute() {

	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[]) values;
		if (view.mProgressDialog != null) {
			view.mProgressDialog.setProgress(progress[0]);
		}
	}

	/**
	 * Any JSON error, such as a missing "cl" or a bad required field, is logged and yields null.
	 * An empty "cl" returns null and leaves view.catagoryList as it was.
	 */
	private List<Category> parseCategories(String categoryString) {
		ArrayList<Category> categoryList = null;
		try {
			JSONObject jsonObject = new JSONObject(categoryString);

			JSONArray jsonChildNode = jsonObject.getJSONArray("cl");
			if (jsonChildNode != null && jsonChildNode.length() > 0) {
				//缓存章节列表
				view.catagoryList = categoryList = new ArrayList<Category>();
				for (int i = 0; i < jsonChildNode.length(); i++) {
					JSONObject childNode = jsonChildNode.getJSONObject(i);

					Category category = new Category();
					category.setId(childNode.getInt("id"));
					category.setName(childNode.getString("na"));
					// "if" is optional: a missing value is only logged and the image stays null,
					// while a missing "id" or "na" aborts the whole parse.
					try{
						category.setImage(childNode.getString("if"));
					}catch(Exception e2){
						 Logger.debug("CatagoryListView",e2.getMessage());
					}
					// A category whose "al" is missing or empty gets null chapters, not an empty
					// list.
					List<ArticleItem> chapterList = parseChapters(childNode);
					category.setChapters(chapterList);
					categoryList.add(category);
				}
				return categoryList;
			}
		} catch (Exception e) {
			Logger.debug("CatagoryListView",e.getMessage());
		}

		return null;
	}

	/**
	 * Builds the ArticleItem list from "al". "ai", "ti", "in" and "af" are required and "if" is
	 * optional as the source. Any failure in one article makes the whole chapter list null, logged
	 * under "CatagoryListView".
	 */
	private static List<ArticleItem> parseChapters(JSONObject parentObject) {
		List<ArticleItem> chapterList = null;
		try {
			JSONArray jsonChildNode = parentObject.getJSONArray("al");
			if (jsonChildNode != null && jsonChildNode.length() > 0) {
				chapterList = new ArrayList<ArticleItem>();
				for (int i = 0; i < jsonChildNode.length(); i++) {
					JSONObject childNode = jsonChildNode.getJSONObject(i);

					ArticleItem chapter = new ArticleItem();
					chapter.setId(childNode.getInt("ai"));
					chapter.setTitle(childNode.getString("ti"));
					chapter.setUrl(childNode.getString("in"));
					try{
						chapter.setSource(childNode.getString("if"));
					}catch(Exception e2){
						 Logger.debug("CatagoryListView",e2.getMessage());
					}
					chapter.setCoverUrl(childNode.getString("af"));
					chapterList.add(chapter);
				}
				return chapterList;
			}
		} catch (Exception e) {
			Logger.debug("CatagoryListView",e.getMessage());
		}

		return null;
	}
}
