/*
 * Checks jobs of the bundled ad SDK under Robolectric: the saved configuration is written to
 * shared preferences and parsed back, ready-made animations are drawn to their end on an attached
 * view, and the banner view and refresh thread are run. The animation tests share shownView and
 * drawUntilDone. drawUntilDone idles the main looper and checks that the animations' total length
 * has passed. at and value then replay a finished animation at a chosen time to read its scale or
 * alpha.
 */
package com.tencent.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.tencent.mm.animation.FlipAnimation;
import com.tencent.mm.animation.FlipListener;
import com.tencent.mm.controller.data.UpdateItem;
import com.tencent.mm.g.a.a.animation.AlphaAnimationHelper;
import com.tencent.mm.g.a.a.animation.Orientation;
import com.tencent.mm.g.a.a.animation.PathTranslateAnimation;
import com.tencent.mm.g.a.a.animation.Rotate3dAnimation;
import com.tencent.mm.g.a.a.animation.ScaleAnimationHelper;
import com.tencent.mm.g.a.a.banner.AdView;
import com.tencent.mm.g.a.a.thread.AdRefreshThread;
import com.tencent.mm.model.config.DownloadThread;
import com.tencent.mm.ui.AdsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The bundled ad SDK's own jobs: the cached configuration, the ready-made view animations, and the
 * banner view with its refresh thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkJobsTest {

	/**
	 * The stored key is the three arguments joined, with config appended (catwifiCNconfig). The
	 * test expects insc to default to 30 when it is absent and a "to" of 8 seconds to become 8000
	 * ms. It expects type 1005 to be S2S and type 5 not. It also expects the rations back sorted
	 * by priority, so n1 (priority 1) comes first though the JSON lists it second.
	 */
	@Test
	public void savedConfigIsParsedBack() {
		Context context = RuntimeEnvironment.getApplication();
		String json = "{\"extra\":{\"cycle_time\":45,\"transition\":3,\"bc\":\"112233\",\"jsurl\":[\"a.js\"]},"
				+ "\"rations\":[{\"nid\":\"n2\",\"type\":5,\"nname\":\"second\",\"weight\":40,\"priority\":2,\"key\":\"k2\"},"
				+ "{\"nid\":\"n1\",\"type\":1005,\"nname\":\"first\",\"weight\":60,\"priority\":1,\"key\":\"k1\",\"to\":8}]}";
		AdsUtils.saveConfig(context, "cat", "wifi", "CN", json);
		assertEquals(json, context.getSharedPreferences("cat", Context.MODE_PRIVATE).getString("catwifiCNconfig", null));

		UpdateItem item = AdsUtils.getConfig(context, "cat", "wifi", "CN");
		assertEquals("CN", item.getCountryCode());
		assertEquals(45, item.getExtra().cycleTime);
		assertEquals(30, item.getExtra().insc);
		assertEquals(3, item.getExtra().transition);
		assertEquals("112233", item.getExtra().backgroundColor);
		assertEquals("a.js", item.getExtra().jsUrls.get(0));
		assertEquals(2, item.getRations().size());
		DownloadThread first = item.getRations().get(0);
		assertEquals("n1", first.id);
		assertEquals(1005, first.type);
		assertTrue(first.isS2s);
		assertEquals(8000, first.timeout);
		assertEquals("k2", item.getRations().get(1).key);
		assertFalse(item.getRations().get(1).isS2s);
	}

	@Test
	public void flipRotateAndPathRunOnAView() throws Exception {
		View view = shownView();
		// Starts at -1 so that a final 1 proves the listener was called at the very end of the
		// flip.
		final float[] progress = { -1f };
		FlipAnimation flip = new FlipAnimation(50, 25, true, true);
		flip.setListener(new FlipListener() {
			public void onProgress(float percent) {
				progress[0] = percent;
			}
		});
		view.startAnimation(flip);
		// Null means the flip does not fill after.
		assertNull(drawUntilDone(view, 800));
		assertTrue(flip.hasEnded());
		assertEquals(1f, progress[0], 0f);

		Rotate3dAnimation rotate = new Rotate3dAnimation(0, 90, 50, 25, 100, false);
		rotate.setDuration(500);
		view.startAnimation(rotate);
		assertNull(drawUntilDone(view, 500));
		assertTrue(rotate.hasEnded());

		PathTranslateAnimation path = new PathTranslateAnimation(Orientation.EHorizontal, new int[] { 0, 100, 200, 100 });
		path.setDuration(300);
		view.startAnimation(path);
		assertNull(drawUntilDone(view, 300));
		assertTrue(path.hasEnded());
	}

	/** A banner view hides with its window and shows again with it; the refresh thread runs its task. */
	@Test
	public void bannerViewAndRefreshThreadRun() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdView banner = new AdView(activity) {
		};
		activity.setContentView(banner);
		// The banner is expected to become INVISIBLE rather than GONE, so it keeps its place in
		// the layout while the window is hidden.
		banner.dispatchWindowVisibilityChanged(View.GONE);
		assertEquals(View.INVISIBLE, banner.getVisibility());
		banner.dispatchWindowVisibilityChanged(View.VISIBLE);
		assertEquals(View.VISIBLE, banner.getVisibility());

		AdRefreshThread thread = new AdRefreshThread() {
		};
		thread.start();
		thread.scheduleRefresh();
		// Polls for up to 100 x 20 ms = 2 s and stops once two refresh lines are logged. The final
		// check then expects exactly two.
		for (int i = 0; i < 100 && refreshes() < 2; i++) {
			Thread.sleep(20);
		}
		thread.quit();
		assertEquals(2, refreshes());
	}

	/**
	 * Counts the lines that RefreshTask logs through AdLogger, which all start with "refresh".
	 */
	private static int refreshes() {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdLogger")) {
			count += item.msg.startsWith("refresh") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void scaleAndFadeHelpersRunTheirSteps() {
		View view = shownView();
		new ScaleAnimationHelper(view).startScaleAnimation();
		Animation first = view.getAnimation();
		// grow to 1.4x (700 ms), shrink to 0.8x (500 ms), back to 1x (300 ms)
		Animation last = drawUntilDone(view, 1500);
		// The grow step's listener posts the shrink step when the grow ends. at() replays this
		// animation past its end, so a listener left in place would restart the chain.
		first.setAnimationListener(null);
		// At 700 ms the 700 ms grow has ended, so the x scale should be 1.4.
		assertEquals(1.4f, value(at(first, 700), Matrix.MSCALE_X), 0.01f);
		assertEquals(1.0f, value(at(last, 300), Matrix.MSCALE_X), 0.01f);

		new AlphaAnimationHelper(view).startFadeAnimation();
		first = view.getAnimation();
		// fade in to 0.8 (700 ms), out to 0.4 (500 ms), in to 1 (300 ms)
		last = drawUntilDone(view, 1500);
		first.setAnimationListener(null);
		assertEquals(0.8f, at(first, 700).getAlpha(), 0.01f);
		assertEquals(1.0f, at(last, 300).getAlpha(), 0.01f);
	}

	/**
	 * setup() creates, starts and resumes the activity, so the view is attached to a window and
	 * gets drawn.
	 */
	private static View shownView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		activity.setContentView(view);
		return view;
	}

	/**
	 * Lets the main looper draw the view until its animations are over, which must take at least
	 * minMillis, and returns the animation the view keeps (null unless it fills after).
	 */
	private static Animation drawUntilDone(View view, long minMillis) {
		long start = SystemClock.uptimeMillis();
		shadowOf(Looper.getMainLooper()).idle();
		// minMillis is the sum of the chained durations, for example 700 + 500 + 300 = 1500 ms for
		// the scale bounce. A step that was never posted would leave the clock short.
		assertTrue(SystemClock.uptimeMillis() - start >= minMillis);
		Animation last = view.getAnimation();
		// Anything the view still holds must have ended, so no step is left running.
		assertTrue(last == null || last.hasEnded());
		return last;
	}

	/** The transformation of an animation on a 100 x 50 view, time ms after it starts. */
	private static Transformation at(Animation animation, long time) {
		Transformation t = new Transformation();
		// View and parent are both 100 x 50, so RELATIVE_TO_SELF pivots of 0.5 resolve to (50,
		// 25). initialize also resets the animation, so one that has already run can be replayed.
		animation.initialize(100, 50, 100, 50);
		// With a start time of 0, the time given to getTransformation is milliseconds since the
		// start.
		animation.setStartTime(0);
		animation.getTransformation(time, t);
		return t;
	}

	private static float value(Transformation t, int index) {
		// getValues fills the 3 x 3 matrix row by row; MSCALE_X is the horizontal scale.
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return values[index];
	}
}
