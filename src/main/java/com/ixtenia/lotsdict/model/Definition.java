package com.ixtenia.lotsdict.model;

/**
 * One entry of the history or the word book. id defaults to 0 and the strings to null until set.
 */
public class Definition {

	private int id;
	private String word;
	private String time;
	private String type;

	public int getId() {
		return id;
	}

	public void setWord( String word ) {
		this.word = word;
	}

	public void setId( int id ) {
		this.id = id;
	}

	public String getWord() {
		return word;
	}

	public void setTime( String time ) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setType( String type ) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
