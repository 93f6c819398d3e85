// Stand-in for the outside ad SDK's screen helper (ads.sdk.ScreenUtil).
package ads.sdk;

import android.content.Context;

public class ScreenUtil {
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
