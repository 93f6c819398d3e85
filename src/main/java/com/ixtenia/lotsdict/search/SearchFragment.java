/*
 * Hosts the search tab. bindViews wires a search bar, a list, its adapter and two listeners, each
 * holding this fragment. search runs a task on a new thread, and queryWords reads the read-only
 * dictionary file to return matching entries with decrypted notes. The adapter reads the shared
 * results field on each getCount and getView, so a replaced list appears only after
 * notifyDataSetChanged.
 */
package com.ixtenia.lotsdict.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.TitledFragment;
import com.ixtenia.lotsdict.model.WordEntry;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.TextDecryptor;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.widget.ShanxueListView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends TitledFragment {

	/**
	 * Set from onHiddenChanged. It starts false, so a resume before any hide still reaches
	 * reloadResults.
	 */
	private boolean hidden;
	CommonSearch searchBar;
	LinearLayout loadContainer;
	ListView listView = null;
	ResultAdapter adapter;
	/**
	 * Stays null until assigned; ResultAdapter and SearchListener treat null as having no results.
	 */
	List<WordEntry> results;
	List<WordEntry> pendingResults = null;
	Handler handler = new XiandaiResultHandler(this);

	@Override
	protected void onFragmentCreated() {
	}

	@Override
	protected void onFragmentStarted() {
	}
	
	public void search(String key) {
		// Each call starts its own thread, so quick repeated searches can run at the same time.
		new Thread(new XiandaiSearchTask(this, key)).start();
	}
	

	/**
	 * Always returns a list, never null. If the file can't be opened or the query throws, the
	 * error is printed and swallowed, and any rows read before the failure stay in the list.
	 */
	public List<WordEntry> queryWords(String key) {

		Cursor cursor = null;
		WordEntry word = null;
		List<WordEntry> list = new ArrayList<WordEntry>();

		SQLiteDatabase db = null;
		try {
			String path = AppConfig.dataDir+"NXBXD.DAT";
			db = SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READONLY);

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT id,ciyu,content FROM hanyu where ciyu like ");
			sql.append("?");
			// The key is bound as a parameter and wrapped in %, so the key "ab" becomes "%ab%" and
			// matches a ciyu such as "cabin". A % or _ in the key also acts as a wildcard.
			cursor = db.rawQuery(sql.toString(), new String[] { "%" + key + "%" });

			while (cursor.moveToNext()) {
				word = new WordEntry();
				// The row id is kept in the id field and later sent on as "pid".
				word.setId(cursor.getInt(cursor.getColumnIndex("id")));
				word.setWord(AppConfig.convertFromDb(cursor.getString(cursor
						.getColumnIndex("ciyu"))));
				// the content column is stored encrypted
				word.setNote(TextDecryptor.decrypt("CONTENT_KEY_PLACEHOLDER",
						cursor.getString(cursor.getColumnIndex("content"))));
				list.add(word);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both paths, so a query that throws still releases the cursor and database;
			// errors while closing are ignored.
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			} catch (Exception ex) {
			}
		}

		return list;
	}
	
	@Override
	protected void onFragmentStopped() {

	}

	@Override
	protected void initFragment() {
		showTitleRes(R.string.tabname_xiandai);
		// bindViews finds views through getView(), so it needs the fragment's layout to be
		// inflated already.
		bindViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.opposite_layout;
	}

	public void bindViews() {
		searchBar = (CommonSearch) getView().findViewById(R.id.search_bar);
		loadContainer = (LinearLayout) getView()
				.findViewById(R.id.load_father);
		listView = (ShanxueListView)getView().findViewById(R.id.course_list);
		adapter = new ResultAdapter(this);
		listView.setAdapter(adapter);
		searchBar.setChangeSearch(true);
		searchBar.setTextHint(R.string.search_hint_hanzi);
		searchBar.setOnSearchListener(new SearchListener(this));
		listView.setOnItemClickListener(new ResultClickListener(this));
	}

	public void reloadResults() {
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Saved so onResume can tell whether the fragment is currently showing.
		this.hidden = hidden;
		if (!hidden) {
			reloadResults();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!hidden) {
			reloadResults();
		}
	}
	
}
