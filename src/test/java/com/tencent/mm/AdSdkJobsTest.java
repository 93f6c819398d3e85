package com.tencent.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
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
import com.tencent.mm.model.config.DownloadThread;
import com.tencent.mm.ui.AdsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The bundled ad SDK's own jobs: the cached configuration and the ready-made view animations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdSdkJobsTest {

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
		assertEquals("FFFFFF", item.getExtra().textColor);
		assertEquals("a.js", item.getExtra().jsUrls.get(0));
		assertEquals(2, item.getRations().size());
		DownloadThread first = item.getRations().get(0);
		assertEquals("n1", first.id);
		assertEquals("first", first.name);
		assertEquals(1005, first.type);
		assertTrue(first.isS2s);
		assertEquals(8000, first.timeout);
		assertEquals(-1, first.ate);
		assertEquals("k2", item.getRations().get(1).key);
		assertFalse(item.getRations().get(1).isS2s);
	}

	@Test
	public void flipRotateAndPathMoveTheView() throws Exception {
		final float[] progress = { -1f };
		FlipAnimation flip = new FlipAnimation(50, 25, true, true);
		flip.setListener(new FlipListener() {
			public void onProgress(float percent) {
				progress[0] = percent;
			}
		});
		assertFalse(at(flip, 200).getMatrix().isIdentity());
		assertTrue(progress[0] > 0f && progress[0] < 0.5f);

		Rotate3dAnimation rotate = new Rotate3dAnimation(0, 90, 50, 25, 100, false);
		rotate.setDuration(1000);
		assertFalse(at(rotate, 500).getMatrix().isIdentity());

		PathTranslateAnimation path = new PathTranslateAnimation(Orientation.EHorizontal, new int[] { 0, 100, 200, 100 });
		path.setDuration(300);
		assertEquals(150f, value(at(path, 150), Matrix.MTRANS_X), 0.5f);
	}

	@Test
	public void scaleAndFadeHelpersRunTheirSteps() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		activity.setContentView(view);

		new ScaleAnimationHelper(view).startScaleAnimation();
		assertEquals(1.4f, value(finish(view), Matrix.MSCALE_X), 0.01f);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.8f, value(finish(view), Matrix.MSCALE_X), 0.01f);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1.0f, value(finish(view), Matrix.MSCALE_X), 0.01f);

		new AlphaAnimationHelper(view).startFadeAnimation();
		assertEquals(0.8f, finish(view).getAlpha(), 0.01f);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.4f, finish(view).getAlpha(), 0.01f);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1.0f, finish(view).getAlpha(), 0.01f);
	}

	/** The transformation of an animation on a 100 x 50 view, time ms after it starts. */
	private static Transformation at(Animation animation, long time) {
		Transformation t = new Transformation();
		animation.initialize(100, 50, 100, 50);
		animation.setStartTime(0);
		animation.getTransformation(time, t);
		return t;
	}

	/** Runs the view's current animation to its end, which calls its listener. */
	private static Transformation finish(View view) {
		Animation animation = view.getAnimation();
		return at(animation, animation.getDuration() + 1);
	}

	private static float value(Transformation t, int index) {
		float[] values = new float[9];
		t.getMatrix().getValues(values);
		return values[index];
	}
}
