/*
 * Lists either the history or the word book, depending on the "comeType" extra, and supports
 * deleting several entries at once. onCreate picks the SharedPreferences file and wires the
 * listeners. onDelayedInit starts a WordReciteLoadTask thread, and refreshList builds the adapter
 * and checkedMap over historyList. In edit mode a select bar offers check-all and uncheck-all, and
 * deleteChecked drops checked entries from the list and their keys from the preferences file.
 */
package com.ixtenia.lotsdict;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.Definition;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.base.BaseActivity;
import com.ixtenia.lotsdict.widget.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史记录与生词本列表页
 * */
public class WordRecite extends BaseActivity {
	List<Definition> historyList = null;
	private List<Definition> filteredList = null;
	private ListView listView = null;
	WordReciteAdapter adapter = null;
	private int selectedIndex = 0;
	boolean editMode = false;
	private SharedPreferences prefs = null;
	private RelativeLayout emptyLayout = null;
	private int listType = 1;
	private Button selectAllButton;

	private Button cancelAllButton;
	
	/**
	 * 列表中各项的选中状态
	 * */
	Map<Integer, Boolean> checkedMap;
	private TextView tipText;
	
	LinearLayout selectBar;
	
	Handler handler = new WordReciteHandler(this);
	
	/**
	 * 批量删除选择框中的记录
	 * */
	public void deleteChecked() {
		// Example: historyList [A, B, C] with B checked builds "B_#88#_", leaves [A, C], resets
		// checkedMap to {0: false, 1: false} and removes key B. When nothing is checked the string
		// stays empty and no preference is touched.
		StringBuffer strbuf = new StringBuffer();
		filteredList = null;
		filteredList = new ArrayList<Definition>();
		int count = historyList.size();
		for (int i = 0; i < count; i++) {
			if (checkedMap.get(i)) {
				strbuf.append(historyList.get(i).getWord())
						.append("_#88#_");
			} else
				filteredList.add(historyList.get(i));
		}
		historyList = null;
		historyList = filteredList;
		if (strbuf.toString() == null
				|| !strbuf.toString().equals("")) {
			checkedMap = null;
			checkedMap = new HashMap<Integer, Boolean>(
					historyList.size());
			if (historyList != null && historyList.size() >= 1) {
				for (int i = 0; i < historyList.size(); i++) {
					checkedMap.put(i, false);
				}
			}
			removeRecords(strbuf.toString());
		}
	}
	
	/**
	 * 删除以"_#88#_"分隔的多条记录
	 * */
	public void removeRecords(String str) {
		// split drops the trailing empty piece left by the final separator, so only real words are
		// removed. Each removal is committed on its own.
		String[] arrayStrings = str.split("_#88#_");
		for (int i = 0; i < arrayStrings.length; i++) {
			prefs.edit().remove(arrayStrings[i]).commit();
		}
	}
	/**
	 * 批量选择所有的而记录
	 * */
	public void checkAll() {
		// checkAll and uncheckAll both rely on the checkedMap and adapter created by refreshList.
		int count = historyList.size();
		for (int i = 0; i < count; i++) {
			checkedMap.put(i, true);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 取消选择所有记录
	 * */
	public void uncheckAll() {
		int count = historyList.size();
		for (int i = 0; i < count; i++) {
			checkedMap.put(i, false);
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * 将数据加载进入列表适配器中
	 * */
	public void refreshList() {
		if (historyList != null && historyList.size() >= 1) {
			// A non-empty list gets a fresh all-false selection map and a new adapter. An empty or
			// null list shows the empty layout and a message instead.
			checkedMap = new HashMap<Integer, Boolean>();
			for (int i = 0; i < historyList.size(); i++) {
				checkedMap.put(i, false);
			}
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter = new WordReciteAdapter(this);
			listView.setAdapter(adapter);
			System.gc();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			MessageDialog.create(this, translateText("暂时没有历史记录呢！"), true).show();
		}
	}
	/**
	 * 加载记录函数
	 * */
	public void loadRecords() {
		new Thread(new WordReciteLoadTask(this)).start();
	}
	
	@Override
	protected void onDelayedInit() {
		loadRecords();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);
		// comeType 1 opens the history file; any other value, including the default 0, opens the
		// word book.
		listType = getIntent().getIntExtra("comeType", 0);
		listView = (ListView) findViewById(R.id.list_view);
		tipText = (TextView) findViewById(R.id.tipword);
		emptyLayout = (RelativeLayout) findViewById(R.id.tvb);
		selectAllButton = (Button) findViewById(R.id.select_All);
		cancelAllButton = (Button) findViewById(R.id.cancle_All);
		selectBar = (LinearLayout) findViewById(R.id.select_showit);
		if (listType == 1) {
			prefs = getSharedPreferences(HistoryStore.historyFile, MODE_PRIVATE);
			showTitleText("历史记录");
			tipText.setText(translateText("暂时还没有生词哦！"));
		} else {
			prefs = getSharedPreferences(HistoryStore.wordbookFile, MODE_PRIVATE);
			showTitleText("生词本");
			tipText.setText(translateText("暂时还没有生词哦！"));
		}
		listView.setOnItemClickListener(new WordReciteItemClickListener(this));
	
		rightButton.setVisibility(View.VISIBLE);
			rightButton.setOnClickListener(new WordReciteEditToggleListener(this));
		selectAllButton.setOnClickListener(new WordReciteActionClickListener(this));
		cancelAllButton.setOnClickListener(new WordReciteOtherClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isdone = true; 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// In edit mode, back only leaves edit mode, hides the select bar and resets the edit
			// icon. Otherwise the superclass handles the key.
			if (editMode) {
				editMode = false;
				selectBar.setVisibility(View.GONE);
				rightButton.setImageResource(R.drawable.editor_words_normal);
				adapter.notifyDataSetChanged();
			} else isdone = super.onKeyDown(keyCode, event);
		} else isdone =  super.onKeyDown(keyCode, event);
		return isdone;
	}
}
