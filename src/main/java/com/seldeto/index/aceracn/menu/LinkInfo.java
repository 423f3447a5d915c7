/*
 * Holds one push-history entry as three strings that are stored and read back unchanged; a field
 * that was never set reads null.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One push message in the history: name is the message, code its date and url the label of the
 * function it opens.
 */
public class LinkInfo {
	private String name;
	/**
	 * The date is kept as text in whatever format the history supplies, and nothing here parses or
	 * orders it.
	 */
	private String code;
	private String url;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
