/*
 * Shows the exit confirmation, placing an ad beside or under the message when the ad SDK reports
 * one. One shared instance builds a new translucent dialog on each call and picks a portrait or
 * landscape layout from the current orientation. It falls back to a plain AlertDialog when no ad
 * view comes back. Each built layout wires its OK, cancel and more buttons to listener objects
 * that hold the dialog, and sets a cancel listener that empties the content layout. Views are made
 * in code, so paddings and colours are set here, with paddings in pixels.
 */
package com.ixtenia.lotsdict.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.sdk.AdSdk;
import ads.sdk.ScreenUtil;
import com.googapp.lotsdict.R;

public class ExitDialogManager {

	private static ExitDialogManager inst = null;

	/**
	 * Created lazily on the first call; every later call returns the same object.
	 */
	public static ExitDialogManager getInstance() {
		if (inst == null) {
			inst = new ExitDialogManager();
		}

		return inst;
	}

	public void showExitDialog(final Context context) {

		// Each call builds its own dialog; nothing keeps it, or its activity, after it closes.
		Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

		if (AdSdk.getInstance(context).isAdAvailable(context)) {
			// With an ad ready, the context is cast to Activity, so it must be one.
			final int orientation = ((Activity) context).getResources().getConfiguration().orientation;
			LinearLayout mainLayout;

			// Any orientation other than portrait, including undefined, uses the landscape layout.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				mainLayout = buildPortraitLayout(context, dialog);
			} else {
				mainLayout = buildLandscapeLayout(context, dialog);
			}

			// A null layout means the ad SDK gave no view. The fallback prompt then uses
			// ExitDialogOkListener, which finishes the activity on confirm.
			if (mainLayout != null) {
				dialog.setContentView(mainLayout);
				dialog.show();
			} else {
				new AlertDialog.Builder(context)
						.setTitle(R.string.exitpage_next)
						.setMessage(R.string.exitpage_mesage)
						.setPositiveButton(R.string.exitpage_btn_ok,
								new ExitDialogOkListener(this, context))
						.setNegativeButton(R.string.exitpage_btn_cancel, new CancelDialogClick(this))
						.create().show();
			}
		} else {

			// When no ad is available, this plain prompt uses its own OK and cancel handlers.
			new AlertDialog.Builder(context)
					.setTitle(R.string.exitpage_next)
					.setMessage(R.string.exitpage_mesage)
					.setPositiveButton(R.string.exitpage_btn_ok, new ExitActivityClick(this, context))
					.setNegativeButton(R.string.exitpage_btn_cancel, new DismissClick(this))
					.create().show();
		}
	}

	/**
	 * Landscape layout: the message panel on the left, the ad to its right and a vertical button
	 * column at the far right, all inside a dimmed full-screen backdrop. It returns null when the
	 * SDK gives no ad view, before any cancel listener is set on the dialog.
	 */
	private LinearLayout buildLandscapeLayout(Context context, Dialog dialog) {
		// 内容页面的背景，创建一个圆角矩形
		float r1[] = new float[] { 10, 10, 0, 0, 0, 0, 10, 10 };
		// RoundRectShape takes eight radii as x/y pairs for the top-left, top-right, bottom-right
		// and bottom-left corners, so r1 rounds only the left side of the message panel.
		ShapeDrawable mShapeDrawable1 = new ShapeDrawable(new RoundRectShape(r1, null, null));

		// Alpha 200 of 255 makes the panel about 78% opaque.
		mShapeDrawable1.getPaint().setColor(Color.argb(200, 10, 10, 10));

		// 操作按钮背景，创建一个圆角矩形
		float r2[] = new float[] { 0, 0, 10, 10, 10, 10, 0, 0 };
		// r2 rounds only the right corners, closing off the button column at the right edge.
		ShapeDrawable mShapeDrawable2 = new ShapeDrawable(new RoundRectShape(r2, null, null));

		mShapeDrawable2.getPaint().setColor(Color.argb(200, 20, 20, 20));

		// main content view.
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Alpha 80 of 255 lays black at about 31% opacity over the screen behind the dialog.
		layout.setBackgroundColor(Color.argb(80, 0, 0, 0));
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout contentLayout = new RelativeLayout(context);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		contentLayout.setGravity(Gravity.CENTER);

		LinearLayout view2 = new LinearLayout(context);

		TextView tv = new TextView(context);
		tv.setText(R.string.exitpage_mesage);
		tv.setTextSize(18f);
		// The text is one em wide, so the message wraps to about one character per line and runs
		// vertically beside the ad.
		tv.setEms(1);
		tv.setTextColor(Color.WHITE);

		// The ad gets this value plus one, so the two ids differ and the RelativeLayout rules
		// below can tell the views apart.
		int id1 = (int) System.currentTimeMillis();
		view2.setId(id1);
		view2.setPadding(10, 10, 10, 0);
		view2.setBackgroundDrawable(mShapeDrawable1);
		view2.addView(tv);

		final int screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getHeight();

		// Subtracts 130 px from the screen height; a 480 px tall screen gives a 350 by 350 ad.
		final int adHeight = screenHeight - 75 - 55;

		LinearLayout adLayout;

		// Screens 480 px tall or less get the square sized ad; taller ones take the SDK's default
		// ad view.
		if (screenHeight <= 480) {
			adLayout = AdSdk.getInstance(context).getSizedAdView(context, adHeight, adHeight);
		} else {
			adLayout = AdSdk.getInstance(context).getAdView(context);
		}

		// Returning null makes showExitDialog fall back to the plain prompt.
		if (adLayout == null) {
			return null;
		}

		adLayout.setBackgroundColor(Color.argb(200, 40, 40, 40));

		int id2 = (int) (System.currentTimeMillis() + 1L);
		adLayout.setId(id2);

		adLayout.setPadding(2, 0, 2, 0);

		LinearLayout lay2 = new LinearLayout(context);
		lay2.setOrientation(LinearLayout.VERTICAL);

		lay2.setBackgroundDrawable(mShapeDrawable2);
		lay2.setPadding(3, 8, 3, 3);
		lay2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		LinearLayout lay2_1 = new LinearLayout(context);
		lay2_1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		lay2_1.setOrientation(LinearLayout.VERTICAL);
		lay2_1.setGravity(Gravity.TOP);

		LinearLayout lay2_2 = new LinearLayout(context);
		lay2_2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		lay2_2.setGravity(Gravity.BOTTOM);

		Button btOk = new Button(context);
		btOk.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		btOk.setText(R.string.exitpage_btn_ok);
		btOk.setTextColor(Color.WHITE);
		// The OK, cancel and more buttons share one dialog reference, so each can close it. Cancel
		// goes through cancel(), which also runs the cancel listener set at the end.
		btOk.setOnClickListener(new FinishActivityClick(this, dialog, context));

		Button btCancel = new Button(context);
		btCancel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		btCancel.setText(R.string.exitpage_btn_cancel);
		btCancel.setTextColor(Color.WHITE);
		btCancel.setOnClickListener(new ExitDialogDismissListener(this, dialog));

		Button btMore = new Button(context);
		btMore.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		btMore.setText(R.string.exitpage_btn_more);
		btMore.setTextColor(Color.WHITE);
		btMore.setOnClickListener(new ExitDialogMoreListener(this, context, dialog));

		// OK and cancel stack at the top of the column, while more sits in a separate row aligned
		// to the bottom.
		lay2_1.addView(btOk);
		lay2_1.addView(btCancel);
		lay2_2.addView(btMore);

		lay2.addView(lay2_1);
		lay2.addView(lay2_2);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The message panel takes the ad's top and bottom edges, so it is as tall as the ad.
		params1.addRule(RelativeLayout.ALIGN_TOP, adLayout.getId());
		params1.addRule(RelativeLayout.ALIGN_BOTTOM, adLayout.getId());

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.RIGHT_OF, view2.getId());

		contentLayout.addView(view2, params1);
		contentLayout.addView(adLayout, params2);

		LinearLayout supraLayout = new LinearLayout(context);
		supraLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		supraLayout.setOrientation(LinearLayout.HORIZONTAL);
		supraLayout.addView(contentLayout);
		supraLayout.addView(lay2);

		layout.addView(supraLayout);

		// Cancelling the dialog, by the back key or the cancel button, empties the content layout
		// and removes the ad view.
		dialog.setOnCancelListener(new ExitDialogCancelListener(this, contentLayout));
		return layout;

	}

	/**
	 * Portrait layout: the message panel on top, the ad below it and a row of three equal-width
	 * buttons at the bottom. Like the landscape one, it returns null when the SDK has no ad view.
	 */
	private LinearLayout buildPortraitLayout(Context context, Dialog dialog) {
		final int screenWidth = ScreenUtil.getScreenWidth(context);

		// 内容页面的背景，创建一个圆角矩形
		float r1[] = new float[] { 10, 10, 10, 10, 0, 0, 0, 0 };
		// r1 rounds only the top corners and r2 only the bottom ones, so the stack is rounded at
		// its top and bottom.
		ShapeDrawable mShapeDrawable1 = new ShapeDrawable(new RoundRectShape(r1, null, null));

		// Alpha 240 makes these parts nearly opaque, against 200 for the landscape panels.
		mShapeDrawable1.getPaint().setColor(Color.argb(240, 10, 10, 10));

		// 操作按钮背景，创建一个圆角矩形
		float r2[] = new float[] { 0, 0, 0, 0, 10, 10, 10, 10 };
		ShapeDrawable mShapeDrawable2 = new ShapeDrawable(new RoundRectShape(r2, null, null));

		mShapeDrawable2.getPaint().setColor(Color.argb(240, 20, 20, 20));

		// main content view.
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout.setBackgroundColor(Color.argb(80, 0, 0, 0));
		
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout contentLayout = new RelativeLayout(context);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		contentLayout.setGravity(Gravity.CENTER);

		LinearLayout view2 = new LinearLayout(context);
		TextView tv = new TextView(context);

		tv.setText(R.string.exitpage_mesage);
		tv.setTextSize(18f);
		tv.setTextColor(Color.WHITE);

		int id1 = (int) System.currentTimeMillis();
		view2.setId(id1);

		// Padding steps down for 320 and 240 px wide screens; any other width, such as 480, gets
		// 15 px.
		if (screenWidth == 320) {
			view2.setPadding(10, 10, 0, 10);
		} else if (screenWidth == 240) {
			view2.setPadding(10, 5, 0, 5);
		} else {
			view2.setPadding(15, 15, 0, 15);
		}

		view2.setBackgroundDrawable(mShapeDrawable1);
		view2.addView(tv);

		LinearLayout adLayout = AdSdk.getInstance(context).getAdView(context);

		if (adLayout == null) {
			return null;
		}

		adLayout.setBackgroundColor(Color.argb(200, 40, 40, 40));

		int id2 = (int) (System.currentTimeMillis() + 1L);
		adLayout.setId(id2);

		adLayout.setPadding(5, 0, 5, 0);

		LinearLayout lay2 = new LinearLayout(context);
		lay2.setGravity(Gravity.CENTER);
		lay2.setOrientation(LinearLayout.HORIZONTAL);
		lay2.setPadding(3, 10, 3, 10);

		lay2.setBackgroundDrawable(mShapeDrawable2);
		lay2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Button btOk = new Button(context);
		btOk.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1f));
		btOk.setText(R.string.exitpage_btn_ok);
		btOk.setTextColor(Color.WHITE);
		btOk.setOnClickListener(new DismissAndFinishClick(this, dialog, context));

		Button btCancel = new Button(context);
		btCancel.setTextColor(Color.WHITE);
		btCancel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1f));
		btCancel.setText(R.string.exitpage_btn_cancel);
		btCancel.setOnClickListener(new DialogCancelClick(this, dialog));

		Button btMore = new Button(context);
		btMore.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1f));
		btMore.setText(R.string.exitpage_btn_more);
		btMore.setTextColor(Color.WHITE);
		btMore.setOnClickListener(new ClearCacheClick(this, context, dialog));

		lay2.addView(btOk);
		lay2.addView(btCancel);
		lay2.addView(btMore);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The message panel takes the ad's left and right edges, so it matches the ad's width.
		params1.addRule(RelativeLayout.ALIGN_LEFT, adLayout.getId());
		params1.addRule(RelativeLayout.ALIGN_RIGHT, adLayout.getId());

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.BELOW, view2.getId());

		contentLayout.addView(view2, params1);
		contentLayout.addView(adLayout, params2);

		LinearLayout supraLayout = new LinearLayout(context);
		supraLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		supraLayout.setOrientation(LinearLayout.VERTICAL);
		supraLayout.addView(contentLayout);
		supraLayout.addView(lay2);

		layout.addView(supraLayout);

		dialog.setOnCancelListener(new ClearLayoutOnCancel(this, contentLayout));
		return layout;
	}

}
