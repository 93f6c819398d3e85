/*
 * Mutable holder of six string fields for one word annotation; each starts null, and all have a
 * getter and setter except subtitle, which has only a setter.
 */
package com.ixtenia.lotsdict.model;

public class WordAnnotation {

	/**
	 * Setters store references with no validation, so null and empty strings pass through
	 * unchanged.
	 */
	private String fayin;
	private String subtitle;
	private String content;
	private String chuchu;
	private String shili;
	private String shiyi;

	public String getFayin() {
		return fayin;
	}

	public void setFayin(String fayin) {
		this.fayin = fayin;
	}

	public String getContent() {
		return content;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getChuchu() {
		return chuchu;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getShili() {
		return shili;
	}

	public void setChuchu(String chuchu) {
		this.chuchu = chuchu;
	}

	public String getShiyi() {
		return shiyi;
	}

	public void setShili(String shili) {
		this.shili = shili;
	}

	public void setShiyi( String shiyi ) {
		this.shiyi = shiyi;
	}
	
}
