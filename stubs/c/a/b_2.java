// Stand-in for the outside "other apps" SDK (c.a.b_2): there is no app list to show; a call is
// only logged (tag "b_2").
package c.a;

import android.content.Context;
import android.util.Log;

public class b_2 {
	private static b_2 instance;

	public static b_2 a(Context context) {
		if (instance == null) {
			instance = new b_2();
		}
		return instance;
	}

	/** Would open the list of other apps for the given app id. */
	public void c(Context context, String appId) {
		Log.i("b_2", "other apps for " + appId);
	}
}
