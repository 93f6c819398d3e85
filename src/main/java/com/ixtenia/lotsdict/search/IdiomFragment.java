/*
 * Fragment for idiom lookup: initFragment sets the title and wires the search bar, list and
 * adapter, and queryIdioms runs a LIKE search against the cycd table of a read-only SQLite file.
 * search starts a new thread with a SearchRunnable for each call, and showResults either reports
 * failure or refreshes the adapter and swaps the loading layout for the list. The package-visible
 * fields results, searchBar, loadingLayout and handler are reachable by the helper objects
 * constructed with this fragment.
 */
package com.ixtenia.lotsdict.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.widget.LinearLayout;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.TitledFragment;
import com.ixtenia.lotsdict.model.WordEntry;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.widget.ShanxueListView;

import java.util.ArrayList;
import java.util.List;

public class IdiomFragment extends TitledFragment {
	
	CommonSearch searchBar;
	LinearLayout loadingLayout;
	List<WordEntry> results;
	Handler handler = new SearchHandler( this );
	private SearchResultAdapter adapter;
	private ShanxueListView listView;

	public void refresh() {
	}

	@Override
	protected void onFragmentCreated() {
	}

	@Override
	protected void onFragmentStarted() {
	}
	
	/**
	 * Mirrors the last onHiddenChanged value; it starts false, so onResume calls refresh until the
	 * fragment is first hidden.
	 */
	private boolean hidden;

	@Override
	protected void onFragmentStopped() {
	}

	@Override
	protected void initFragment() {
		showTitleRes( R.string.tabname_chengyu );
		initViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.opposite_layout;
	}

	/**
	 * getView() must already be non-null, so this runs only after the view exists; initFragment calls
	 * it.
	 */
	public void initViews() {
		searchBar = (CommonSearch) getView().findViewById( R.id.search_bar );
		loadingLayout = (LinearLayout) getView().findViewById( R.id.load_father );
		listView = (ShanxueListView) getView().findViewById( R.id.course_list );
		adapter = new SearchResultAdapter( this );
		listView.setAdapter( adapter );
		searchBar.setChangeSearch( true );
		searchBar.setTextHint( R.string.search_hint_hanzi );
		searchBar.setOnSearchListener( new SearchInputListener( this ) );
		listView.setOnItemClickListener( new IdiomItemClickListener( this ) );
	}

	public void showResults() {
		// A null list and an empty list are both treated as a failed fetch, so zero matches show
		// the same message as an error, and the list and loading layout keep their current
		// visibility.
		if ( results == null || results.size() < 1 ) {
			showMessage( "获取数据失败！" );
		} else {
			// The adapter re-reads its data, then the list is shown and the loading layout hidden;
			// since this touches views, the method must run on the UI thread.
			adapter.notifyDataSetChanged();
			listView.setVisibility( ShanxueListView.VISIBLE );
			loadingLayout.setVisibility( LinearLayout.INVISIBLE );
		}
	}

	public void search( String keyword ) {
		// Each call starts its own thread running SearchRunnable with the keyword; calls do not
		// wait for one another.
		new Thread( new SearchRunnable( this, keyword ) ).start();
	}

	@Override
	public void onHiddenChanged( boolean hidden ) {
		super.onHiddenChanged( hidden );
		this.hidden = hidden;
		// Only a change to visible triggers refresh; hiding just records the flag.
		if ( !hidden ) {
			refresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if ( !hidden ) {
			refresh();
		}
	}
	
	// 获取成语
	public List<WordEntry> queryIdioms( String keyword ) {
		// Returns an empty list, never null, when the query fails or matches nothing, because
		// every exception is caught and printed.
		List<WordEntry> retVal = new ArrayList<WordEntry>();
		SQLiteDatabase database = null;
		Cursor cursor = null;
		StringBuffer sql = null;
		try {
			sql = new StringBuffer();
			// The keyword is bound as a parameter and wrapped in % on both sides, so ab becomes
			// %ab% and matches any cimu containing it; % or _ inside the keyword still act as LIKE
			// wildcards, and a null keyword becomes the text %null%.
			sql.append( "select id,fayin,cimu from cycd where cimu like ?" );
			// The file is opened read-only from AppConfig.dataDir and must already exist there.
			String databasePath = new StringBuilder().append( AppConfig.dataDir )
					.append( "NXBChina.DAT" ).toString();
			// OPEN_READONLY throws when the file cannot be opened, which lands in the catch and
			// yields the empty list.
			database = SQLiteDatabase.openDatabase( databasePath, null,
					SQLiteDatabase.OPEN_READONLY );
			cursor = database.rawQuery( sql.toString(),
					new String[] { "%" + keyword + "%" } );
			while ( cursor.moveToNext() ) {
				WordEntry data = new WordEntry();
				// Column indexes are resolved by name on every row, matching the three names in
				// the select list.
				data.setId( cursor.getInt( cursor.getColumnIndex( "id" ) ) );
				data.setNote( cursor.getString( cursor.getColumnIndex( "fayin" ) ) );
				data.setWord( cursor.getString( cursor.getColumnIndex( "cimu" ) ) );
				retVal.add( data );
			}
			// The finally block closes both again so a failure partway through still releases
			// them; any exception from those closes is ignored.
			cursor.close();
			database.close();
		} catch ( Exception e ) {
			e.printStackTrace();
		} finally {
			try {
				if ( cursor != null ) {
					cursor.close();
				}
				if ( database != null ) {
					database.close();
				}
			} catch ( Exception e ) {
			}
		}
		return retVal;
	}
}
