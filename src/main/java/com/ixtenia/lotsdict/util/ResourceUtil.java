/*
 * Static store of the application context. Before init, getContext returns null and getString or
 * getStringArray throw NullPointerException.
 */
package com.ixtenia.lotsdict.util;

import android.content.Context;

/**
 * Resource look-ups for code that holds no context. DictApplication calls init.
 */
public class ResourceUtil {
	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	public static String getString(int resId) {
		return context.getResources().getString(resId);
	}

	public static String[] getStringArray(int resId) {
		return context.getResources().getStringArray(resId);
	}
}
