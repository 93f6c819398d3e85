/*
 * Both helpers keep the application context in a static field, so every later Prefs or
 * ResourceUtil call depends on this running first, after super.onCreate.
 */
package com.ixtenia.lotsdict;

import android.app.Application;

import com.ixtenia.lotsdict.util.Prefs;
import com.ixtenia.lotsdict.util.ResourceUtil;

/**
 * Hands the application context to the static helpers before any activity starts.
 */
public class DictApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Prefs.init(this);
		ResourceUtil.init(this);
	}
}
