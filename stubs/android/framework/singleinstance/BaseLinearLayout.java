/*
 * Working replacement for the container library's view base: a LinearLayout built on the
 * application context, which keeps the activity and intent that opened it.
 */
package android.framework.singleinstance;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

public class BaseLinearLayout extends LinearLayout {

	private final Activity activity;
	private final Intent intent;

	public BaseLinearLayout(Activity activity, Intent intent) {
		super(activity.getApplicationContext());
		this.activity = activity;
		this.intent = intent;
	}

	public Activity getActivity() {
		return activity;
	}

	public Intent getIntent() {
		return intent;
	}

	public void onCreate() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
