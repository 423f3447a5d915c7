/*
 * Holds one attribute of a favorite as five strings, stored and returned unchanged, so unset
 * fields read null.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One attribute of a favorite: url is the attribute id, name its name, note the comment, count
 * the quantity and score the price (also read as getPrice).
 */
public class ScoreInfo {
	private String url;
	private String name;
	private String note;
	/**
	 * Quantity and price are both text, so a total needs the reader to parse them; null means
	 * unset.
	 */
	private String count;
	private String score;

	public String getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	/**
	 * An alias of getScore: both read score, which only setScore writes.
	 */
	public String getPrice() {
		return score;
	}

	public String getScore() {
		return score;
	}

	public String getUrl() {
		return url;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
