/*
 * Checks the launcher start and two other entry points. Started without a view class,
 * ReaderActivity hosts MainView in portrait. MainView is built on the application context because
 * BaseLinearLayout passes that context to LinearLayout. The second test opens RepostView through
 * the container, confirms that GagaBookCityActivity is declared in the manifest, where
 * ActivityClassFinder looks activities up, and checks that it starts without finishing.
 */
package info.reader.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenTestSupport {

	@Test
	public void launcherStartShowsTheHomeScreenOnTheApplication() {
		ReaderActivity activity = start(intentFor(null));

		MainView view = hosted(activity);
		assertSame(app(), view.getContext());
		assertEquals("植物百科", ((TextView) view.findViewById(R.id.headerTitle)).getText().toString());
		assertEquals("快速阅读", ((TextView) view.findViewById(R.id.mainTxtKsyd)).getText().toString());
		assertNotNull(view.findViewById(R.id.mainRelativeLayoutKsyd));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void repostViewAndTheSecondActivityStart() throws Exception {
		RepostView repost = hosted(start(intentFor(RepostView.class)));
		// RepostView is expected to hold exactly one child view.
		assertEquals(1, repost.getChildCount());

		List<String> declared = new ArrayList<String>();
		// The manifest's activities are read through the package manager, in the same way
		// ActivityClassFinder lists them.
		for (ActivityInfo activity : app().getPackageManager().getPackageInfo(app().getPackageName(),
				PackageManager.GET_ACTIVITIES).activities) {
			declared.add(activity.name);
		}
		assertTrue(declared.contains(GagaBookCityActivity.class.getName()));
		GagaBookCityActivity second = Robolectric.buildActivity(GagaBookCityActivity.class).setup().get();
		assertFalse(second.isFinishing());
	}
}
