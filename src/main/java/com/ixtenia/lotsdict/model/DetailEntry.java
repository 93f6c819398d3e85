/*
 * Plain data holder for one dictionary character entry: an int id plus one String per attribute,
 * all private and reached only through accessors. Every accessor reads or writes its field
 * directly, with no copying, trimming or validation, so a null or empty string stored by a caller
 * comes back unchanged.
 */
package com.ixtenia.lotsdict.model;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or renaming a field changes it, and older serialized copies no longer read. String
 * fields start null. WordAdapter shows headword as the row title and zhuyin as the row text.
 */
public class DetailEntry implements Serializable {

	/**
	 * WordAdapter passes this value to host.translateText for each row title, so a null here
	 * reaches that call as null.
	 */
	private String headword;
	private String bihua;
	/**
	 * id is the only non-String field; it starts at 0 until setId runs, and nothing here checks it
	 * for range or uniqueness.
	 */
	private int id;
	private String wubi;
	private String pinyin;
	private String bushou;
	private String basicExplain;
	private String detailExplain;
	private String yiti;
	private String fanti;
	/**
	 * Read by WordAdapter as the row content text, through the same translateText call as
	 * headword.
	 */
	private String zhuyin;
	private String kangxi;
	private String fangyan;
	private String cixing;
	private String songben;
	private String english;
	private String shuowen;
	private String xianguan;
	private String jiegou;
	private String buwai;

	public String getYiti() {
		return yiti;
	}

	public void setYiti(String yiti) {
		this.yiti = yiti;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getZhuyin() {
		return zhuyin;
	}

	public void setZhuyin(String zhuyin) {
		this.zhuyin = zhuyin;
	}

	public String getFanti() {
		return fanti;
	}

	public void setFanti(String fanti) {
		this.fanti = fanti;
	}

	public String getKangxi() {
		return kangxi;
	}

	public void setKangxi(String kangxi) {
		this.kangxi = kangxi;
	}

	public String getFangyan() {
		return fangyan;
	}

	public void setFangyan(String fangyan) {
		this.fangyan = fangyan;
	}

	public String getCixing() {
		return cixing;
	}

	public void setCixing(String cixing) {
		this.cixing = cixing;
	}

	public String getSongben() {
		return songben;
	}

	public void setSongben(String songben) {
		this.songben = songben;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getShuowen() {
		return shuowen;
	}

	public void setShuowen(String shuowen) {
		this.shuowen = shuowen;
	}

	public String getXianguan() {
		return xianguan;
	}

	public void setXianguan(String xianguan) {
		this.xianguan = xianguan;
	}

	public String getDetailExplain() {
		return detailExplain;
	}

	public void setDetailExplain(String detailExplain) {
		this.detailExplain = detailExplain;
	}

	public String getHeadword() {
		return headword;
	}

	/**
	 * A setter stores the given reference as is; calling it twice keeps only the last value.
	 */
	public void setHeadword(String headword) {
		this.headword = headword;
	}

	public String getBihua() {
		return bihua;
	}

	public void setBihua(String bihua) {
		this.bihua = bihua;
	}

	public int getId() {
		return id;
	}

	public void setWubi(String wubi) {
		this.wubi = wubi;
	}

	public String getWubi() {
		return wubi;
	}

	public void setPinyin( String pinyin ) {
		this.pinyin = pinyin;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setBushou( String bushou ) {
		this.bushou = bushou;
	}

	public String getBushou() {
		return bushou;
	}

	public void setBasicExplain( String basicExplain ) {
		this.basicExplain = basicExplain;
	}

	public String getBasicExplain() {
		return basicExplain;
	}

	/**
	 * getJiegou and getBuwai have no matching setter in this class, so their fields can only be
	 * filled through Java deserialization, which writes fields directly.
	 */
	public String getJiegou() {
		return jiegou;
	}

	public String getBuwai() {
		return buwai;
	}
}
