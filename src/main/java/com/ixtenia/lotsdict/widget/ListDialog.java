/*
 * Shows a title over a tappable list in a dialog with no window title, built entirely in code. The
 * constructor assembles the layout and registers the dialog as the list's click listener. show
 * sets outside-touch cancelling and displays the dialog. A tap then forwards the array entry and
 * its index to the ItemClickListener before the dialog is dismissed.
 */
package com.ixtenia.lotsdict.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A dialog with a title over a list of items. Tapping an item hands its text and position to the
 * ItemClickListener and closes the dialog.
 */
public class ListDialog extends Dialog implements AdapterView.OnItemClickListener {

	private final String[] items;
	private final ItemClickListener listener;

	public ListDialog(Activity activity, String title, String[] items,
			ItemClickListener listener) {
		super(activity);
		this.items = items;
		this.listener = listener;
		// Called before setContentView, which comes last in this constructor, as window features
		// require. titleText takes the place of the dropped window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// 16 dp in pixels: at density 1.5 this is 24 px, and the cast drops any fraction.
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

		TextView titleText = new TextView(activity);
		titleText.setPadding(padding, padding, padding, padding);
		titleText.setTextSize(18f);
		titleText.setText(title);
		layout.addView(titleText);

		ListView listView = new ListView(activity);
		listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(this);
		layout.addView(listView);

		setContentView(layout);
	}

	/**
	 * cancelOnTouchOutside: whether a touch outside the dialog closes it; the back key always does.
	 */
	public static ListDialog show(Activity activity, String title, String[] items,
			ItemClickListener listener, boolean cancelOnTouchOutside) {
		ListDialog dialog = new ListDialog(activity, title, items, listener);
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		dialog.show();
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The ArrayAdapter wraps this same items array, so position indexes it directly. The
		// listener runs before dismiss.
		listener.onItemClick(items[position], position);
		dismiss();
	}
}
