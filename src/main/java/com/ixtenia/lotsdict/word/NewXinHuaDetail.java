/*
 * Activity that shows one Xinhua dictionary character across three paged tabs: explanation groups,
 * hanyu words and phrases. onCreate reads either a PID or a word from the intent extras, builds
 * the views, wires the listeners and shows the loading layout. onDelayedInit then creates the
 * Speaker and starts DetailLoadTask with this activity. The listener, adapter and handler classes
 * are all built with this activity and reach its package-private views and fields. loadWord,
 * searchHanyu and searchPhrases each open their own read-only SQLite file under AppConfig.dataDir
 * and close it before returning.
 */
package com.ixtenia.lotsdict.word;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.DetailEntry;
import com.ixtenia.lotsdict.model.WordEntry;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.Speaker;
import com.ixtenia.lotsdict.util.TextDecryptor;
import com.ixtenia.lotsdict.widget.ExplainGroup;
import com.ixtenia.lotsdict.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The handler field is built from the separate NewXinHuaHandler class; the lint warning about handler
 * leaks is turned off for the whole class.
 */
@SuppressLint("HandlerLeak")
public class NewXinHuaDetail extends com.ixtenia.lotsdict.base.BaseActivity implements View.OnClickListener {

	/**
	 * Taken from the PID extra; -1 means the entry is looked up by searchWord instead of arriving
	 * as serialized data.
	 */
	int wordId;
	String searchWord;
	int currentPage = 0;
	TextView jiegouView, bushouView, bihuaView, wubiView, buwaiView, fantiView;
	private TextView pinyin1View;
	private TextView pinyin2View;
	private TextView pinyin3View;
	private RelativeLayout topInfoLayout;
	TextView wordView;
	LinearLayout loadingLayout;
	TextView hanyuEmptyText;
	TextView phraseEmptyText;
	private ObservableScrollView scrollView;
	List<WordEntry> phraseItems;
	List<WordEntry> hanyuItems;
	ListView hanyuList, phraseList;
	private Speaker speaker;

	// Get tab title color
	public int getTabColor(int position) {
		// Only the value 1 gives blue and every other value, including 0, gives the minor text
		// color; initTabs passes 1 to highlight the hanzi tab at start.
		if (position == 1) {
			return getResources().getColor(R.color.blue);
		}
		return getResources().getColor(R.color.text_minor);
	}

	/**
	 * Creates the Speaker that onClick uses, then starts DetailLoadTask with this activity.
	 */
	@Override
	protected void onDelayedInit() {
		speaker = new Speaker();
		speaker.init(getApplicationContext(), "hi");
		new DetailLoadTask(this).execute();
	}

	/**
	 * Set from the data extra in onCreate when a PID is given; fillPinyinButtons reads it and
	 * needs it non-null.
	 */
	DetailEntry wordInfo = null;

	// Load xinhua dict word from db
	public DetailEntry loadWord(int pid, String word) {
		DetailEntry entry = null;
		Cursor cursor = null;
		SQLiteDatabase db = null;
		StringBuffer sqlString = new StringBuffer();
		String[] selectionArgs = null;
		try {
			// With pid -1 the character is matched on its zi text as a bound argument; otherwise
			// the row is chosen by the wordId field, not by the pid parameter.
			if (pid == -1) {
				sqlString
						.append("SELECT id, zi,py, wubi, bushou, bihua, pinyin,jijie,jibenciyi,bishun,xiangjie,jianti,fanti,yiti,zhuyin,kangxizidian,songbenguangyun,shuowenjiezi,fangyan,cixingbianhua,xiangguanciyi,english");
				sqlString.append(" FROM zi where zi in (?)");
				selectionArgs = new String[] { word };
			} else {
				sqlString
						.append("SELECT id, zi,py, wubi, bushou, bihua, pinyin ,jijie,jibenciyi,bishun,xiangjie,jianti,fanti,yiti,zhuyin,kangxizidian,songbenguangyun,shuowenjiezi,fangyan,cixingbianhua,xiangguanciyi,english ");
				sqlString.append(" FROM zi where id = " + wordId);
			}
			// Each call opens its own read-only connection to NXBZDXH.DAT and closes it before
			// returning.
			db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "NXBZDXH.DAT",
					null, SQLiteDatabase.OPEN_READONLY);
			cursor = db.rawQuery(sqlString.toString(), selectionArgs);
			// Each matching row replaces entry, so with several rows the last one wins; with no
			// rows entry stays null.
			while (cursor.moveToNext()) {
				entry = new DetailEntry();
				entry.setId(cursor.getInt(cursor.getColumnIndex("id")));
				entry.setHeadword(cursor.getString(cursor.getColumnIndex("zi")));
				entry.setBihua((cursor.getString(cursor
						.getColumnIndex("bihua"))));
				entry.setBushou(cursor.getString(cursor.getColumnIndex("bushou")));
				entry.setWubi(cursor.getString(cursor
						.getColumnIndex("wubi")));
				entry.setPinyin(cursor.getString(cursor
						.getColumnIndex("pinyin")));
				entry.setZhuyin(cursor.getString(cursor
						.getColumnIndex("zhuyin")));
				// Fanti
				entry.setFanti(cursor.getString(cursor
						.getColumnIndex("fanti")));
				// Yiti
				entry.setYiti(cursor.getString(cursor.getColumnIndex("yiti")));
				// JiJie
				entry.setBasicExplain(cursor.getString(cursor
						.getColumnIndex("jijie")));
				// XiangJie
				entry.setDetailExplain(cursor.getString(cursor
						.getColumnIndex("xiangjie")));
				entry.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
				// KangXi
				entry.setKangxi(cursor.getString(cursor
						.getColumnIndex("kangxizidian")));
				// SongGuang
				entry.setSongben(cursor.getString(cursor
						.getColumnIndex("songbenguangyun")));
				// ShuoWen
				entry.setShuowen(cursor.getString(cursor
						.getColumnIndex("shuowenjiezi")));
				// XGCi
				entry.setXianguan(cursor.getString(cursor
						.getColumnIndex("xiangguanciyi")));
				entry.setCixing(cursor.getString(cursor
						.getColumnIndex("cixingbianhua")));
				entry.setFangyan(cursor.getString(cursor
						.getColumnIndex("fangyan")));
			}
			// Closed here on success; the finally block closes them again for the failure path,
			// and its empty catch swallows any error from that.
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A failure is reported to handler as message 88, and entry is then returned as far as
			// it had been built, null if no row was reached.
			handler.sendEmptyMessage(88);
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			} catch (Exception e) {
			}
		}
		return entry;
	}

	// Search phrase like given query
	public List<WordEntry> searchPhrases(String query) {
		Cursor cursor = null;
		StringBuffer sqlString = new StringBuffer();
		List<WordEntry> searchResults = new ArrayList<WordEntry>();
		SQLiteDatabase db = null;
		try {
			sqlString.append("select id,cimu from cycd where ");
			sqlString.append("cimu like ");
			sqlString.append("?");
			// At most 50 matching phrases come back.
			sqlString.append(" limit 50");
			db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "NXBChina.DAT",
					null, SQLiteDatabase.OPEN_READONLY);
			// The query is bound and wrapped in % on both sides, so 好 becomes %好% and matches any
			// cimu containing it.
			cursor = db.rawQuery(sqlString.toString(),
					new String[] { "%" + query + "%" });
			while (cursor.moveToNext()) {
				WordEntry entry = new WordEntry();
				entry.setId(cursor.getInt(cursor.getColumnIndex("id")));
				entry.setWord(cursor.getString(cursor.getColumnIndex("cimu")));
				searchResults.add(entry);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			} catch (Exception e) {
			}
		}
		// Never null: after a failure the list holds only the rows read before the error, often
		// none.
		return searchResults;
	}

	// Bind views
	public void bindViews() {
		// These views must exist before fillPinyinButtons and onClick use them; the three pinyin
		// buttons, like tv_word, route clicks to this activity's onClick.
		pinyin1View = (TextView) findViewById(R.id.button_pinyin_1);
		pinyin2View = (TextView) findViewById(R.id.button_pinyin_2);
		pinyin3View = (TextView) findViewById(R.id.button_pinyin_3);
		bushouView = (TextView) findViewById(R.id.text_bushou);
		wubiView = (TextView) findViewById(R.id.text_wubi);
		jiegouView = (TextView) findViewById(R.id.text_jiegou);
		bihuaView = (TextView) findViewById(R.id.text_bihua);
		buwaiView = (TextView) findViewById(R.id.text_buwai);
		fantiView = (TextView) findViewById(R.id.text_fanti);

		pinyin1View.setOnClickListener(this);
		pinyin2View.setOnClickListener(this);
		pinyin3View.setOnClickListener(this);
	}

	// Search hanyu words like given query, decoding their content
	public List<WordEntry> searchHanyu(String query) {
		Cursor cursor = null;
		List<WordEntry> searchResults = new ArrayList<WordEntry>();
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "NXBXD.DAT",
					null, SQLiteDatabase.OPEN_READONLY);
			StringBuffer sqlString = new StringBuffer();
			sqlString
					.append("SELECT id,ciyu,content FROM hanyu where ciyu like ");
			sqlString.append("?");
			cursor = db.rawQuery(sqlString.toString(),
					new String[] { "%" + query + "%" });
			while (cursor.moveToNext()) {
				WordEntry entry = new WordEntry();
				entry.setId(cursor.getInt(cursor.getColumnIndex("id")));
				// The word text goes through AppConfig.convertFromDb and the content through
				// TextDecryptor.decrypt before it becomes the entry's note.
				entry.setWord(AppConfig.convertFromDb(cursor.getString(cursor
						.getColumnIndex("ciyu"))));
				entry.setNote(TextDecryptor.decrypt("YOUR_CONTENT_KEY", cursor
						.getString(cursor.getColumnIndex("content"))));
				searchResults.add(entry);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			} catch (Exception e) {
			}
		}
		// Empty rather than null when the database cannot be opened or queried.
		return searchResults;
	}

	Button hanziTab, hanyuTab, phraseTab;
	ViewPager tabPager;
	ImageView tabLine;
	int tabWidth;

	// Set Listeners
	public void setListeners() {
		// Needs hanyuList, phraseList and scrollView, which initTabs assigns, so onCreate calls
		// this only after initTabs; each list gets its own ScrollListener instance.
		hanyuList.setOnScrollListener(new ScrollListener(this));
		phraseList.setOnScrollListener(new ScrollListener(this));
		scrollView.setScrollViewListener(new ScrollChangeListener(this));
		hanyuList.setOnItemClickListener(new HanyuItemClickListener(this));
		phraseList.setOnItemClickListener(new PhraseItemClickListener(this));
	}

	// Initialize title bar
	public void initTitleBar() {
		showTitleText("新华字典");
		loadingLayout = (LinearLayout) findViewById(R.id.load_father);
		topInfoLayout = (RelativeLayout) findViewById(R.id.top_info);
		wordView = (TextView) findViewById(R.id.tv_word);
		wordView.setOnClickListener(this);
		rightButton.setVisibility(View.VISIBLE);
		// rightButton is inherited from BaseActivity and here opens the search flow in
		// NewXinHuaSearchListener.
		rightButton.setOnClickListener(new NewXinHuaSearchListener(this));
	}

	// Fill pinyin button group
	public void fillPinyinButtons() {
		// Reads the comma-separated pinyin and fills up to three buttons by position: 'hǎo,hào'
		// sets buttons 1 and 2, an empty middle segment as in 'a,,b' leaves button 2 untouched,
		// and a fourth reading is dropped.
		if (AppUtil.isNotEmpty(wordInfo.getPinyin())) {
			String[] pinyins = wordInfo.getPinyin().split("\\,");
			for (int i = 0; i < pinyins.length; i++) {
				if (AppUtil.isNotEmpty(pinyins[i])) {
					switch (i) {
					case 0:
						pinyin1View.setText(pinyins[i]);
						pinyin1View.setVisibility(View.VISIBLE);
						break;
					case 1:
						pinyin2View.setText(pinyins[i]);
						pinyin2View.setVisibility(View.VISIBLE);
						break;
					case 2:
						pinyin3View.setText(pinyins[i]);
						pinyin3View.setVisibility(View.VISIBLE);
						break;
					default:
						break;
					}

				}
			}
		}
	}

	// Initialize top tabs
	public void initTabs() {
		tabPager = (ViewPager) findViewById(R.id.tabpager);
		// With three pages a limit of 3 keeps every page alive, so the lists keep their state as
		// tabs change.
		tabPager.setOffscreenPageLimit(3);
		tabPager.setOnPageChangeListener(new TabPageChangeListener(this));

		tabLine = (ImageView) findViewById(R.id.tab_lines);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// One third of the screen width, e.g. 1080 px gives 360; the indicator is cut from the
		// drawable's top-left at that width and 6 px high, so the drawable must be at least that
		// large or createBitmap throws.
		tabWidth = dm.widthPixels / 3;
		tabLine.setImageBitmap(Bitmap.createBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.tab_line), 0, 0, tabWidth, 6));

		hanziTab = (Button) findViewById(R.id.np_hanzi);
		hanyuTab = (Button) findViewById(R.id.np_pinyin);
		phraseTab = (Button) findViewById(R.id.np_bushou);
		// The index given to each TabClickListener matches the order the pages are added to views
		// below.
		hanziTab.setOnClickListener(new TabClickListener(this, 0));
		hanyuTab.setOnClickListener(new TabClickListener(this, 1));
		phraseTab.setOnClickListener(new TabClickListener(this, 2));

		hanziTab.setText(R.string.xinhua_1);
		hanyuTab.setText(R.string.xinhua_3);
		phraseTab.setText(R.string.xinhua_4);

		LayoutInflater mInflater = LayoutInflater.from(this);
		// Page order matches the tab indices 0, 1 and 2. hanyuPage and phrasePage share a layout, so
		// their ids are looked up per view.
		View explainPage = mInflater.inflate(R.layout.word_detail_jiangjie, null);
		View hanyuPage = mInflater.inflate(R.layout.word_detail_phrase, null);
		View phrasePage = mInflater.inflate(R.layout.word_detail_phrase, null);
		ArrayList<View> views = new ArrayList<View>();
		views.add(explainPage);
		views.add(hanyuPage);
		views.add(phrasePage);
		initEGView(explainPage);
		scrollView = (ObservableScrollView) explainPage.findViewById(R.id.scroll);
		phraseList = (ListView) phrasePage.findViewById(R.id.phraseView);
		hanyuList = (ListView) hanyuPage.findViewById(R.id.phraseView);
		phraseEmptyText = (TextView) phrasePage.findViewById(R.id.e1TitleView);
		hanyuEmptyText = (TextView) hanyuPage.findViewById(R.id.e1TitleView);

		tabPager.setAdapter(new DetailPagerAdapter(this, views));
		// getTabColor(1) is blue, so the hanzi tab starts highlighted while the other tabs keep
		// their layout colors.
		hanziTab.setTextColor(getTabColor(1));
	}

	ExplainGroup jijieGroup, xiangjieGroup, kangxiGroup, songbenGroup,
			xianguanGroup, engGroup, cixingGroup, fangyanGroup, shouwenGroup;

	// Initialize explain group
	public void initEGView(View view) {
		// Looks up inside the given page rather than the activity layout, so view must be the
		// inflated explanation page.
		jijieGroup = (ExplainGroup) view.findViewById(R.id.xh_jijie);
		xiangjieGroup = (ExplainGroup) view.findViewById(R.id.xh_xiangjie);
		kangxiGroup = (ExplainGroup) view.findViewById(R.id.xh_kangxi);
		songbenGroup = (ExplainGroup) view.findViewById(R.id.xh_songben);
		xianguanGroup = (ExplainGroup) view.findViewById(R.id.xh_xianguan);
		engGroup = (ExplainGroup) view.findViewById(R.id.xh_eng);
		cixingGroup = (ExplainGroup) view.findViewById(R.id.xh_cixing);
		fangyanGroup = (ExplainGroup) view.findViewById(R.id.xh_fangyan);
		shouwenGroup = (ExplainGroup) view.findViewById(R.id.xh_shouwen);
	}

	@Override
	public void onClick(View v) {
		// All three pinyin buttons and the headword speak the headword text, not the clicked
		// pinyin; speaker is the one created in onDelayedInit.
		switch (v.getId()) {
		case R.id.button_pinyin_1:
		case R.id.button_pinyin_2:
		case R.id.button_pinyin_3:
		case R.id.tv_word:
			speaker.speak(wordView.getText().toString());
			break;
		default:
			break;
		}
	}

	// Handler message
	Handler handler = new NewXinHuaHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinhua_detail1);
		Bundle bundle = getIntent().getExtras();
		// A missing PID yields -1, which switches to lookup by the word extra; otherwise the full
		// entry arrives serialized under data.
		wordId = bundle.getInt("PID", -1);
		if (wordId == -1) {
			searchWord = bundle.getString("word");
		} else {
			wordInfo = (DetailEntry) bundle.getSerializable("data");
		}
		// Order matters: initTabs creates the lists and scroll view that setListeners needs, and
		// initTitleBar finds loadingLayout before it is made visible.
		bindViews();
		initTabs();
		initTitleBar();
		setListeners();
		loadingLayout.setVisibility(View.VISIBLE);
	}

}
