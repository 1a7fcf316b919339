/*
 * Drives the category grid, the article list and the reader page through ReaderActivity, started
 * as the launcher and the container start it, and waits on the main looper for background loads
 * before each check. A tap is followed by starting the intent the activity asked for, so each step
 * runs in a fresh ReaderActivity. The current category and article pass between steps through the
 * application object. The last test checks that the three list adapters fold a user id to the same
 * icon index, and that a category row picks its icon from that index.
 */
package info.reader.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryArticleTest extends ScreenTestSupport {

	@Test
	public void tapOnACategoryOpensItsArticles() {
		CatagoryListView grid = hosted(start(intentFor(CatagoryListView.class)));
		// The grid fills in after a background load, so the test waits for the last category
		// before it compares the whole screen text.
		waitUntil(() -> texts(grid).contains("常见树木"));
		assertEquals(Arrays.asList("返回", "分类", "刷新", "观赏花卉", "药用植物", "常见树木"), texts(grid));

		// Position 1 is the second grid cell, so the expected current category is the second name,
		// 药用植物.
		click((GridView) grid.findViewById(R.id.gridView), 1);
		ArticleListView articles = hosted(follow(grid.getActivity()));
		assertEquals("药用植物", app().getCurrentCategory().getName());
		assertEquals(Arrays.asList("药用植物", "人参", "http://www.books.example/plant/201.html", "薄荷",
				"http://www.books.example/plant/202.html"), texts(articles));
		ListView list = articles.findViewById(R.id.listView);
		// The test expects the first row to show its image view and the second row to hide its
		// image with GONE, which takes the view out of layout.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.itemImage).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.itemImage).getVisibility());
	}

	@Test
	public void tapOnAnArticleOpensItsPage() {
		CatagoryListView grid = hosted(start(intentFor(CatagoryListView.class)));
		waitUntil(() -> grid.catagoryList != null);
		// Only the loaded list is needed here; index 2 makes the third category, 常见树木, current
		// without a tap.
		app().setCurrentCategory(grid.catagoryList.get(2));

		// The article list is started directly, so it reads its category from the application
		// object.
		ArticleListView articles = hosted(start(intentFor(ArticleListView.class)));
		click((ListView) articles.findViewById(R.id.listView), 1);
		ReaderActivity page = follow(articles.getActivity());
		assertEquals("松树", app().getCurrentArticle().getTitle());
		assertEquals(Collections.singletonList("松树"), texts(page.findViewById(R.id.headerTitle)));
		WebView webView = page.findViewById(R.id.webView);
		// The page HTML arrives after background work, so the test waits for loadDataWithBaseURL
		// before it checks the text.
		waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("松树是松科常绿乔木"));
	}

	@Test
	public void articleListWithoutACategoryOpensEmpty() {
		// No category is set in this test, and the list is expected to open with an adapter that
		// has no rows.
		ArticleListView articles = hosted(start(intentFor(ArticleListView.class)));
		assertEquals(0, ((ListView) articles.findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void userIdFoldsToAnIconIndex() {
		String[] samples = { "", "7", "a", "12", "ab", "zz", "0123456789abcdef-ffff" };
		// Each expected fold pairs with the sample at the same index; for example "zz" folds to 10
		// and the empty string to 0. All three adapters must agree on every sample.
		int[] folds = { 0, 7, 7, 3, 6, 10, 6 };
		// The adapters are built with null arguments because only their folding method is called.
		ArticleListAdapter articles = new ArticleListAdapter(app(), null, null, null);
		CatagoryListAdapter categories = new CatagoryListAdapter(app(), null, null);
		RecommendListAdapter recommend = new RecommendListAdapter(app(), null, null);
		for (int i = 0; i < samples.length; i++) {
			assertEquals(samples[i], folds[i], articles.addAsciiToOneNum(samples[i]));
			assertEquals(samples[i], folds[i], categories.addAsciiToOneNum(samples[i]));
			assertEquals(samples[i], folds[i], recommend.addAsciiToOneNum(samples[i]));
		}
		// 2000 generated ids, each a base-36 number, a dash and a counter, must all fold into the
		// range 0 to 13.
		for (int n = 0; n < 2000; n++) {
			int fold = categories.addAsciiToOneNum(Integer.toString(n * 7919, 36) + "-" + n);
			assertTrue(fold >= 0 && fold <= 13);
		}

		// With the stored user id "zz" folding to 10, a category without its own image is expected
		// to show the drawable named ch011.
		app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("userId", "zz").commit();
		Category noImage = new Category();
		noImage.setName("无图");
		CatagoryListAdapter adapter = new CatagoryListAdapter(app(), null, Collections.singletonList(noImage));
		ImageView icon = adapter.getView(0, null, null).findViewById(R.id.itemImage);
		assertEquals("ch011", app().getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
	}
}
