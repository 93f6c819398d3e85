// Stand-in for the outside analytics SDK (com.stats.agent.AboutActions): it records nothing.
package com.stats.agent;

import android.content.Context;

public class AboutActions {
	public static void init(Context context) {
	}

	public static void setEnabled(boolean enabled) {
	}

	public static void onResume(Context context) {
	}

	public static void onShow(Context context) {
	}
}
