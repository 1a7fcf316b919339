/*
 * Working replacement for the single-instance container library the app is built on (not
 * available from any registry): an activity that hosts one BaseLinearLayout view, chosen by the
 * intent extra "viewClassName" or else by getViewClass().
 */
package android.framework.singleinstance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class AbstractContainerActivity extends Activity {

	private BaseLinearLayout view;

	public abstract Class<?> getViewClass();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String viewClassName = getIntent().getStringExtra("viewClassName");
		try {
			Class<?> viewClass = viewClassName == null || viewClassName.length() == 0
					? getViewClass() : Class.forName(viewClassName);
			view = (BaseLinearLayout) viewClass.getConstructor(Activity.class, Intent.class)
					.newInstance(this, getIntent());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot build view " + viewClassName, e);
		}
		view.onCreate();
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	@Override
	protected void onDestroy() {
		view.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return view.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
