/*
 * Checks what the back key and the back arrow do. On HomePage a prompt asks before leaving: online
 * with an ad available, it has an ad panel and three buttons; otherwise it is a plain AlertDialog.
 * Other screens finish with the right_out exit animation. The helpers press back or click and then
 * idle the main looper, so dialogs and finishes happen before the asserts. Native graphics mode
 * lets TextView layouts report real line counts and heights.
 */
package com.ixtenia.lotsdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.sdk.AdSdk;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Leaving the home screen and the other screens. Drawn as on a 360 x 640 dp
 * phone, so that the prompt around the ad is measured with real text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ExitTest {
	/**
	 * Both kinds of prompt must show this exact question.
	 */
	private static final String ASK = "确定要退出现代汉语词典吗?";

	@Test
	public void backOnHomeOfflineAsksBeforeLeaving() {
		HomePage home = AppRunner.startHome(false);
		AlertDialog ask = (AlertDialog) back(home);
		assertEquals(ASK, shadowOf(ask).getMessage().toString());
		click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(ask.isShowing());
		assertFalse(home.isFinishing());
		// Cancelling leaves AppUtil.hasExited false; only the positive button sets it and finishes
		// the activity.
		assertFalse(AppUtil.hasExited(home));
		click(((AlertDialog) back(home)).getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(AppUtil.hasExited(home));
		assertTrue(home.isFinishing());
	}

	@Test
	public void backOnHomeOnlineShowsAdPromptThenPlainOne() {
		HomePage home = AppRunner.startHome(true);
		Dialog prompt = back(home);
		ViewGroup panel = checkAdPrompt(prompt, LinearLayout.VERTICAL, LinearLayout.HORIZONTAL);
		click(button(prompt, "取消"));
		assertFalse(prompt.isShowing());
		// Cancelling empties the panel that held the message and the ad.
		assertEquals(0, panel.getChildCount());
		assertFalse(home.isFinishing());

		prompt = back(home);
		click(button(prompt, "更多"));
		assertFalse(prompt.isShowing());
		// After 更多 no ad is available, so the next back falls through to the plain AlertDialog.
		assertFalse(AdSdk.getInstance(home).isAdAvailable(home));

		// No ad left: the plain prompt.
		AlertDialog plain = (AlertDialog) back(home);
		assertEquals(ASK, shadowOf(plain).getMessage().toString());
		click(plain.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(plain.isShowing());
		assertFalse(home.isFinishing());
		click(((AlertDialog) back(home)).getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(AppUtil.hasExited(home));
		assertTrue(home.isFinishing());

		// Opened again, the ad is back; 确定 leaves.
		home = AppRunner.startHome(true);
		prompt = back(home);
		click(button(prompt, "确定"));
		assertFalse(prompt.isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void backOnHomeInLandscapeShowsSideLayout() {
		// +land turns the run to landscape before startHome. The panel and the button row swap
		// orientations, putting the buttons beside the panel.
		RuntimeEnvironment.setQualifiers("+land");
		HomePage home = AppRunner.startHome(true);
		Dialog prompt = back(home);
		ViewGroup panel = checkAdPrompt(prompt, LinearLayout.HORIZONTAL, LinearLayout.VERTICAL);
		click(button(prompt, "取消"));
		assertFalse(prompt.isShowing());
		assertEquals(0, panel.getChildCount());
		prompt = back(home);
		click(button(prompt, "更多"));
		assertFalse(prompt.isShowing());
		assertFalse(home.isFinishing());
		prompt = back(home);
		click(button(prompt, "确定"));
		assertTrue(home.isFinishing());
	}

	/** A landscape screen at most 480 px tall gets a square ad of its height less 130 px. */
	@Test
	@Config(qualifiers = "w480dp-h320dp-land-mdpi")
	public void shortLandscapeScreenTakesSquareAd() {
		Dialog prompt = back(AppRunner.startHome(true));
		ViewGroup content = (ViewGroup) prompt.findViewById(android.R.id.content);
		// content's first child wraps supra. supra's child 0 is the panel, whose second child is
		// the ad, after the message.
		LinearLayout supra = (LinearLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		View ad = ((ViewGroup) supra.getChildAt(0)).getChildAt(1);
		assertEquals("广告 ", texts(ad));
		// 320 dp tall at mdpi is 320 px, and 320 - 130 gives the 190 px side of the square.
		assertEquals(190, ad.getWidth());
		assertEquals(190, ad.getHeight());
	}

	@Test
	public void backAndBackArrowSlideOtherScreensOut() {
		HomePage home = AppRunner.startHome(false);
		click(home.findViewById(R.id.btn_my));
		click(home.findViewById(R.id.me_newword));
		// The same intent builds WordRecite twice, once for each way of leaving.
		Intent words = AppRunner.nextStarted(home);
		WordRecite recite = Robolectric.buildActivity(WordRecite.class, words).setup().get();
		back(recite);
		checkSlidOut(recite);
		recite = Robolectric.buildActivity(WordRecite.class, words).setup().get();
		touchBackArrow(recite);
		click(home.findViewById(R.id.me_donate));
		touchBackArrow(Robolectric.buildActivity(DonateActivity.class, AppRunner.nextStarted(home)).setup().get());
	}

	private static Dialog back(Activity activity) {
		// onKeyDown must report the key as handled. Idling then runs whatever it posted, so the
		// latest dialog is the one it showed.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private static void click(View view) {
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The prompt around the ad: message and ad in one panel, the buttons beside or below it. */
	private static ViewGroup checkAdPrompt(Dialog prompt, int direction, int buttonsDirection) {
		assertTrue(prompt.isShowing());
		ViewGroup content = (ViewGroup) prompt.findViewById(android.R.id.content);
		LinearLayout supra = (LinearLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(direction, supra.getOrientation());
		ViewGroup panel = (ViewGroup) supra.getChildAt(0);
		assertEquals(ASK + " 广告 ", texts(panel));
		TextView message = (TextView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
		// Stacked vertically, the message must fit on one line. Beside the buttons it gets one
		// line per character: ASK.length(), which is 13.
		assertShowsWhole(message, direction == LinearLayout.VERTICAL ? 1 : ASK.length());
		LinearLayout buttons = (LinearLayout) supra.getChildAt(1);
		assertEquals(buttonsDirection, buttons.getOrientation());
		assertEquals("确定 取消 更多 ", texts(buttons));
		for (String word : new String[] { "确定", "取消", "更多" }) {
			assertShowsWhole((TextView) button(prompt, word), 1);
		}
		return panel;
	}

	/** The text is laid out in that many lines, and all of them fit in the view. */
	private static void assertShowsWhole(TextView view, int lines) {
		// The text doubles as the failure message, so a failing check names the view. The laid-out
		// height must fit inside the view less its padding.
		assertEquals(view.getText().toString(), lines, view.getLayout().getLineCount());
		assertTrue(view.getText().toString(), view.getLayout().getHeight() <= view.getHeight()
				- view.getTotalPaddingTop() - view.getTotalPaddingBottom());
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			// Each TextView adds its text plus one space, so the buttons come out as "确定 取消 更多 ".
			return ((TextView) view).getText() + " ";
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			out.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return out.toString();
	}

	private static View button(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// The question itself begins with 确定, so its TextView matches too. Taking the first Button
		// among the matches skips it.
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				return view;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static void touchBackArrow(Activity activity) {
		View arrow = activity.findViewById(R.id.btn_left_back_view);
		assertEquals(View.VISIBLE, arrow.getVisibility());
		// A DOWN and then an UP at the same point, 10 ms apart, tap the arrow through its touch
		// handling rather than through performClick.
		arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		arrow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
		checkSlidOut(activity);
	}

	private static void checkSlidOut(Activity activity) {
		assertTrue(activity.isFinishing());
		// Leaving must both finish the activity and set R.anim.right_out as its pending exit
		// animation.
		assertEquals(R.anim.right_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}
}
