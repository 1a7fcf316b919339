/*
 * Background loader for the recommendation list. doInBackground posts code 1010 to show progress
 * and picks a cache file on external or internal storage. It then either downloads fresh JSON and
 * writes it to the cache, or reads the cached copy, and parses the result into
 * recommendView.recommendList. onPostExecute runs on the main thread, cancels the dialog and posts
 * 1020 so that RecommendHandler hands the list to the adapter.
 */
package info.reader.plant;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.android.common.android.util.AppInfo;
import com.android.common.android.util.DeviceUtils;
import com.android.common.android.utils.StorageUtil;
import com.android.common.util.DateUtils;
import com.android.common.utils.FileUtil;
import com.android.common.util.HttpUtils;
import com.android.common.util.Logger;
import com.android.common.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.app.core.config.ChannelConfig;
import sdk.app.core.config.ConfigConstants;

final class RecommendLoadTask extends AsyncTask {
	final RecommendView recommendView;

	RecommendLoadTask(RecommendView recommendView) {
		this.recommendView = recommendView;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		recommendView.mProgressDialog.setMax(100);
		recommendView.mProgressDialog.setProgress(0);
		Message msg = new Message();
		// Showing the dialog is posted to the handler instead of done here, because doInBackground
		// runs off the main thread.
		msg.what = 1010;
		recommendView.recommendListHandler.sendMessage(msg);
		Context context = this.recommendView.getContext();
		String cachePath = null;
		if (StorageUtil.isExternalAvailable()) {
			// 获取文件缓存目录
			cachePath = StorageUtil.getExternalFile("baike/" + AppInfo.getAppNameEn(context)
					+ "/recommend/list.json");
		} else {
			// 获取数据缓存目录
			cachePath = StorageUtil.getInternalFile(context, "/recommend/list.json");
		}
		String jsonStr = null;
		if (DeviceUtils.isNetworkAvailable(this.recommendView.getContext())) {
			File file = new File(cachePath);
			boolean isCache = false;
			// The cache counts as fresh only when its modified date string equals today's, so a
			// file written yesterday is fetched again on today's first load.
			if (file.exists()) {
				String file_time = FileUtil.getModifiedDate(file);
				String now_time = DateUtils.getToday();
				if (file_time.equals(now_time))
					isCache = true;
			}
			// Fetch when there is no cache or it is stale; with no network, the cached file is
			// parsed whatever its age.
			if (!file.exists() || !isCache) {
				// The query carries the app name, market code, device identifier and version code.
				String url = "http://www.apps.example/android/getBaikeRecommendList.do?appNameEn="
						+ AppInfo.getAppNameEn(recommendView.getContext())
						+ "&marketCode=" + ChannelConfig.getMarketCode()
						+ "&imei=" + DeviceUtils.getImei(recommendView.getContext(), ConfigConstants.imeiKey)
						+ "&versionCode=" + AppInfo.getVersionCode(recommendView.getContext());
				Logger.info("RecommendView", "-------------------url=" + url);
				jsonStr = HttpUtils.get(url);
				Logger.info("RecommendView", "-------------------jsonStr=" + jsonStr);
				// The raw response is cached before parsing, so a later same-day load reads
				// exactly what the server returned.
				FileUtil.writeText(cachePath, jsonStr);
				parseRecommendList(jsonStr);
			} else{
				parseCachedJson(cachePath);
			}
		} else {
			parseCachedJson(cachePath);
		}
		return null;
	}

	private void parseCachedJson(String cachePath) {
		// 从文件中读取json数据
		String jsonStr = FileUtil.readText(cachePath, "UTF-8");
		parseRecommendList(jsonStr);
	}

	/**
	 * Besides returning the list or null, this stores the result in recommendView.recommendList,
	 * which is the value RecommendHandler reads.
	 */
	private List<RecommendItem> parseRecommendList(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String flagStr = jsonObject.getString("flag");
			// A missing flag key throws and is caught below; an empty flag or "false" returns null
			// and leaves the existing list untouched.
			if (!StringUtil.isEmpty(flagStr) && !flagStr.equals("false")) {
				JSONArray recommendListArr = jsonObject
						.getJSONArray("baikeRecommendList");
				if (recommendListArr != null && recommendListArr.length() > 0) {
					// A new list replaces the old one only when the array has items, so an empty
					// array leaves the previous recommendList in place.
					this.recommendView.recommendList = new ArrayList<RecommendItem>();
					for (int r = 0; r < recommendListArr.length(); r++) {
						JSONObject rObject = recommendListArr.getJSONObject(r);
						RecommendItem recommendItem = new RecommendItem();
						// id, iconUrl, title, apkFileSize, apkFileUrl, score and isHot are
						// required. A missing one throws and ends the parse, and items already
						// added stay in the new list.
						recommendItem.setId(rObject.getInt("id"));
						recommendItem.setIconUrl(rObject.getString("iconUrl"));
						recommendItem.setTitle(rObject.getString("title"));
						recommendItem.setApkFileSize(rObject
								.getString("apkFileSize"));
						recommendItem.setApkFileUrl(rObject
								.getString("apkFileUrl"));
						recommendItem.setScore(rObject.getInt("score"));
						recommendItem.setIsHot(rObject.getInt("isHot"));
						// intro and downNum are optional; a missing key leaves that field null and
						// the item is still added.
						try {
							recommendItem.setIntro(rObject.getString("intro"));
						} catch (Exception intro_e) {
						}
						try {
							recommendItem.setDownNum(rObject
									.getString("downNum"));
						} catch (Exception down_e) {
						}
						this.recommendView.recommendList.add(recommendItem);
					}
					return this.recommendView.recommendList;
				} else {
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			Logger.debug("RecommendView", e.getMessage());
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Object... progress) {
		Integer[] values = (Integer[]) progress;
		if (this.recommendView.mProgressDialog != null)
			this.recommendView.mProgressDialog.setProgress(values[0]);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		// Cancels the dialog directly, then posts 1020, which cancels it again and refreshes the
		// adapter.
		if (this.recommendView.mProgressDialog != null)
			this.recommendView.mProgressDialog.cancel();
		Message msg = new Message();
		msg.what = 1020;
		this.recommendView.recommendListHandler.sendMessage(msg);
	}
}
