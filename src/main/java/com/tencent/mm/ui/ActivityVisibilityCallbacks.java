/*
 * Tracks whether the layout's host activity is in the foreground. On pause and resume it compares
 * the class name of the reported activity with that of the activity the layout references. On a
 * match it sets the layout's visibility flag and calls updateState. Other lifecycle events are
 * ignored. The match is by class name, so another instance of the same activity class also toggles
 * the flag.
 */
package com.tencent.mm.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.util.Logger;

public final class ActivityVisibilityCallbacks implements
	Application.ActivityLifecycleCallbacks {

    private MmLayout layout;

    public ActivityVisibilityCallbacks(MmLayout layout) {
	this.layout = layout;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
	Logger.debug("AdsMOGO SDK",
		"onActivityPaused " + activity.getClass().getName());
	Logger.debug(
		"AdsMOGO SDK",
		"activityReference.get()  "
			+ layout.activityReference.get().getClass().getName());
	if (layout.activityReference.get().getClass() != null
		&& layout.activityReference.get().getClass().getName()
			.equals(activity.getClass().getName())) {
	    // The flag is cleared before updateState so that updateState sees the host as hidden.
	    layout.activityVisible = false;
	    layout.updateState();
	}
    }

    @Override
    public void onActivityResumed(Activity activity) {
	Logger.debug("AdsMOGO SDK",
		"onActivityResumed " + activity.getClass().getName());
	Logger.debug(
		"AdsMOGO SDK",
		"activityReference.get()  "
			+ layout.activityReference.get().getClass().getName());
	if (layout.activityReference.get().getClass() != null
		&& layout.activityReference.get().getClass().getName()
			.equals(activity.getClass().getName())) {
	    layout.activityVisible = true;
	    layout.updateState();
	}
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
