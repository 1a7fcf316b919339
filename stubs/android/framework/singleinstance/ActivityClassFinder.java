/*
 * Working replacement for the container library's activity lookup: the first activity that the
 * manifest of this package declares and that extends the given base class.
 */
package android.framework.singleinstance;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ActivityClassFinder {

	private ActivityClassFinder() {
	}

	public static Class<?> find(Context context, Class<?> base) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (info.activities != null) {
				for (ActivityInfo activity : info.activities) {
					Class<?> cls = Class.forName(activity.name);
					if (base.isAssignableFrom(cls)) {
						return cls;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			return null;
		}
		return null;
	}
}
