/*
 * Base for top-level screens: its title bar hides the back area, and the back key asks for
 * confirmation instead of sliding out. The first confirmation goes through ExitOkListener, which
 * records the exit with AppUtil. Once that flag is set, back presses open ExitDialogManager's
 * dialog instead.
 */
package com.ixtenia.lotsdict.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.sdk.AdSdk;
import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.LoadingDialog;

public abstract class TitledActivity extends BaseActivity
{
	public LoadingDialog loadingDialog = null;
	public TextView rightTextButton;
	public MenuInflater menuInflater = null;

	@Override
	public void showTitleRes(int titleId)
	{
		TextView title = (TextView) findViewById(R.id.title);

		LinearLayout leftBackButton = (LinearLayout) findViewById(R.id.btn_left_back_view);
		rightTextButton = (TextView) findViewById(R.id.btn_right);
		title.setText(titleId);
		title.setTextSize(20f);
		rightTextButton.setVisibility(View.INVISIBLE);

		// No touch listener is attached, so the hidden back area does not close the screen.
		leftBackButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void applyLeftTransition()
	{
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	@Override
	public void showTitleText(String titleCaption)
	{
		TextView title = (TextView) findViewById(R.id.title);

		LinearLayout leftBackButton = (LinearLayout) findViewById(R.id.btn_left_back_view);
		rightTextButton = (TextView) findViewById(R.id.btn_right);
		title.setText(translateText(titleCaption));
		title.setTextSize(20f);
		rightTextButton.setVisibility(View.INVISIBLE);

		leftBackButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public String translateText(String text)
	{
		return AppUtil.convertText(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		AdSdk.init("YOUR_APP_ID", "WAPS", this);

		AdSdk.getInstance(this).setEnabled(true);
		AdSdk.getInstance(this).prepare(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed in both branches, so BaseActivity's animated exit is never reached from
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (AppUtil.hasExited(this)) {
				ExitDialogManager.getInstance().showExitDialog(this);
			} else {
				// The title, message and button labels are hard-coded Chinese text rather than
				// string resources. OK runs ExitOkListener and cancel runs ExitCancelListener.
				new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("确定要退出现代汉语词典吗?")
						.setPositiveButton("确定", new ExitOkListener(this))
						.setNegativeButton("取消", new ExitCancelListener(this)).create().show();
			}

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
