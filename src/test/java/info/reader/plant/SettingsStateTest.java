/*
 * Checks three kinds of saved state. Reader settings in ReaderConfig's static fields are read from
 * a properties file when ReaderActivity starts and written back when it is destroyed. The current
 * category and article are restored by a new DataApplication on the same base context. convertText
 * switches between simplified and traditional characters according to gbOrBig. defaults() puts the
 * static fields back after each test because they outlive any one activity.
 */
package info.reader.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.common.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsStateTest extends ScreenTestSupport {

	@After
	public void defaults() {
		ReaderConfig.loaded = false;
		ReaderConfig.gbOrBig = 1;
		ReaderConfig.styleBg = 0;
		ReaderConfig.readerProgress = 0;
	}

	@Test
	public void settingsSurviveARestart() throws Exception {
		String path = StoragePaths.getConfigPath(app(), ".ReaderConfig.properties");
		ReaderConfig.loadConfig(app());
		// Before the file is written, loadConfig leaves loaded false and gbOrBig at 1.
		assertFalse(ReaderConfig.loaded);
		assertEquals(1, ReaderConfig.gbOrBig);

		// gbOrBig=2 selects traditional text, which is why the grid texts are then expected in
		// traditional form.
		FileUtil.writeText(path, "gbOrBig=2\nstyle_bg=3\n");
		// setup() runs onCreate, and the assertions that follow show that the file was loaded by
		// then.
		ActivityController<ReaderActivity> home = Robolectric.buildActivity(ReaderActivity.class, intentFor(null)).setup();
		assertTrue(ReaderConfig.loaded);
		assertEquals(3, ReaderConfig.styleBg);
		CatagoryListView grid = hosted(start(intentFor(CatagoryListView.class)));
		waitUntil(() -> texts(grid).size() == 6);
		assertEquals(Arrays.asList("返回", "分類", "刷新", "觀賞花卉", "藥用植物", "常見樹木"), texts(grid));

		// A progress change made while the app runs must reach the file when the home activity is
		// destroyed.
		ReaderConfig.readerProgress = 7;
		home.destroy();
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(path)) {
			saved.load(in);
		}
		assertEquals("3", saved.getProperty("style_bg"));
		assertEquals("7", saved.getProperty("reader_progress"));
		assertEquals("2", saved.getProperty("gbOrBig"));
		// Resetting the fields and reloading shows that the 7 came back from the file, not from
		// the static field.
		defaults();
		ReaderConfig.loadConfig(app());
		assertEquals(7, ReaderConfig.readerProgress);
	}

	@Test
	public void currentCategoryAndArticleSurviveARestart() throws Exception {
		Category category = new Category();
		category.setId(7);
		category.setName("观赏花卉");
		ArticleItem article = new ArticleItem();
		article.setTitle("牡丹");
		app().setCurrentCategory(category);
		app().setCurrentArticle(article);

		// A new DataApplication attached to the same base context plays the part of a restarted
		// process and reads what the first one saved.
		DataApplication restarted = new DataApplication();
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(restarted, app().getBaseContext());
		assertEquals("观赏花卉", restarted.getCurrentCategory().getName());
		assertEquals("牡丹", restarted.getCurrentArticle().getTitle());
		// sortOrder is private. On the restored article it is expected to equal the category id 7.
		Field sortOrder = ArticleItem.class.getDeclaredField("sortOrder");
		sortOrder.setAccessible(true);
		assertEquals(7, sortOrder.get(restarted.getCurrentArticle()));
		assertTrue(new File(app().getFilesDir(), "currArticle.data").exists());
	}

	@Test
	public void convertTextFollowsGbOrBig() {
		ReaderConfig.gbOrBig = 2;
		assertEquals("藥用植物", ReaderConfig.convertText("药用植物"));
		ReaderConfig.gbOrBig = 1;
		assertEquals("药用植物", ReaderConfig.convertText("藥用植物"));
		// gbOrBig 0 converts to simplified text like 1 does, and null passes through as null.
		ReaderConfig.gbOrBig = 0;
		assertEquals("观赏花卉", ReaderConfig.convertText("觀賞花卉"));
		assertNull(ReaderConfig.convertText(null));
	}
}
