/*
 * Stateless helpers: input checks for stroke counts and pinyin, keyword clean-up, the
 * traditional-character display switch, connectivity, opening links, the soft keyboard and the
 * exit flag. The exit flag lives in the same default preferences that Prefs uses.
 */
package com.ixtenia.lotsdict.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

public class AppUtil {

	/**
	 * False for null and for text that is empty or only blanks.
	 */
	public static boolean isNotEmpty(Object obj) {
		// Any object works, because its toString is what gets checked: " " gives false and "a"
		// gives true.
		return obj != null && obj.toString().trim().length() > 0;
	}

	/** Only the digits 0-9, at least one (a stroke count). */
	public static boolean isNumeric(String str) {
		// "12" gives true; "", "1.5" and "-3" give false, because matches needs the whole string
		// to fit.
		return str != null && str.matches("[0-9]+");
	}

	/** Only the Latin letters a-z and A-Z, at least one (pinyin). */
	public static boolean isLetters(String str) {
		// "zhong" passes; a tone-marked "zhōng" or "zhong1" fails.
		return str != null && str.matches("[a-zA-Z]+");
	}

	/**
	 * The keyword as it is searched: every blank, ASCII or full-width, removed.
	 */
	public static String normalizeKeyword(String keyword) {
		return keyword.replaceAll("[\\s\u3000]+", "");
	}

	/**
	 * The text in traditional characters when the "language" setting is "tw", otherwise as it is.
	 */
	public static String convertText(String text) {
		// An unset language counts as "cn", and any value other than "tw" leaves the text
		// unchanged. The setting is read on every call.
		if ("tw".equals(Prefs.getString("language", "cn"))) {
			return ZhConverterUtil.toTraditional(text);
		}
		return text;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network this is null, so the method returns false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Opens the address in whatever app handles it; nothing happens when none does.
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets callers pass a non-activity context, such as the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// When no app can handle the address, the failure is only printed.
			e.printStackTrace();
		}
	}

	/**
	 * Shows or hides the soft keyboard for the activity's focused view.
	 */
	public static void setKeyboardVisible(Activity activity, boolean visible) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			// With nothing focused, the decor view still supplies a window token, so hiding the
			// keyboard still works.
			view = activity.getWindow().getDecorView();
		}
		if (visible) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Records whether the user has once left the app through its exit confirmation.
	 */
	public static void setExited(Context context, boolean exited) {
		// commit writes synchronously, so the flag is on disk before the app closes.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("exited", exited).commit();
	}

	public static boolean hasExited(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("exited", false);
	}
}
