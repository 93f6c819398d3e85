// Stand-in for the bundled ad SDK's display helper under its second name; the same as DisplayUtil.
package com.tencent.mm.util;

public class DisplayUtils extends DisplayUtil {
	public static int dpToPx(int dp, double density) {
		return dipToPx(dp, density);
	}
}
