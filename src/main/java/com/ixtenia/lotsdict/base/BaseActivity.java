/*
 * Base screen that sets up the shared title bar, leaves with a slide animation on the back key or
 * the title's back area, and runs a one-time delayed init. onCreate colours the status bar and
 * prepares the ad SDK. The first onResume posts a message to DelayedInitHandler, which calls the
 * subclass's onDelayedInit about 68 ms later. The touch listeners and NetDictChoiceListener call
 * back into exitWithAnimation and applyLeftTransition.
 */
package com.ixtenia.lotsdict.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.sdk.AdSdk;
import com.googapp.lotsdict.R;
import com.stats.agent.AboutActions;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.Prefs;
import com.ixtenia.lotsdict.util.ResourceUtil;
import com.ixtenia.lotsdict.util.ScreenUtils;
import com.ixtenia.lotsdict.widget.ListDialog;
import com.ixtenia.lotsdict.widget.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity
{
	/**
	 * Fetched again by each showTitle call, so it is only set after one of them has run.
	 */
	public ImageButton rightButton;
	public LoadingDialog progressDialog = null;
	/**
	 * Cleared on the first onResume, so the delayed init is posted only once per activity
	 * instance.
	 */
	private boolean firstResume = true;

	/**
	 * use the message capacity to delay initialize something for onResume
	 */
	Handler delayHandler = new DelayedInitHandler(this);

	/**
	 * Runs once per instance through delayHandler, about 68 ms after the first onResume.
	 */
	protected abstract void onDelayedInit();

	public void showTitleRes(int titleId)
	{
		TextView title = (TextView) findViewById(R.id.title);

		LinearLayout leftBackButton = (LinearLayout) findViewById(R.id.btn_left_back_view);
		rightButton = (ImageButton) findViewById(R.id.btn_right);
		title.setText(titleId);
		title.setTextSize(20f);
		rightButton.setVisibility(View.INVISIBLE);

		// If the layout has no top_margin view, findViewById returns null and the catch swallows
		// the exception, leaving the bar unchanged. The spacer shows only when the "trans_bar"
		// preference is true.
		try {
			TextView tv = (TextView) findViewById(R.id.top_margin);
			if (Prefs.getBoolean("trans_bar", false))
			{
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// ignored
		}

		leftBackButton.setVisibility(View.VISIBLE);
		// This listener consumes every touch event and calls exitWithAnimation when the finger
		// lifts.
		leftBackButton.setOnTouchListener(new BackButtonTouchListener(this));

	}

	public void applyLeftTransition()
	{
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	public void showTitleText(String titleCaption)
	{
		TextView title = (TextView) findViewById(R.id.title);

		LinearLayout leftBackButton = (LinearLayout) findViewById(R.id.btn_left_back_view);
		rightButton = (ImageButton) findViewById(R.id.btn_right);
		title.setText(translateText(titleCaption));
		title.setTextSize(20f);
		rightButton.setVisibility(View.INVISIBLE);
		try {
			TextView tv = (TextView) findViewById(R.id.top_margin);
			if (Prefs.getBoolean("trans_bar", false))
			{
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				tv.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// ignored
		}
		leftBackButton.setVisibility(View.VISIBLE);

		leftBackButton.setOnTouchListener(new LeftBackTouchListener(this));
	}

	public String translateText(String text)
	{
		return AppUtil.convertText(text);
	}

	public void exitWithAnimation()
	{
		this.finish();
		// This must follow finish() directly so the right-slide animation replaces the default
		// exit transition.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	public void showToast(String txt)
	{
		try {
			Toast.makeText(this, translateText(txt), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// ignored
		}
	}

	/**
	 * The chosen row index goes to NetDictChoiceListener, which opens the word in the matching
	 * source.
	 */
	public void showSearchChoice(final String word)
	{
		final String[] dataList = ResourceUtil.getStringArray(R.array.net_it_item);

		ListDialog.show(this, ResourceUtil.getString(R.string.exitpage_next),
				dataList, new NetDictChoiceListener(this, word), false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.title_bg));

		AdSdk.init("YOUR_APP_ID", "WAPS", this);

		AdSdk.getInstance(this).setEnabled(true);
		AdSdk.getInstance(this).prepare(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
		// Back is always consumed here and never reaches the default handler, so the exit
		// animation always plays.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			exitWithAnimation();
			handled = true;
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		try {
			if (firstResume) {
				
				// Clearing first drops any pending message, so at most one init is queued.
				delayHandler.removeMessages(DelayedInitHandler.DELAY_INIT_MSG);
				delayHandler.sendEmptyMessageDelayed(DelayedInitHandler.DELAY_INIT_MSG,
						68L);
				
				firstResume = false;
			}

			// Any exception from this call or from the posting above is ignored, so resume carries
			// on.
			AboutActions.onResume(this);
		} catch (Exception e) {
			// ignored
		}

	}
}
