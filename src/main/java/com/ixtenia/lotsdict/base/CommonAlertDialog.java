/*
 * Dialog with a title, a message and OK/cancel buttons. Their texts are passed in and applied when
 * the dialog is created, and callers attach click handlers through the button getters.
 */
package com.ixtenia.lotsdict.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.googapp.lotsdict.R;

public class CommonAlertDialog extends Dialog
{
	private Context context;

	private Button okButton;
	private Button cancelButton;

	private TextView titleView;
	private TextView contentView;

	private String title;
	private String message;
	private String okText;
	private String cancelText;

	public CommonAlertDialog(Context context, String okText, String cancelText,
			String title, String message)
	{
		super(context, R.style.AlertDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.okText = okText;
		this.cancelText = cancelText;
	}

	/**
	 * Returns null until onCreate has run, which happens when the dialog is first shown.
	 */
	public Button getOkButton()
	{
		return okButton;
	}

	public Button getCancelButton()
	{
		return cancelButton;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_alert_dialog);

		okButton = (Button) findViewById(R.id.dialog_button_ok);
		cancelButton = (Button) findViewById(R.id.dialog_button_cancel);
		titleView = (TextView) findViewById(R.id.dialog_title);
		contentView = (TextView) findViewById(R.id.dialog_content);

		int width = context.getResources().getDisplayMetrics().widthPixels;
		// Keeps the content at least 89% of screen width; for example, 720 px gives 640 px.
		contentView.setMinimumWidth((int) (width * 0.89));
		// A null argument leaves the text that the layout already set.
		if (title != null)
		{
			titleView.setText(title);
		}
		if (message != null)
		{
			contentView.setText(message);
		}
		if (cancelText != null)
		{
			cancelButton.setText(cancelText);
		}
		if (okText != null)
		{
			okButton.setText(okText);
		}
	}
}
