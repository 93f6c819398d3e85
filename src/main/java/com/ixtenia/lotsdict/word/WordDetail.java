/*
 * Activity that shows a single hanyu word with its pinyin and detailed explanation, plus buttons
 * to copy, pronounce and add it to the new-word list. onCreate reads the pid, whichget and title
 * extras, sets the title and binds the views, leaving the loading layout visible. onDelayedInit
 * creates the Speaker, then either starts WordLoadTask when whichget is non-empty or takes the
 * explanation and pinyin straight from the intent and calls showDetail. showDetail fills the page,
 * rebuilds copyBuffer for the copy action and hides the loading layout.
 */
package com.ixtenia.lotsdict.word;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.WordEntry;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.Speaker;
import com.ixtenia.lotsdict.widget.HighlightedTextView;

public class WordDetail extends com.ixtenia.lotsdict.base.BaseActivity {
	String title;
	/**
	 * Holds the whichget extra after onCreate; a non-empty value makes onDelayedInit load through
	 * WordLoadTask.
	 */
	private String source = "";
	String explanation;
	String pinyin;
	int wordId;
	private ImageView soundButton, copyButton, newWordButton;
	private LinearLayout loadingLayout;
	TextView titleText;
	private LinearLayout pinyinLayout;
	private LinearLayout contentLayout;
	Speaker speaker;
	private TextView pinyinText;
	/**
	 * Text for the copy action, rebuilt on each showDetail call.
	 */
	StringBuffer copyBuffer = new StringBuffer();

	// Load hanyu entry by id
	public WordEntry loadHanyu(int pid) {
		WordEntry entry = null;
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "NXBXD.DAT",
					null, SQLiteDatabase.OPEN_READONLY);
			StringBuffer sqlString = new StringBuffer();
			sqlString
					.append("SELECT id,ciyu,content FROM hanyu where id = " + pid);
			// Selects the row by pid; with no match null is returned. Unlike
			// NewXinHuaDetail.searchHanyu, ciyu and content are stored exactly as read, without
			// conversion or decryption.
			cursor = db.rawQuery(sqlString.toString(), null);
			while (cursor.moveToNext()) {
				entry = new WordEntry();
				entry.setId(cursor.getInt(cursor.getColumnIndex("id")));
				entry.setWord((cursor.getString(cursor.getColumnIndex("ciyu"))));
				entry.setNote((cursor.getString(cursor.getColumnIndex("content"))));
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
		return entry;
	}

	@Override
	protected void onDelayedInit() {
		speaker = new Speaker();
		speaker.init(this, "hi");
		// Non-empty whichget loads in the background; otherwise the content and piny extras are
		// used directly.
		if (AppUtil.isNotEmpty(source)) {
			new WordLoadTask(this).execute();
		} else {
			explanation = getIntent().getStringExtra("content");
			pinyin = getIntent().getStringExtra("piny");
			showDetail();
		}
	}

	public void bindViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.load_father);
		titleText = (TextView) findViewById(R.id.item_text_title);
		pinyinText = (TextView) findViewById(R.id.item_text_pinyin);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		pinyinLayout = (LinearLayout) findViewById(R.id.pinyin_layout);
		soundButton = (ImageView) findViewById(R.id.play_sound);
		copyButton = (ImageView) findViewById(R.id.play_copy);
		newWordButton = (ImageView) findViewById(R.id.play_newword);
		loadingLayout.setVisibility(View.VISIBLE);
		newWordButton.setOnClickListener(new WordAddClickListener(this));
		copyButton.setOnClickListener(new CopyClickListener(this));
		soundButton.setOnClickListener(new PronounceClickListener(this));
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new TabSelectClickListener(this));
	}

	public void showDetail() {
		// Without pinyin the whole pinyin row is hidden rather than left blank.
		if (AppUtil.isNotEmpty(pinyin)) {
			pinyinText.setText(pinyin);
		} else {
			pinyinLayout.setVisibility(View.GONE);
		}
		titleText.setText(title);
		View view = LayoutInflater.from(this).inflate(
				R.layout.activity_word_detail_item, null);
		TextView labelText = (TextView) view.findViewById(R.id.item_text_title);
		HighlightedTextView contentText = (HighlightedTextView) view
				.findViewById(R.id.item_text_content);
		labelText.setText(translateText("详细解释"));
		contentText.setText(translateText(explanation));
		// Each call appends one more item view to contentLayout.
		contentLayout.addView(view);
		// Reset first so repeated calls don't stack text; a null pinyin becomes an empty string in
		// the copied text, giving a bare pinyin label line.
		copyBuffer = new StringBuffer();
		copyBuffer.append(translateText("汉语:" + title));
		copyBuffer.append(translateText("\n词语拼音:" + (pinyin == null ? "" : pinyin)));
		copyBuffer.append(translateText("\n详细解释:" + explanation));
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_detail);
		Intent intent = getIntent();
		// Defaults to 0 when there is no pid extra; bindViews shows the loading layout, which
		// stays until showDetail hides it.
		wordId = intent.getIntExtra("pid", 0);
		source = intent.getStringExtra("whichget");
		title = intent.getStringExtra("title");
		showTitleText(translateText(title));
		bindViews();
	}
}
