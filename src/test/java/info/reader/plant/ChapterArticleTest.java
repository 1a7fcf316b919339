/*
 * Exercises the chapter screen and the reader page that an article opens. The chapter screen lists
 * categories and their articles as expandable groups, or as a flat list when there is a single
 * category. chapterList() waits for both the category data and a known title, because background
 * work fills the list. pageOf() waits for whichever way a page load ends first: HTML data, a plain
 * URL or a toast. This lets the error test check each of those outcomes.
 */
package info.reader.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ChapterArticleTest extends ScreenTestSupport {

	private static ChapterListView chapterList() {
		ChapterListView view = hosted(start(intentFor(ChapterListView.class)));
		waitUntil(() -> view.catagoryList != null && texts(view).contains("松树"));
		return view;
	}

	@Test
	public void chaptersOfCataJsonAreListed() {
		ChapterListView view = chapterList();
		ExpandableListView groups = view.findViewById(R.id.expandableListView);

		assertEquals(Arrays.asList("植物百科", "观赏花卉", "牡丹", "月季", "药用植物", "人参", "薄荷",
				"常见树木", "银杏", "松树"), texts(view));
		// The test expects group 1 to stay expanded after collapseGroup, so the user cannot fold
		// the groups shut.
		groups.collapseGroup(1);
		assertTrue(groups.isGroupExpanded(1));
		// Child 1 of group 1 is 薄荷. Its icon view must still hold a drawable.
		ImageView noIcon = groups.getExpandableListAdapter().getChildView(1, 1, false, null, groups)
				.findViewById(R.id.child_image);
		assertNotNull(noIcon.getDrawable());

		// Keeping only the third category and calling showList() again switches the screen to the
		// flat ListView and hides the expandable one.
		view.catagoryList = view.catagoryList.subList(2, 3);
		view.showList();
		idle();
		ListView single = view.findViewById(R.id.listView);
		assertEquals(View.GONE, groups.getVisibility());
		assertEquals(2, single.getAdapter().getCount());
		assertEquals(Arrays.asList("植物百科", "银杏", "松树"), texts(view));
	}

	private static ShadowWebView pageOf(ReaderActivity activity) {
		WebView webView = activity.findViewById(R.id.webView);
		waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null
				|| shadowOf(webView).getLastLoadedUrl() != null || ShadowToast.getTextOfLatestToast() != null);
		return shadowOf(webView);
	}

	@Test
	public void tapOnAChapterOpensItsPage() {
		ChapterListView view = chapterList();
		ExpandableListView groups = view.findViewById(R.id.expandableListView);
		// Flat positions count group headers and the children of expanded groups: 0 is the 观赏花卉
		// header, 1 and 2 are its children, 3 is the 药用植物 header and 4 is its first child.
		int position = 4; // group 1, child 0: 人参
		click(groups, position);

		ReaderActivity article = follow(view.getActivity());
		assertEquals("人参", app().getCurrentArticle().getTitle());
		assertEquals(Arrays.asList("人参"), texts(article.findViewById(R.id.headerTitle)));
		ShadowWebView.LoadDataWithBaseURL page = pageOf(article).getLastLoadDataWithBaseURL();
		assertEquals("http://localhost/", page.baseUrl);
		assertTrue(page.data.contains("人参是五加科多年生草本植物"));
	}

	@Test
	public void articleErrorsAreShown() {
		// With no current article, ArticleViewView only shows a toast.
		start(intentFor(ArticleViewView.class));
		assertEquals("当前文章信息不存在", ShadowToast.getTextOfLatestToast());

		ArticleItem missing = new ArticleItem();
		missing.setTitle("无页");
		missing.setUrl("http://www.books.example/plant/none.html");
		missing.setCoverUrl("pages/none.html");
		app().setCurrentArticle(missing);
		// For this article the test expects the WebView to load the article URL itself instead of
		// HTML data.
		assertEquals(missing.getUrl(), pageOf(start(intentFor(ArticleViewView.class))).getLastLoadedUrl());

		// The toast is reset so that the next assertion sees only the toast raised while offline.
		ShadowToast.reset();
		ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means offline; then nothing is loaded and the failure toast
		// appears.
		shadowOf(network).setActiveNetworkInfo(null);
		assertNull(pageOf(start(intentFor(ArticleViewView.class))).getLastLoadedUrl());
		assertEquals("网络不通或获取文章信息失败", ShadowToast.getTextOfLatestToast());
	}
}
