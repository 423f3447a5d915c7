/*
 * Holds one job as seven strings, stored and returned unchanged, so unset fields read null.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One job: name is the job title, title the type, author the description, url the salary, status
 * the working hours, tag the place and description the contact.
 */
public class TextInfo {
	private String name;
	private String title;
	private String author;
	/**
	 * The salary and the working hours in status are free text. Nothing here parses or formats
	 * them, so they show exactly as supplied.
	 */
	private String url;
	private String status;
	private String tag;
	private String description;

	public String getAuthor() {
		return author;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
