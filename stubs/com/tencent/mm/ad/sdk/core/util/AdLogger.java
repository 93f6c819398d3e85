// Stand-in for the bundled ad SDK's second logger: prints to the Android log.
package com.tencent.mm.ad.sdk.core.util;

import android.util.Log;

public class AdLogger {
	public static void log(String msg) {
		Log.d("AdLogger", msg);
	}
}
