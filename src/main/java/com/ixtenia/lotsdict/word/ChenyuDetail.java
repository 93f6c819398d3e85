/*
 * Shows one dictionary entry from a local SQLite file. onCreate reads the "pid" and "title"
 * extras, shows the title and binds the views and button listeners, leaving the loading panel
 * visible. onDelayedInit sets up a Speaker and posts a ChenyuLoadTask to the handler. loadWord
 * reads one row by id into a WordAnnotation, and fillContent renders that object into the bound
 * views and builds the share text. fillContent needs wordInfo set and initViews already run.
 */
package com.ixtenia.lotsdict.word;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.BaseActivity;
import com.ixtenia.lotsdict.model.WordAnnotation;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.Speaker;

public class ChenyuDetail extends BaseActivity {
	
	/**
	 * fillContent reads this without a null check, so it must hold a loaded entry before
	 * fillContent runs.
	 */
	WordAnnotation wordInfo = null;
	String title;
	TextView titleText;
	LinearLayout loadingLayout;
	
	private ImageView playSound; 
	private ImageView playCopy;
	private ImageView playNewWord;
	Speaker speaker;
	private String pinyin;
	private TextView pinyinText;
	private LinearLayout contentLayout;
	private LinearLayout pinyinLayout;
	
	/**
	 * Empty until fillContent rebuilds it from the loaded entry.
	 */
	StringBuffer shareText = new StringBuffer();
	Handler handler = new DetailHandler(this);
	int pid;
	
	/**
	 * Inflates one title/content row, runs both strings through translateText, and appends it to
	 * contentLayout, so rows appear in the order of the calls.
	 */
	public void addItem(String title,String content){
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.activity_word_detail_item, null);
		TextView titleText = (TextView)(view.findViewById(R.id.item_text_title));
		TextView contentText = (TextView)(view.findViewById(R.id.item_text_content));
		titleText.setText(translateText(title));
		contentText.setText(translateText(content));
		contentLayout.addView(view);
	}
	
	/**
	 * Returns null when no row has this id or when anything throws; the error is only printed. The
	 * finally block closes the cursor and database again on every path, swallowing errors from
	 * those closes.
	 */
	public WordAnnotation loadWord(int id){
    	WordAnnotation dbWord = null;
    	SQLiteDatabase db = null;
        Cursor dbCursor = null;
    	try {
    		
    		StringBuffer sql = new StringBuffer();
        	sql.append("select id,fayin,cimu,chuchu,shili,shiyi,zimu from cycd ")
        	.append("where id = ").append(id);
        	
        	// The file is opened read-only on each call, from the folder in AppConfig.dataDir.
        	db = SQLiteDatabase.openDatabase(AppConfig.dataDir+"NXBChina.DAT",
        			null,SQLiteDatabase.OPEN_READONLY);
            dbCursor = db.rawQuery(sql.toString() , null);
            // Each row replaces dbWord, so if several rows match, the last one is returned.
            while (dbCursor.moveToNext()) {
            	dbWord = new WordAnnotation();
            	dbWord.setFayin(dbCursor.getString(dbCursor.getColumnIndex("fayin")));
            	dbWord.setContent(dbCursor.getString(dbCursor.getColumnIndex("cimu")));
            	dbWord.setChuchu(dbCursor.getString(dbCursor.getColumnIndex("chuchu")));
            	dbWord.setShili(dbCursor.getString(dbCursor.getColumnIndex("shili")));
            	dbWord.setShiyi(dbCursor.getString(dbCursor.getColumnIndex("shiyi")));
            	dbWord.setSubtitle(dbCursor.getString(dbCursor.getColumnIndex("zimu")));
            }
            dbCursor.close();
            db.close();
            
            
        } catch (Exception e) {
        	e.printStackTrace();
        }finally{
        	try {
        		if(dbCursor!=null)dbCursor.close();
            	if(db!=null)db.close();
			} catch (Exception e) {
			}
        }
        
        
        return dbWord;
	}
	
	/**
	 * The load task is queued on the handler rather than run here, so it starts only after this
	 * method returns.
	 */
	@Override
	protected void onDelayedInit() {
		speaker = new Speaker();
		speaker.init(this, "hi");
		handler.post(new ChenyuLoadTask(this));
  }
	/**
	 * Must run after setContentView, since every view is looked up by id. The loading panel is
	 * shown here and hidden only at the end of fillContent.
	 */
	public void initViews() {
		
		loadingLayout = (LinearLayout)findViewById(R.id.load_father);
		titleText = (TextView)findViewById(R.id.item_text_title);
		pinyinText = (TextView)findViewById(R.id.item_text_pinyin);
		contentLayout = (LinearLayout)findViewById(R.id.content_layout);
		pinyinLayout = (LinearLayout)findViewById(R.id.pinyin_layout);
		playSound = (ImageView)findViewById(R.id.play_sound);
		playCopy = (ImageView)findViewById(R.id.play_copy);
		playNewWord = (ImageView)findViewById(R.id.play_newword);
		loadingLayout.setVisibility(View.VISIBLE);
		playNewWord.setOnClickListener(new AddNewWordListener(this));
		playCopy.setOnClickListener(new ClipboardCopyListener(this));
		playSound.setOnClickListener(new SoundClickListener(this));
		// rightButton comes from BaseActivity and is hidden unless shown here.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new ChenyuActionListener(this));
	}
	public void fillContent() {
		pinyin = wordInfo.getFayin();
		// An empty fayin hides the whole pinyin row instead of showing a blank line.
		if(AppUtil.isNotEmpty(pinyin)){
			pinyinText.setText(pinyin);
		}else{
			pinyinLayout.setVisibility(View.GONE);
		}
		
		titleText.setText(wordInfo.getContent());
		// Only non-empty fields get a row, so an entry that has shiyi and shili but no chuchu
		// shows two rows.
		if(AppUtil.isNotEmpty(wordInfo.getShiyi()))addItem("基本解释", wordInfo.getShiyi());
		if(AppUtil.isNotEmpty(wordInfo.getChuchu()))addItem("成语出处", wordInfo.getChuchu());
		if(AppUtil.isNotEmpty(wordInfo.getShili()))addItem("成语例句", wordInfo.getShili());
		shareText = new StringBuffer();
		// The share text uses the title from the intent, not the cimu text loaded into wordInfo.
		shareText.append(translateText("成语:"+title));
		shareText.append(translateText("\n拼音:"+pinyin));
		shareText.append(translateText("\n解释:"+wordInfo.getShiyi()));
		loadingLayout.setVisibility(View.GONE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_detail);
		Intent in = getIntent();
		// pid is 0 when the extra is missing.
		pid = in.getIntExtra("pid",0);
		title = in.getStringExtra("title");
		showTitleText(translateText(title));
		initViews();
	}
}
