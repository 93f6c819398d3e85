/*
 * Fragment version of the title-bar helpers: fills in the title, hides the right button and the
 * back area, and shows the top spacer only when the "trans_bar" preference is true.
 */
package com.ixtenia.lotsdict.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.Prefs;
import com.ixtenia.lotsdict.widget.MessageDialog;

public abstract class TitledFragment extends BaseFragment {

	public ImageButton rightButton;

	public String translateText(String text) {
		return AppUtil.convertText(text);
	}

	public void applyLeftTransition() {
		getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	public void showTitleRes(int titleId) {
		// getView() is null until the fragment's view exists, so this must only be called after
		// that view has been created.
		TextView title = (TextView) getView().findViewById(R.id.title);

		LinearLayout leftBackButton = (LinearLayout) getView().findViewById(R.id.btn_left_back_view);
		rightButton = (ImageButton) getView().findViewById(R.id.btn_right);
		title.setText(titleId);
		title.setTextSize(20f);
		rightButton.setVisibility(View.INVISIBLE);

		leftBackButton.setVisibility(View.INVISIBLE);

		// A missing top_margin view makes tv null, and the resulting exception is swallowed.
		try {
			TextView tv = (TextView) getView().findViewById(R.id.top_margin);
			if (Prefs.getBoolean("trans_bar", false)) {
				tv.setVisibility(View.VISIBLE);
			} else {
				tv.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	public void showMessage(String message) {
		// Needs an attached fragment, since getActivity() returns null otherwise.
		MessageDialog.create(getActivity(), translateText(message), true).show();
	}

}
