package com.ixtenia.lotsdict.model;

import java.io.Serializable;

/**
 * IdiomFragment fills frequency from the id column, note from fayin and pinyin from cimu. The
 * class is serializable with no serialVersionUID.
 */
public class WordEntry implements Serializable {
	private int frequency;
	private String headword;
	private String pinyin;
	private String note;

	public int getFrequency() {
		return frequency;
	}

	public void setPinyin( String pinyin ) {
		this.pinyin = pinyin;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getHeadword() {
		return headword;
	}

	public void setNote( String note ) {
		this.note = note;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getNote() {
		return note;
	}
}
