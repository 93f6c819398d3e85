/*
 * Window styling per activity: switching full screen on and off, and colouring the status bar,
 * optionally with the content drawn under it.
 */
package com.ixtenia.lotsdict.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtils {

	/**
	 * Mode 0 shows the screen full screen, without the status bar (the start page); any other
	 * mode keeps the status bar.
	 */
	public static void setScreenMode(Activity activity, int mode) {
		Window window = activity.getWindow();
		if (mode == 0) {
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			// Clearing the flag lets a screen leave full screen again if it was set earlier.
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/**
	 * Colours the status bar. With the "trans_bar" setting on, the screen is laid out under the
	 * status bar too, and the title bar's top_margin view fills the space behind it.
	 */
	public static void setStatusBarColor(Activity activity, int color) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// setStatusBarColor exists only from LOLLIPOP, so older devices keep their default
			// bar.
			return;
		}
		Window window = activity.getWindow();
		if (Prefs.getBoolean("trans_bar", false)) {
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		// The colour shows only while the window draws the system bar backgrounds itself.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
	}
}
