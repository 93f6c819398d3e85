package com.ixtenia.lotsdict.model;

/**
 * Plain mutable holder with no checks. Each field stays null until its setter runs.
 */
public class WordAnnotation {

	private String title;
	private String subtitle;
	private String content;
	private String pinyin;
	private String bushou;
	private String note;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBushou() {
		return bushou;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getNote() {
		return note;
	}

	public void setBushou(String bushou) {
		this.bushou = bushou;
	}

	public void setNote( String note ) {
		this.note = note;
	}
	
}
