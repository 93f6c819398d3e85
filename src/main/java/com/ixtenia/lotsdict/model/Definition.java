package com.ixtenia.lotsdict.model;

/**
 * Holder for one meaning. code defaults to 0 and the strings to null until set.
 */
public class Definition {

	private int code;
	private String meaning;
	private String example;
	private String note;

	public int getCode() {
		return code;
	}

	public void setMeaning( String meaning ) {
		this.meaning = meaning;
	}

	public void setCode( int code ) {
		this.code = code;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setExample( String example ) {
		this.example = example;
	}

	public String getExample() {
		return example;
	}

	public void setNote( String note ) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}
}
