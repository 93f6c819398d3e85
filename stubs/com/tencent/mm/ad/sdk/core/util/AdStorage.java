// Stand-in for the bundled ad SDK's storage root: the external storage folder.
package com.tencent.mm.ad.sdk.core.util;

import android.os.Environment;

public class AdStorage {
	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
