/*
 * Resolves app storage locations under baike/<English app name> on external storage when
 * available, otherwise in the app's internal files directory. Config files go in a config
 * subfolder externally but sit directly in internal storage.
 */
package info.reader.plant;

import android.content.Context;

import com.android.common.android.util.AppInfo;
import com.android.common.android.utils.StorageUtil;

public final class StoragePaths {

    public static String getStorageDir(Context context) {
    	return StorageUtil.isExternalAvailable()?
    			StorageUtil.getExternalDir("baike/"+AppInfo.getAppNameEn(context)):context.getFilesDir().getAbsolutePath();
    }

    public static String getConfigPath(Context context,String configName) {
    	return StorageUtil.isExternalAvailable()?StorageUtil.getExternalFile("baike/"+AppInfo.getAppNameEn(context)+"/config/"+configName)
    			:StorageUtil.getInternalFile(context, configName);
    }
}
