package com.ixtenia.lotsdict.model;

import java.io.Serializable;

/**
 * IdiomFragment fills id from the id column, note from fayin and word from cimu. The
 * class is serializable with no serialVersionUID.
 */
public class WordEntry implements Serializable {
	private int id;
	private String headword;
	private String word;
	private String note;

	public int getId() {
		return id;
	}

	public void setWord( String word ) {
		this.word = word;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHeadword() {
		return headword;
	}

	public void setNote( String note ) {
		this.note = note;
	}

	public String getWord() {
		return word;
	}

	public String getNote() {
		return note;
	}
}
