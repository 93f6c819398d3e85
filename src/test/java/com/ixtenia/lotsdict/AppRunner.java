/*
 * Drives the app under Robolectric. setDevice fakes the SD card and network state, and startHome
 * launches DictsLoading and follows the intent it starts into HomePage. The idle, nextStarted and
 * until helpers alternate real sleeps, which give worker threads time, with main-looper runs that
 * deliver what those threads posted. The text and message helpers read shown strings out of views
 * and dialogs. setDevice must run before any activity checks storage or connectivity.
 */
package com.ixtenia.lotsdict;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.googapp.lotsdict.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app the way its launcher does: DictsLoading with a mounted SD card, installs the
 * bundled data, then opens the screen it starts. Shared by the start command and the tests.
 */
public final class AppRunner {
	private AppRunner() {
	}

	public static void setDevice(boolean sdCard, boolean network) {
		ShadowEnvironment.setExternalStorageState(sdCard ? Environment.MEDIA_MOUNTED
				: Environment.MEDIA_REMOVED);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline is modelled as no active network at all; online is a connected Wi-Fi network.
		shadowOf(cm).setActiveNetworkInfo(network ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	/** Launches DictsLoading, waits for the data to be installed and returns the HomePage it opens. */
	public static HomePage startHome(boolean network) {
		setDevice(true, network);
		DictsLoading loading = Robolectric.buildActivity(DictsLoading.class).setup().get();
		// HomePage is built from the exact intent DictsLoading started, so any extras it carries
		// reach the home screen.
		return Robolectric.buildActivity(HomePage.class, nextStarted(loading)).setup().get();
	}

	/** Runs the main looper (and waits for background threads) until the activity starts another. */
	public static Intent nextStarted(Activity activity) {
		// At 50 ms or more per round, two minutes is at most about 2,400 rounds before the
		// AssertionError names the activity.
		long end = System.currentTimeMillis() + 120000;
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
			}
			idle(50);
		}
		return next;
	}

	/** Lets background threads work for a moment, then runs what they posted to the main looper. */
	public static void idle(long millis) {
		try {
			// The real sleep gives background threads wall-clock time. idleFor then advances the
			// main looper's clock by the same span and runs the tasks that have come due.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the app for a moment, then on until the condition holds, for 20 s at most. */
	public static void until(BooleanSupplier condition) {
		// i == 0 forces at least one idle even when the condition already holds. 400 rounds of 50
		// ms make the 20 s cap, after which assertTrue reports the timeout.
		for (int i = 0; i == 0 || i < 400 && !condition.getAsBoolean(); i++) {
			idle(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Taps a HomePage tab button and returns the tab's view now shown. */
	public static View tab(HomePage home, int button) {
		home.findViewById(button).performClick();
		// The pause lets the tab switch take effect before the container is scanned. The first
		// VISIBLE child is taken as the tab now shown.
		idle(100);
		ViewGroup container = (ViewGroup) home.findViewById(R.id.fragment_container);
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
				return container.getChildAt(i);
			}
		}
		throw new AssertionError("no tab shown");
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The message a MessageDialog shows. */
	public static String message(Dialog dialog) {
		// MessageDialog.create sets its TextView as the content view, so that TextView is the only
		// child of android.R.id.content.
		return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText()
				.toString();
	}
}
