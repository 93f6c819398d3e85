/*
 * Activity that looks characters up in a read-only SQLite dictionary file and lists them. The
 * keyword and search type come from the launching intent or from the search bar. startSearchThread
 * shows the loading view and runs a SearchTask off the main thread, which calls one of the five
 * query methods, writes the list into results and reports through handler. Each query opens the
 * database, maps every row into a DetailEntry with a one-line summary, and closes the cursor and
 * database before returning.
 */
package com.ixtenia.lotsdict;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.BaseActivity;
import com.ixtenia.lotsdict.model.DetailEntry;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.widget.ShanxueListView;

import java.util.ArrayList;
import java.util.List;

public class WordSearch extends BaseActivity{
	ListView listView = null ;
	WordSearchAdapter adapter ;
	CommonSearch searchBar;
	LinearLayout loadingView ;
	
	/**
	 * Rows the adapter and the item-click listener show and index by position; the queries fill
	 * results, not this list.
	 */
	List<DetailEntry> items ;
	
	/**
	 * Written by SearchTask on its worker thread with the list the chosen query returned.
	 */
	List<DetailEntry> results; 
	
	/**
	 * Set from the "hanzi" extra at creation, then replaced, with spaces removed, by each
	 * search-bar query.
	 */
	String keyword ;
	
	/**
	 * Picks the query in SearchTask; any value other than "pinyin", "bushou", "wubi" or "bihua"
	 * means a per-character lookup. The search bar only ever sets "bihua", "pinyin" or "hanzi".
	 */
	String searchType = "" ;
	
	
	/**
	 * Receives 10 (rows found) or 88 (no rows, or a character query failed) from the worker
	 * thread.
	 */
	Handler handler = new WordSearchHandler(this) ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.opposite_layout);
        
        Intent intent = this.getIntent();
		// The "type" extra is the only source of "wubi" and "bushou" searches, since
		// detectSearchType never picks them.
		searchType = intent.getStringExtra("type") ;
		keyword = intent.getStringExtra("hanzi") ;
		initViews();
	}

	/**
	 * The first search starts here rather than in onCreate; startSearchThread uses loadingView, so
	 * initViews must have run first.
	 */
	@Override
	protected void onDelayedInit() {
		startSearchThread();
	}
	
	/**
	 * Wires the list to a WordSearchAdapter that reads this activity's items, sends row taps to
	 * WordSearchItemClickListener and sends bar queries to WordSearchBarListener.
	 */
	public void initViews(){
		showTitleText("查询结果");
		loadingView = (LinearLayout) findViewById(R.id.load_father);
		listView = (ShanxueListView) findViewById(R.id.course_list);
		searchBar =(CommonSearch)findViewById(R.id.search_bar);
		adapter = new WordSearchAdapter(this) ;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WordSearchItemClickListener(this));
		searchBar.setChangeSearch(true);
		searchBar.setTextHint(R.string.search_hint_hanzi); 
		searchBar.setOnSearchListener(new WordSearchBarListener(this));
	}
	
	/**
	 * Input that AppUtil reports as numeric selects a stroke-count search, and input it reports as
	 * letters selects a pinyin search. Anything else falls to the per-character search in
	 * SearchTask, so wubi codes typed in the bar, being letters, are searched as pinyin.
	 */
	public void detectSearchType(String keyword){
		if(AppUtil.isNumeric(keyword)){
			searchType = "bihua" ;
		}else if(AppUtil.isLetters(keyword)){
			searchType = "pinyin" ;
		}else {
			searchType = "hanzi" ;
		}
	}
	
	public List<DetailEntry> queryByStrokes(String strokes){
		Cursor cursor = null;
		List<DetailEntry> es = new ArrayList<DetailEntry>();
		SQLiteDatabase database = null;
		try {
			StringBuffer sql = new StringBuffer();
			// rawQuery binds every argument as text, so the CAST makes the comparison numeric:
			// "07" becomes 7 and matches rows whose bihua is 7.
			sql.append("SELECT id, zi, wubi, bushou, bihua, pinyin ,jijie FROM zi where bihua = CAST(? AS INTEGER)")
			.append(" order by bihua limit 500");
			// Each call opens its own read-only connection to the dictionary file under
			// AppConfig.dataDir.
			database = SQLiteDatabase.openDatabase(
					AppConfig.dataDir + "NXBZDXH.DAT", null,SQLiteDatabase.OPEN_READONLY);
			cursor = database.rawQuery(sql.toString(), new String[] { strokes });
			while (cursor.moveToNext()) {
				DetailEntry e = new DetailEntry();
				StringBuffer summary = new StringBuffer();
				// getColumnIndex finds each column by its name in the SELECT list above, so
				// renaming a column means changing both places.
				e.setId(cursor.getInt(cursor.getColumnIndex("id")));
				e.setHeadword(cursor.getString(cursor.getColumnIndex("zi")));
				e.setBihua(cursor.getString(cursor.getColumnIndex("bihua")));
				e.setBushou(cursor.getString(cursor.getColumnIndex("bushou")));
				e.setWubi(cursor.getString(cursor.getColumnIndex("wubi")));
				e.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				e.setBasicExplain(cursor.getString(cursor.getColumnIndex("jijie")));

				// The one-line summary shown under the headword, with a leading space,
				// e.g. " 笔画:7 部首:x 五笔:y 拼音:z".
				summary.append(" 笔画:").append(cursor.getString(cursor.getColumnIndex("bihua")));
				summary.append(" 部首:").append(cursor.getString(cursor.getColumnIndex("bushou")));
				summary.append(" 五笔:").append(cursor.getString(cursor.getColumnIndex("wubi")));
				summary.append(" 拼音:").append(cursor.getString(cursor.getColumnIndex("pinyin")));

				e.setDetailExplain(summary.toString());
				es.add(e);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			// A failure is only logged, and the rows read before it are still returned, so the
			// caller sees a short or empty list, not an exception. The finally block repeats the
			// close for the case where an exception skipped it, and it ignores any error from
			// closing.
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (database != null)
					database.close();
			} catch (Exception e) {
			}

		}
		
		return es;
	}
	
	public List<DetailEntry> queryByWubi(String wubi){
		Cursor cursor = null;
		List<DetailEntry> es = new ArrayList<DetailEntry>();
		SQLiteDatabase database = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT id, zi, wubi, bushou, bihua, pinyin ,jijie FROM zi where wubi like ?");
			sql.append(" order by bihua limit 500");
			database = SQLiteDatabase.openDatabase(
					AppConfig.dataDir + "NXBZDXH.DAT", null,SQLiteDatabase.OPEN_READONLY);
			// The % appended to the bound value makes LIKE a prefix match, e.g. "wq" finds every
			// code starting with wq; SQLite's LIKE ignores ASCII case by default.
			cursor = database.rawQuery(sql.toString(), new String[] { wubi + "%" });
			while (cursor.moveToNext()) {
				DetailEntry e = new DetailEntry();
				StringBuffer summary = new StringBuffer();
				e.setId(cursor.getInt(cursor.getColumnIndex("id")));
				e.setHeadword(cursor.getString(cursor.getColumnIndex("zi")));
				e.setBihua(cursor.getString(cursor.getColumnIndex("bihua")));
				e.setBushou(cursor.getString(cursor.getColumnIndex("bushou")));
				e.setWubi(cursor.getString(cursor.getColumnIndex("wubi")));
				e.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				e.setBasicExplain(cursor.getString(cursor.getColumnIndex("jijie")));

				summary.append(" 笔画:").append(cursor.getString(cursor.getColumnIndex("bihua")));
				summary.append(" 部首:").append(cursor.getString(cursor.getColumnIndex("bushou")));
				summary.append(" 五笔:").append(cursor.getString(cursor.getColumnIndex("wubi")));
				summary.append(" 拼音:").append(cursor.getString(cursor.getColumnIndex("pinyin")));

				e.setDetailExplain(summary.toString());
				es.add(e);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (database != null)
					database.close();
			} catch (Exception e) {
			}

		}
		
		return es;
	}
	
	/**
	 * Prefix match against the py column, capped at 20 rows, while the displayed pinyin is read
	 * from the pinyin column.
	 */
	public List<DetailEntry> queryByPinyin(String pinyin){
		Cursor cursor = null;
		List<DetailEntry> es = new ArrayList<DetailEntry>();
		SQLiteDatabase database = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT id, zi, wubi, bushou, bihua, pinyin ,jijie FROM zi where py like ?");
			sql.append(" order by bihua limit 20");
			database = SQLiteDatabase.openDatabase(
					AppConfig.dataDir + "NXBZDXH.DAT", null,SQLiteDatabase.OPEN_READONLY);
			// e.g. "zh" is bound as "zh%", matching every py value that begins with zh.
			cursor = database.rawQuery(sql.toString(), new String[] { pinyin + "%" });
			while (cursor.moveToNext()) {
				DetailEntry e = new DetailEntry();
				StringBuffer summary = new StringBuffer();
				e.setId(cursor.getInt(cursor.getColumnIndex("id")));
				e.setHeadword(cursor.getString(cursor.getColumnIndex("zi")));
				e.setBihua(cursor.getString(cursor.getColumnIndex("bihua")));
				e.setBushou(cursor.getString(cursor.getColumnIndex("bushou")));
				e.setWubi(cursor.getString(cursor.getColumnIndex("wubi")));
				e.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				e.setBasicExplain(cursor.getString(cursor.getColumnIndex("jijie")));

				summary.append(" 笔画:").append(cursor.getString(cursor.getColumnIndex("bihua")));
				summary.append(" 部首:").append(cursor.getString(cursor.getColumnIndex("bushou")));
				summary.append(" 五笔:").append(cursor.getString(cursor.getColumnIndex("wubi")));
				summary.append(" 拼音:").append(cursor.getString(cursor.getColumnIndex("pinyin")));

				e.setDetailExplain(summary.toString());
				es.add(e);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (database != null)
					database.close();
			} catch (Exception e) {
			}

		}
		
		return es;
	}
	
	public List<DetailEntry> queryByRadical(String radical){
		Cursor cursor = null;
		List<DetailEntry> es = new ArrayList<DetailEntry>();
		SQLiteDatabase database = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT id, zi, wubi, bushou, bihua, pinyin ,jijie FROM zi where bushou =  ?");
			sql.append(" order by bihua limit 500");
			database = SQLiteDatabase.openDatabase(
					AppConfig.dataDir + "NXBZDXH.DAT", null,SQLiteDatabase.OPEN_READONLY);
			cursor = database.rawQuery(sql.toString(), new String[] { radical });
			while (cursor.moveToNext()) {
				DetailEntry e = new DetailEntry();
				StringBuffer summary = new StringBuffer();
				e.setId(cursor.getInt(cursor.getColumnIndex("id")));
				e.setHeadword(cursor.getString(cursor.getColumnIndex("zi")));
				e.setBihua(cursor.getString(cursor.getColumnIndex("bihua")));
				e.setBushou(cursor.getString(cursor.getColumnIndex("bushou")));
				e.setWubi(cursor.getString(cursor.getColumnIndex("wubi")));
				e.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				e.setBasicExplain(cursor.getString(cursor.getColumnIndex("jijie")));

				summary.append(" 笔画:").append(cursor.getString(cursor.getColumnIndex("bihua")));
				summary.append(" 部首:").append(cursor.getString(cursor.getColumnIndex("bushou")));
				summary.append(" 五笔:").append(cursor.getString(cursor.getColumnIndex("wubi")));
				summary.append(" 拼音:").append(cursor.getString(cursor.getColumnIndex("pinyin")));

				e.setDetailExplain(summary.toString());
				es.add(e);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (database != null)
					database.close();
			} catch (Exception e) {
			}

		}
		
		return es;
	}
	
	/**
	 * Looks up every character of the input at once, at most 20 rows, ordered by stroke count
	 * rather than by input order.
	 */
	public List<DetailEntry> queryByCharacters(String cz){
		Cursor cursor = null;
		List<DetailEntry> es = new ArrayList<DetailEntry>();
		SQLiteDatabase database = null;
		try {
			StringBuffer sql = new StringBuffer();
			// e.g. "好人" yields the arguments {"好","人"} and the clause "zi in (?,?)". The split is
			// per Java char, so a character outside the Basic Multilingual Plane becomes two
			// separate arguments.
			String[] ary = new String[cz.length()];
			sql.append("SELECT id, zi, wubi, bushou, bihua, pinyin ,jijie FROM zi where zi in (");
			// one bound placeholder per character of the input
			for(int i = 0 ; i < ary.length ; i++){
				ary[i] = cz.substring(i,i+1);
				sql.append("?");
				// Commas go only between placeholders, so n characters give n placeholders and n-1
				// commas.
				if(i != ary.length-1){
					sql.append(",");
				}
			}
			sql.append(")").append(" order by bihua limit 20");
			database = SQLiteDatabase.openDatabase(
					AppConfig.dataDir + "NXBZDXH.DAT", null,SQLiteDatabase.OPEN_READONLY);
			cursor = database.rawQuery(sql.toString(), ary);
			while (cursor.moveToNext()) {
				DetailEntry e = new DetailEntry();
				StringBuffer summary = new StringBuffer();
				e.setId(cursor.getInt(cursor.getColumnIndex("id")));
				e.setHeadword(cursor.getString(cursor.getColumnIndex("zi")));
				e.setBihua(cursor.getString(cursor.getColumnIndex("bihua")));
				e.setBushou(cursor.getString(cursor.getColumnIndex("bushou")));
				e.setWubi(cursor.getString(cursor.getColumnIndex("wubi")));
				e.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
				e.setBasicExplain(cursor.getString(cursor.getColumnIndex("jijie")));

				summary.append(" 笔画:").append(cursor.getString(cursor.getColumnIndex("bihua")));
				summary.append(" 部首:").append(cursor.getString(cursor.getColumnIndex("bushou")));
				summary.append(" 五笔:").append(cursor.getString(cursor.getColumnIndex("wubi")));
				summary.append(" 拼音:").append(cursor.getString(cursor.getColumnIndex("pinyin")));

				e.setDetailExplain(summary.toString());
				es.add(e);
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the other queries, a failure here also posts 88 directly; SearchTask then
			// checks the returned list and posts its own message as well.
			handler.sendEmptyMessage(88) ;
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (database != null)
					database.close();
			} catch (Exception e) {
			}

		}
		
		return es;
	}
	
	/**
	 * Must run on the UI thread because it changes a view; each call starts its own thread, and
	 * all of them write the shared results field.
	 */
	public void startSearchThread(){
		loadingView.setVisibility(View.VISIBLE) ;
		new Thread(new SearchTask(this)).start();
	}
}
