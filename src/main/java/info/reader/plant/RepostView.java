/*
 * Static view that inflates the repost layout to fill its parent and does nothing on resume or
 * destroy.
 */
package info.reader.plant;

import android.app.Activity;
import android.content.Intent;
import android.framework.singleinstance.BaseLinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.common.util.Logger;

public class RepostView extends BaseLinearLayout {

	private static final String tag = "RepostView";

	public RepostView(Activity activity, Intent intent) {
		super(activity, intent);
		Logger.debug(tag, "RepostView()------------------------------------------------");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		LinearLayout.LayoutParams layoutParams = 
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);
		setOrientation(LinearLayout.VERTICAL);

		// Inflated with no parent, so the layout root's own params are ignored and the
		// MATCH_PARENT params passed to addView apply.
		View globalView = LayoutInflater.from(getContext()).inflate(R.layout.repost,
				null);
		addView(globalView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onResume() {

	}
}
