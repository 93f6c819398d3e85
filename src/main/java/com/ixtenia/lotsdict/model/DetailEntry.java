package com.ixtenia.lotsdict.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or renaming a field changes it, and older serialized copies no longer read. String
 * fields start null. WordAdapter shows headword as the row title and english as the row text.
 */
public class DetailEntry implements Serializable {

	private String headword;
	private String radical;
	/**
	 * An int has no null, so 0 stands both for unset and for a real value of zero.
	 */
	private int strokes;
	private String explanation;
	private String example;
	private String origin;
	private String synonym;
	private String antonym;
	private String usage;
	private String pinyin;
	private String english;
	private String source;
	private String level;
	private String version;
	private String note;
	private String tag;
	private String category;
	private String extra;
	private String jiegou;
	private String buwai;

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public void setStrokes(int strokes) {
		this.strokes = strokes;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getAntonym() {
		return antonym;
	}

	public void setAntonym(String antonym) {
		this.antonym = antonym;
	}

	public String getHeadword() {
		return headword;
	}

	public void setHeadword(String headword) {
		this.headword = headword;
	}

	public String getRadical() {
		return radical;
	}

	public void setRadical(String radical) {
		this.radical = radical;
	}

	public int getStrokes() {
		return strokes;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExample( String example ) {
		this.example = example;
	}

	public String getExample() {
		return example;
	}

	public void setOrigin( String origin ) {
		this.origin = origin;
	}

	public String getOrigin() {
		return origin;
	}

	public void setSynonym( String synonym ) {
		this.synonym = synonym;
	}

	public String getSynonym() {
		return synonym;
	}

	public String getJiegou() {
		return jiegou;
	}

	public String getBuwai() {
		return buwai;
	}
}
