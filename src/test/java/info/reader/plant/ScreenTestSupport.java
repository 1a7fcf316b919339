package info.reader.plant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens the way the launcher and the container do, and waits for their background work.
 */
abstract class ScreenTestSupport {

	static DataApplication app() {
		// The cast holds only while the manifest names DataApplication as the application.
		return (DataApplication) RuntimeEnvironment.getApplication();
	}

	/** The launcher's intent, or the container's with viewClassName when view is given. */
	static Intent intentFor(Class<?> view) {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app(), ReaderActivity.class);
		return view == null ? intent : intent.putExtra("viewClassName", view.getName());
	}

	static ReaderActivity start(Intent intent) {
		// setup() runs create, start and resume; idle() then runs what those steps posted.
		ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	@SuppressWarnings("unchecked")
	static <T> T hosted(Activity activity) {
		// The container sets its view as the only child of the content frame.
		return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The intent the activity started next, started as the system would. */
	static ReaderActivity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			fail("no activity was started");
		}
		return start(next);
	}

	/** A tap on the row at position, as the list itself reports it. */
	static void click(AdapterView<?> list, int position) {
		// getChildAt counts only rows on screen, so it matches position only while the list is
		// unscrolled.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		idle();
	}

	static void idle() {
		// This runs only tasks already due on the main looper; worker threads are not waited for.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for about a second while worker threads finish. */
	static void settle() {
		// 50 rounds of 20 ms sleep, plus idle time, come to about a second.
		rounds(() -> false, 50);
	}

	/** Runs the main looper until the condition holds, while worker threads finish. */
	static void waitUntil(BooleanSupplier condition) {
		// 500 rounds of 20 ms give about ten seconds before failing.
		if (!rounds(condition, 500)) {
			fail("condition not reached in time");
		}
	}

	private static boolean rounds(BooleanSupplier condition, int rounds) {
		for (int i = 0; i < rounds; i++) {
			// Idle before checking, so results that workers posted are delivered first.
			idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt turns into a test failure.
				throw new AssertionError(e);
			}
		}
		return false;
	}

	/** The texts that the visible views under root show, in layout order. */
	static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		// A view that is not VISIBLE is skipped along with all its children; empty texts are
		// skipped too.
		if (root.getVisibility() == View.VISIBLE) {
			if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
				texts.add(((TextView) root).getText().toString());
			}
			if (root instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
					texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
				}
			}
		}
		return texts;
	}
}
