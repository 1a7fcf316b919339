/*
 * Empty activity: it only forwards onCreate and sets no content view.
 */
package info.reader.plant;

import android.app.Activity;
import android.os.Bundle;

public class GagaBookCityActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
