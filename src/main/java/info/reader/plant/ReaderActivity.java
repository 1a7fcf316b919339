/*
 * Launcher container activity whose hosted view is MainView. Before the container's own onCreate
 * runs, it sets the log level, hides the title bar, applies the channel's fixed orientation and
 * initialises AppConfig.
 */
package info.reader.plant;

import android.content.pm.ActivityInfo;
import android.framework.singleinstance.AbstractContainerActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.android.common.util.Logger;

import sdk.app.core.config.AppConfig;
import sdk.app.core.config.ChannelConfig;

public class ReaderActivity extends AbstractContainerActivity {

	@Override
	public final Class<?> getViewClass() {
		return MainView.class;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Release builds log from info up and other builds from debug up.
    	if (ChannelConfig.isReleaseMode()) {
			Logger.level = Log.INFO;
		} else {
			Logger.level = Log.DEBUG;
		}
		// requestWindowFeature must run before any content view is set, so it comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		String orientation = ChannelConfig.getOrientation();
		// Channel value "0" forces portrait and "1" forces landscape; null or any other value
		// leaves the orientation to the system.
		if (orientation != null) {
			if (orientation.equals("0")) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (orientation.equals("1")) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		AppConfig.init(this.getApplicationContext());
    	super.onCreate(savedInstanceState);
	}


}
