/*
 * Persists tapped or saved words in two SharedPreferences files and reads them back as Definition
 * rows: put writes one string per word, and getList parses, sorts by time and formats the entries.
 */
package com.ixtenia.lotsdict.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixtenia.lotsdict.model.Definition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * History and word book. Each list is a SharedPreferences file keyed by the word, so saving a word
 * again replaces its entry (WordRecite.removeRecords deletes by that key). The value holds the
 * time saved, the type and the id: "millis,type,id".
 */
@SuppressLint("SimpleDateFormat")
public class HistoryStore {
	public static final String historyFile = "history";
	public static final String wordbookFile = "wordbook";

	/** A 现代汉语 word: reopens WordDetail by id. */
	public static final String TYPE_WORD = "word";
	/** A 新华字典 character: reopens NewXinHuaDetail by the character. */
	public static final String TYPE_XINHUA = "xinhua";
	/** An idiom: reopens ChenyuDetail by id. */
	public static final String TYPE_CHENYU = "chenyu";

	public static void saveHistory(Context context, String word, String type, int id) {
		put(context, historyFile, word, type, id);
	}

	public static void addNewWord(Context context, String word, String type, int id) {
		put(context, wordbookFile, word, type, id);
	}

	private static void put(Context context, String file, String word, String type, int id) {
		// commit writes synchronously. Because the word is the key, there is one entry per word
		// even across types, so the last save wins.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
				.putString(word, System.currentTimeMillis() + "," + type + "," + id).commit();
	}

	/**
	 * The entries of one file (historyFile or wordbookFile), newest first, with the time saved
	 * as the row shows it.
	 */
	public static List<Definition> getList(Context context, String file) {
		// An empty file gives an empty list.
		SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		// each record: word, millis, type, id
		List<String[]> records = new ArrayList<String[]>();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			// Values written by put always split into exactly three parts, since the millis, the
			// type constants and the int id contain no comma.
			String[] parts = entry.getValue().toString().split(",");
			records.add(new String[] { entry.getKey(), parts[0], parts[1], parts[2] });
		}
		// Sorts by millis in descending order: entries saved at 1000 and 2000 come out with 2000
		// first.
		Collections.sort(records, (a, b) -> Long.compare(Long.parseLong(b[1]), Long.parseLong(a[1])));
		// Formats in the device's default time zone to the minute, so seconds are dropped.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		List<Definition> list = new ArrayList<Definition>();
		for (String[] record : records) {
			Definition item = new Definition();
			item.setWord(record[0]);
			item.setTime(format.format(new Date(Long.parseLong(record[1]))));
			item.setType(record[2]);
			item.setId(Integer.parseInt(record[3]));
			list.add(item);
		}
		return list;
	}
}
