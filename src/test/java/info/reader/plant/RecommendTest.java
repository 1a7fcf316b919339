package info.reader.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.common.android.util.AppInfo;
import com.android.common.android.util.ImageLoader;
import com.android.common.android.utils.StorageUtil;
import com.android.common.utils.FileUtil;
import com.android.common.utils.KeyUtil;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import recommend.server.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest extends ScreenTestSupport {

	private RecommendServer server;

	@Before
	public void pointTheAppAtTheStandInServer() throws Exception {
		// The server is given port 0, so the proxy port is read back from it after it starts.
		server = new RecommendServer(0, new File(RecommendServer.DATA));
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		// The proxy properties are cleared so that later tests in the same JVM connect directly.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	private static File cacheFile() {
		return new File(StorageUtil.isExternalAvailable()
				? StorageUtil.getExternalFile("baike/" + AppInfo.getAppNameEn(app()) + "/recommend/list.json")
				: StorageUtil.getInternalFile(app(), "/recommend/list.json"));
	}

	private static String oneApp(String flag, String title) {
		return "{\"flag\":\"" + flag + "\",\"baikeRecommendList\":[{\"id\":9,\"title\":\"" + title
				+ "\",\"iconUrl\":\"http://www.books.example/icons/2.png\",\"apkFileSize\":\"2000000\","
				+ "\"apkFileUrl\":\"http://www.apps.example/apk/9.apk\",\"score\":3,\"isHot\":0}]}";
	}

	private static boolean iconsShown(RecommendView view) {
		ListView list = view.findViewById(R.id.listView);
		for (int i = 0; i < list.getChildCount(); i++) {
			Drawable shown = ((ImageView) list.getChildAt(i).findViewById(R.id.itemImage)).getDrawable();
			String url = view.recommendListAdapter.getItem(i).getIconUrl();
			if (shown != ImageLoader.getDrawable(url) && shown != ImageLoader.getDrawable(url.replace("//zz.", "//www."))) {
				return false;
			}
		}
		// An empty list skips the loop, so the method returns false until both rows are laid out.
		return list.getChildCount() == 2;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void serverListIsShownWithIcons() {
		RecommendView view = hosted(start(intentFor(RecommendView.class)));
		ListView list = view.findViewById(R.id.listView);
		waitUntil(() -> iconsShown(view));

		// The expected sizes follow from the byte counts: 4000000 divided by 1024 twice gives
		// 3.81MB, and 1000000 divided by 1024 gives 976.56KB, so sizes under one MB appear in KB.
		assertEquals(Arrays.asList("精品推荐", "花草识别", "4000000", "50.0万次下载\t3.81MB", "园艺日历", "1000000",
				"100.0万次下载\t976.56KB"), texts(view));
		View first = list.getChildAt(0);
		// The first icon came from the zz. host. Its file must sit in the images folder next to
		// the list cache, named by KeyUtil.toFileKey of that URL.
		File icon = new File(cacheFile().getParentFile(), "images/" + KeyUtil.toFileKey("http://zz.books.example/icons/1.png"));
		assertTrue(icon.exists());
		assertEquals(View.VISIBLE, first.findViewById(R.id.itemImageHot).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.itemImageHot).getVisibility());
		// After a tap on the download button, the list cache is expected to hold the first app's
		// title.
		first.findViewById(R.id.itemImageDownload).performClick();
		idle();
		assertTrue(FileUtil.readText(cacheFile().getPath(), "UTF-8").contains("花草识别"));

		RecommendView again = hosted(start(intentFor(RecommendView.class)));
		waitUntil(() -> iconsShown(again));
	}

	private static String titlesAfterLoad(RecommendView view) {
		RecommendLoadTask task = new RecommendLoadTask(view);
		task.doInBackground();
		task.onPostExecute(null);
		idle();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < view.recommendListAdapter.getCount(); i++) {
			titles.append(view.recommendListAdapter.getItem(i).getTitle()).append(' ');
		}
		return titles.toString().trim();
	}

	@Test
	public void cacheRules() {
		RecommendView view = hosted(start(intentFor(RecommendView.class)));
		waitUntil(() -> view.recommendListAdapter.getCount() == 2);
		File cache = cacheFile();

		// A fresh cache file with flag "true" is shown as it is.
		FileUtil.writeText(cache.getPath(), oneApp("true", "今日缓存"));
		assertEquals("今日缓存", titlesAfterLoad(view));
		// A fresh cache with flag "false", or one with an empty list, is expected to leave the
		// titles from the previous load in place.
		FileUtil.writeText(cache.getPath(), oneApp("false", "不该显示"));
		assertEquals("今日缓存", titlesAfterLoad(view));
		FileUtil.writeText(cache.getPath(), "{\"flag\":\"true\",\"baikeRecommendList\":[]}");
		assertEquals("今日缓存", titlesAfterLoad(view));

		FileUtil.writeText(cache.getPath(), oneApp("true", "旧缓存"));
		// Three days back is 259200000 ms. Such a stale cache is still shown while offline, and
		// the server list replaces it once online.
		cache.setLastModified(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
		ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		assertEquals("旧缓存", titlesAfterLoad(view));
		// The saved NetworkInfo is put back to go online again.
		shadowOf(network).setActiveNetworkInfo(online);
		assertEquals("花草识别 园艺日历", titlesAfterLoad(view));
	}

	@Test
	public void iconRetryStopsWhenTheOtherHostFailsToo() {
		RecommendListAdapter adapter = new RecommendListAdapter(app(), null, null);
		ImageView icon = new ImageView(app());
		String cache = new File(app().getCacheDir(), "missing").getPath();
		// The cache path names a file that must not be created when both hosts fail.
		ImageLoader.load(icon, adapter.loadingResId, cache, "http://zz.books.example/icons/9.png",
				new RecommendImageCallback(adapter, cache));
		settle();

		assertEquals(adapter.loadingResId, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertNull(ImageLoader.getDrawable("http://www.books.example/icons/9.png"));
		assertFalse(new File(cache).exists());
	}
}
