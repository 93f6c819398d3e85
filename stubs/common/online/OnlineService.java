// Stand-in for the outside online-parameters service (common.online.OnlineService). There is no
// server, so a check fetches nothing and changes no setting.
package common.online;

import android.content.Context;

public class OnlineService {
	private static OnlineService instance;

	public static OnlineService getInstance(Context context) {
		if (instance == null) {
			instance = new OnlineService();
		}
		return instance;
	}

	public void check(Context context) {
	}
}
