// Stand-in for the bundled ad SDK's display helper: screen density and dip to pixels.
package com.tencent.mm.util;

import android.app.Activity;

public class DisplayUtil {
	public static double getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}

	public static int dipToPx(int dip, double density) {
		return (int) (dip * density + 0.5);
	}
}
