/*
 * Checks the home screen that ReaderActivity shows on a launcher start. It covers the exit dialog
 * on Back, the quick-read entry gated by ScoreManager.unlocked, and the score listener adding
 * spent points to the stored score. ScoreManager.unlocked and ScoreStore.score are static fields,
 * so the tests set them explicitly. lockAgain() resets the lock after each test so that the next
 * test starts locked.
 */
package info.reader.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sdk.ads.core.score.platform.ScoreStore;
import sdk.offer.core.score.manager.ScoreManager;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenTestSupport {

	@After
	public void lockAgain() {
		ScoreManager.unlocked = false;
	}

	private static AlertDialog pressBack(ReaderActivity activity) {
		// The Back key must be reported as handled, and the dialog appears only after the main
		// looper runs.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void backAsksBeforeLeaving() {
		ReaderActivity activity = start(intentFor(null));

		AlertDialog dialog = pressBack(activity);
		assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
		assertEquals("您真的要退出么？", shadowOf(dialog).getMessage().toString());
		assertEquals("再看一会", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		dialog = pressBack(activity);
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quickReadStaysClosedUntilUnlocked() {
		ReaderActivity activity = start(intentFor(null));
		MainView view = hosted(activity);

		// While the screen is locked, neither a tap on the quick-read entry nor a tap on the home
		// view starts an activity.
		view.findViewById(R.id.mainRelativeLayoutKsyd).performClick();
		view.performClick();
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());

		ScoreManager.unlocked = true;
		view.findViewById(R.id.mainRelativeLayoutKsyd).performClick();
		// Once unlocked, the same tap starts a new ReaderActivity that hosts the chapter list.
		ReaderActivity chapters = follow(activity);
		assertEquals(ChapterListView.class, hosted(chapters).getClass());
	}

	@Test
	public void spentScoreIsAddedToTheStoredScore() {
		Context context = app();
		context.getSharedPreferences("score", Context.MODE_PRIVATE).edit().putInt("score", 5).commit();
		ScoreStore.score = 0;
		MainView view = hosted(start(intentFor(null)));

		assertTrue(view.scoreNotifier instanceof ScoreListener);
		// The stored 5 plus the spent 30 gives the expected 35; the 20 awarded points do not
		// appear in the total.
		view.scoreNotifier.onPointsAwarded(1, 20);
		view.scoreNotifier.onPointsSpent(1, 30, "ok");
		// The static score is cleared before load(), so the 35 must come from what the listener
		// saved.
		ScoreStore.score = 0;
		ScoreStore.load(context);
		assertEquals(35, ScoreStore.score);

		// When the container opens MainView by class name, the view sets up neither the handler
		// nor the score listener.
		MainView opened = hosted(start(intentFor(MainView.class)));
		assertNull(opened.handler);
		assertNull(opened.scoreNotifier);
	}
}
