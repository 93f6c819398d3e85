/*
 * Fragment for character lookup in a read-only SQLite dictionary, with five tabs in a ViewPager:
 * hanzi search, pinyin groups, bushou groups, bishun groups and wubi search. initFragment builds
 * the pages, then wires the two search bars, whose listeners and SearchTask call queryExact or
 * queryPrefix and report through the shared ResultHandler. Result lists are kept per mode, and
 * onItemClick picks from the list named by currentMode. The loading layout is shown when a detail
 * screen is launched, then hidden again on resume or when the fragment becomes visible.
 */
package com.ixtenia.lotsdict.search;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.stats.agent.AboutActions;
import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.TitledFragment;
import com.ixtenia.lotsdict.model.DetailEntry;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.widget.MessageDialog;
import com.ixtenia.lotsdict.word.NewXinHuaDetail;

import java.util.ArrayList;
import java.util.List;

public class XinhuaFragment extends TitledFragment implements
		AdapterView.OnItemClickListener {

	Button hanziButton, pinyinButton, bushouButton, wubiButton, bishunButton;
	ListView hanziSuggestions, pinyinList, bushouList, wubiSuggestions;

	int tabWidth;

	/**
	 * Tab 1 gets the title colour and every other value gets the minor text colour; setupTabs
	 * passes 1 to mark the hanzi button as selected.
	 */
	public int getTabColor(int tabNum) {
		if (tabNum == 1) {
			return getResources().getColor(R.color.title_bg);
		}
		return getResources().getColor(R.color.text_minor);
	}

	@Override
	protected void onFragmentCreated() {

	}

	@Override
	protected void onFragmentStarted() {

	}

	@Override
	protected void onFragmentStopped() {

	}

	/**
	 * Each call starts its own thread, so overlapping searches can run at the same time.
	 */
	public void searchInBackground(String str) {
		new Thread(new SearchTask(this, str)).start();
	}

	/**
	 * Looks up each character of word on its own, returning at most 20 rows ordered by bihua;
	 * errors are logged and whatever was read before them is returned.
	 */
	public List<DetailEntry> queryExact(String word) {
		List<DetailEntry> results = new ArrayList<DetailEntry>();
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			StringBuffer sb = new StringBuffer();
			String[] sqls = new String[word.length()];
			sb.append("");
			// One placeholder and one argument per character: "abc" yields "?,?,?" bound to
			// {"a","b","c"}. An empty word yields no placeholders and no arguments.
			for (int i = 0; i < sqls.length; i++) {
				sqls[i] = word.substring(i, i + 1);
				sb.append("?");
				if (i != sqls.length - 1) {
					sb.append(",");
				}
			}
			sb.append(")").append(" order by bihua limit 20");

			db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "", null,
					SQLiteDatabase.OPEN_READONLY);
			cur = db.rawQuery(sb.toString(), sqls);
			while (cur.moveToNext()) {
				DetailEntry entry = new DetailEntry();
				StringBuffer title = new StringBuffer();
				// Every row becomes a DetailEntry, and its detail explain text joins four column
				// values, bushou and pinyin among them, with their labels.
				entry.setId(cur.getInt(cur.getColumnIndex("")));
				entry.setHeadword(cur.getString(cur.getColumnIndex("")));
				entry.setBihua(cur.getString(cur.getColumnIndex("")));
				entry.setBushou(cur.getString(cur.getColumnIndex("bushou")));
				entry.setWubi(cur.getString(cur.getColumnIndex("")));
				entry.setPinyin(cur.getString(cur.getColumnIndex("pinyin")));
				entry.setBasicExplain(cur.getString(cur.getColumnIndex("")));
				title.append("").append(cur.getString(cur.getColumnIndex("")));
				title.append("")
						.append(cur.getString(cur.getColumnIndex("bushou")));// 部首
				title.append("").append(
						cur.getString(cur.getColumnIndex("")));
				title.append("")
						.append(cur.getString(cur.getColumnIndex("pinyin")));// 拼音
				entry.setDetailExplain(title.toString());
				results.add(entry);
			}
			// These closes cover the normal path; the finally block repeats them for the error
			// path and swallows anything the second close throws.
			cur.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
			// The failure is also posted to the handler as message 88.
			handler.sendEmptyMessage(88);
		} finally {
			try {
				if (cur != null) {
					cur.close();
				}
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {

			}
		}
		return results;
	}

	/**
	 * Same row mapping as queryExact, but with a single argument and a cap of 500 rows; a failure
	 * here is only logged and does not notify the handler.
	 */
	public List<DetailEntry> queryPrefix(String word) {
		List<DetailEntry> results = new ArrayList<DetailEntry>();
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			StringBuffer sb = new StringBuffer();

			sb.append("");

			sb.append("?");

			sb.append(" order by bihua limit 500");

			db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "", null,
					SQLiteDatabase.OPEN_READONLY);
			// The bound value is word with a trailing % wildcard, so "zh" is bound as "zh%".
			cur = db.rawQuery(sb.toString(), new String[] { word + "%" });
			while (cur.moveToNext()) {
				DetailEntry entry = new DetailEntry();
				StringBuffer title = new StringBuffer();

				entry.setId(cur.getInt(cur.getColumnIndex("")));
				entry.setHeadword(cur.getString(cur.getColumnIndex("")));
				entry.setBihua(cur.getString(cur.getColumnIndex("")));
				entry.setBushou(cur.getString(cur.getColumnIndex("bushou")));
				entry.setWubi(cur.getString(cur.getColumnIndex("")));
				entry.setPinyin(cur.getString(cur.getColumnIndex("pinyin")));
				entry.setBasicExplain(cur.getString(cur.getColumnIndex("")));
				title.append("").append(cur.getString(cur.getColumnIndex("")));
				title.append("")
						.append(cur.getString(cur.getColumnIndex("bushou")));// 部首
				title.append("").append(
						cur.getString(cur.getColumnIndex("")));
				title.append("")
						.append(cur.getString(cur.getColumnIndex("pinyin")));// 拼音
				entry.setDetailExplain(title.toString());
				results.add(entry);

			}
			cur.close();
			db.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cur != null) {
					cur.close();
				}
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {

			}
		}
		return results;
	}

	/**
	 * setupTabs must run before setupSearchListeners, because it is setupTabs that finds the
	 * search bars the listeners are attached to.
	 */
	@Override
	protected void initFragment() {
		showTitleRes(R.string.tabname_xinhua);
		setupTabs();
		setupSearchListeners();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_xinhua;
	}

	ViewPager tabPager;
	ImageView tabLines;
	CommonSearch hanziSearchBar, wubiSearchBar;

	/**
	 * Each mode keeps its own result list, and onItemClick reads the one matching currentMode with
	 * the clicked position as index.
	 */
	int currentTab = 0;
	List<DetailEntry> hanziResults = new ArrayList<DetailEntry>();
	List<DetailEntry> tempResults = null;
	List<DetailEntry> pinyinResults = new ArrayList<DetailEntry>();
	List<DetailEntry> wubiResults = new ArrayList<DetailEntry>();
	List<DetailEntry> bushouResults = new ArrayList<DetailEntry>();

	WordAdapter resultAdapter = null;

	private ListView bishunList = null;

	String query = "", wubiQuery = "";
	String wubiCode = "", pinyinQuery = "";

	LinearLayout loadingLayout;

	public void setupSearchListeners() {
		loadingLayout = (LinearLayout) getView().findViewById(R.id.load_father);
		hanziSearchBar.setOnSearchListener(new HanziSearchListener(this));
		wubiSearchBar.setOnSearchListener(new WubiSearchListener(this));
	}

	/**
	 * Hides the spinner before showing the dialog, so a failed search does not leave it on screen.
	 */
	public void showNotFoundMessage() {
		loadingLayout.setVisibility(View.GONE);
		MessageDialog.create(getActivity(), translateText(""), true).show();
	}

	public void setupTabs() {
		tabPager = (ViewPager) getView().findViewById(R.id.tabpager);
		tabPager.setOnPageChangeListener(new TabPageListener(this));

		tabLines = (ImageView) getView().findViewById(R.id.tab_lines);

		// A limit of 5 keeps all five pages alive, so list state survives when the user switches
		// tabs.
		tabPager.setOffscreenPageLimit(5);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The indicator is one fifth of the screen wide, so a 1080-pixel display gives a 216-pixel
		// strip.
		tabWidth = dm.widthPixels / 5;

		Bitmap lines = BitmapFactory.decodeResource(getResources(),
				R.drawable.tab_line);

		// Crops a tabWidth by 6 region from the top-left corner of tab_line; the drawable has to
		// be at least that large or createBitmap throws.
		tabLines.setImageBitmap(Bitmap.createBitmap(lines, 0, 0, tabWidth, 6));

		hanziButton = (Button) getView().findViewById(R.id.np_hanzi);
		pinyinButton = (Button) getView().findViewById(R.id.np_pinyin);
		bushouButton = (Button) getView().findViewById(R.id.np_bushou);
		wubiButton = (Button) getView().findViewById(R.id.np_wubi);
		bishunButton = (Button) getView().findViewById(R.id.np_bishun);

		wubiButton.setVisibility(View.VISIBLE);

		// These indices must match the order of the views list below: 0 hanzi, 1 pinyin, 2 bushou,
		// 3 bishun, 4 wubi.
		hanziButton.setOnClickListener(new TabClickListener(this, 0));
		pinyinButton.setOnClickListener(new TabClickListener(this, 1));
		bushouButton.setOnClickListener(new TabClickListener(this, 2));
		bishunButton.setOnClickListener(new TabClickListener(this, 3));
		wubiButton.setOnClickListener(new TabClickListener(this, 4));

		LayoutInflater mInflater = LayoutInflater.from(getActivity());

		// Both search tabs share the same layout, so each search bar and list is looked up inside
		// its own inflated view.
		View hanziSearchLayout = mInflater.inflate(R.layout.main_listview_search,
				null);
		View pinyinListLayout = mInflater.inflate(R.layout.main_listview, null);
		View bushouListLayout = mInflater.inflate(R.layout.main_listview, null);
		View bishunListLayout = mInflater.inflate(R.layout.main_listview, null);

		View wubiSearchLayout = mInflater.inflate(R.layout.main_listview_search,
				null);

		ArrayList<View> views = new ArrayList<View>();
		views.add(hanziSearchLayout);
		views.add(pinyinListLayout);
		views.add(bushouListLayout);
		views.add(bishunListLayout);
		views.add(wubiSearchLayout);

		hanziSearchBar = (CommonSearch) hanziSearchLayout
				.findViewById(R.id.search_bar);
		wubiSearchBar = (CommonSearch) wubiSearchLayout
				.findViewById(R.id.search_bar);

		hanziSuggestions = (ListView) hanziSearchLayout
				.findViewById(R.id.suggestionListView);
		pinyinList = (ListView) pinyinListLayout
				.findViewById(R.id.suggestionListView);
		bushouList = (ListView) bushouListLayout
				.findViewById(R.id.suggestionListView);
		bishunList = (ListView) bishunListLayout
				.findViewById(R.id.suggestionListView);
		wubiSuggestions = (ListView) wubiSearchLayout
				.findViewById(R.id.suggestionListView);

		// Browse lists get adapters built from the AppConfig groups and items; the bishun list has
		// one group only.
		pinyinList.setAdapter(new WordGroupAdapter(this, AppConfig.pinyinGroups,
				AppConfig.groupItems(AppConfig.pinyinGroups, AppConfig.pinyinItems), 0));
		bushouList.setAdapter(new WordGroupAdapter(this, AppConfig.bushouGroups,
				AppConfig.groupItems(AppConfig.bushouGroups, AppConfig.bushouItems), 1));
		String[] bishunGroups = { "" };
		bishunList.setAdapter(new WordGroupAdapter(this, bishunGroups,
				AppConfig.groupItems(bishunGroups, AppConfig.bishunItems), 1));

		// Only the two search lists route clicks to onItemClick; the grouped lists handle their
		// own clicks.
		hanziSuggestions.setOnItemClickListener(this);
		wubiSuggestions.setOnItemClickListener(this);

		TabPagerAdapter tpAdapter = new TabPagerAdapter(this, views);

		hanziSearchBar.getEdit().setInputType(InputType.TYPE_CLASS_TEXT);

		// The wubi field takes a custom key listener, while the hanzi field takes plain text
		// input.
		wubiSearchBar.getEdit().setKeyListener(new SearchKeyListener(this));
		tabPager.setAdapter(tpAdapter);
		currentMode = "hanzi";
		hanziButton.setTextColor(getTabColor(1));
	}

	String currentMode = "hanzi";

	Handler handler = new ResultHandler(this);

	/**
	 * Hides the spinner first; the analytics call has its own try, so a failure there is logged
	 * without touching the spinner.
	 */
	public void hideLoadingLayout() {
		try {
			loadingLayout.setVisibility(View.GONE);
			try {
				AboutActions.onShow(getActivity());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tracks visibility so that onResume only clears the spinner while the fragment is on screen.
	 */
	private boolean hidden;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		this.hidden = hidden;
		if (!hidden) {
			hideLoadingLayout();

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		try {
			loadingLayout.setVisibility(View.VISIBLE);
			Intent intent = new Intent();

			intent.setClass(getActivity(), NewXinHuaDetail.class);

			Bundle bundle = new Bundle();

			if (this.currentMode.equals("hanzi")) {

				bundle.putInt("PID", hanziResults.get(pos).getId());
				bundle.putSerializable("data", hanziResults.get(pos));

				HistoryStore
						.saveHistory(getActivity(), hanziResults.get(pos).getHeadword(),
								HistoryStore.TYPE_XINHUA, hanziResults.get(pos)
										.getId());

			} else if (this.currentMode.equals("pinyin")) {
				bundle.putInt("PID", pinyinResults.get(pos).getId());
				bundle.putSerializable("data", pinyinResults.get(pos));

				HistoryStore.saveHistory(getActivity(), pinyinResults.get(pos)
						.getHeadword(), HistoryStore.TYPE_XINHUA, pinyinResults.get(pos)
						.getId());

			} else if (this.currentMode.equals("bushou")) {
				bundle.putInt("PID", bushouResults.get(pos).getId());
				bundle.putSerializable("data", bushouResults.get(pos));

				HistoryStore.saveHistory(getActivity(), bushouResults.get(pos)
						.getHeadword(), HistoryStore.TYPE_XINHUA, bushouResults.get(pos)
						.getId());

			} else if (this.currentMode.equals("")) {
				bundle.putInt("PID", wubiResults.get(pos).getId());
				bundle.putSerializable("data", wubiResults.get(pos));

				HistoryStore.saveHistory(getActivity(), wubiResults.get(pos)
						.getHeadword(), HistoryStore.TYPE_XINHUA, wubiResults.get(pos)
						.getId());

			}

			// If currentMode matches no branch, the bundle is empty but the detail screen still
			// starts.
			intent.putExtras(bundle);
			startActivity(intent);
			applyLeftTransition();
		} catch (Exception e) {
			e.printStackTrace();
			loadingLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (!hidden) {
			hideLoadingLayout();

		}
	}
}
