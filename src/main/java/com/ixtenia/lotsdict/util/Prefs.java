/*
 * Thin static wrapper over the default SharedPreferences; every call fetches the preferences from
 * the stored context, so init must come first.
 */
package com.ixtenia.lotsdict.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default preferences. DictApplication calls init before any screen
 * starts.
 */
public class Prefs {
	private static Context context;

	public static void init(Context ctx) {
		// Keeps the application context, so holding it in a static field pins no activity.
		context = ctx.getApplicationContext();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void putString(String key, String value) {
		// Every put commits synchronously on the calling thread, and the success flag is dropped.
		prefs().edit().putString(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}
}
