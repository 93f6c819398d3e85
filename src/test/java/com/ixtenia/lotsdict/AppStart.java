/*
 * Prints the home screen as a text report. It starts HomePage online, waits 1.5 s, then lists the
 * first tab's title, the five tab buttons and the five page buttons. From the pager's second page
 * it adds every pinyin group with its cells. It asserts nothing, so it fails only when a view is
 * missing or has another type.
 */
package com.ixtenia.lotsdict;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.googapp.lotsdict.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (surefire's default patterns leave it out): runs the app in its host and
 * prints what the home screen shows. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		HomePage home = AppRunner.startHome(true);
		AppRunner.idle(1500);
		// Child 0 is read without checking visibility, so it is whichever tab the container
		// received first.
		View tab = ((ViewGroup) home.findViewById(R.id.fragment_container)).getChildAt(0);
		StringBuilder out = new StringBuilder("\n== HomePage ==\n");
		out.append("title: ").append(((TextView) tab.findViewById(R.id.title)).getText()).append('\n');
		out.append("tabs:");
		for (int id : new int[] { R.id.btn_message, R.id.btn_diary, R.id.btn_topic, R.id.btn_news, R.id.btn_my }) {
			out.append(' ').append(((Button) home.findViewById(id)).getText());
		}
		out.append("\npages:");
		for (int id : new int[] { R.id.np_hanzi, R.id.np_pinyin, R.id.np_bushou, R.id.np_bishun, R.id.np_wubi }) {
			out.append(' ').append(((Button) tab.findViewById(id)).getText());
		}
		ViewPager pager = (ViewPager) tab.findViewById(R.id.tabpager);
		// Pager child 1 is taken as the pinyin page, which assumes the pager keeps its pages as
		// children in page order.
		ListView groups = (ListView) pager.getChildAt(1).findViewById(R.id.suggestionListView);
		ListAdapter adapter = groups.getAdapter();
		out.append("\n").append(adapter.getCount()).append(" pinyin groups:\n");
		for (int i = 0; i < adapter.getCount(); i++) {
			// getView with no convertView inflates every row afresh, so groups that are off screen
			// are printed too.
			View row = adapter.getView(i, null, groups);
			ListAdapter cells = ((GridView) row.findViewById(R.id.listitem_grid)).getAdapter();
			out.append("  ").append(((TextView) row.findViewById(R.id.tv_sort)).getText()).append(':');
			for (int j = 0; j < cells.getCount(); j++) {
				out.append(' ').append(cells.getItem(j));
			}
			out.append('\n');
		}
		System.out.println(out);
	}
}
