/*
 * Plain holder for one news entry, filled through setters; the strings and the cover start null.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One news entry. locked is true when the entry has a cover image; cover is that image once
 * loaded.
 */
public class DetailItem {
	private String title;
	private String subtitle;
	private String author;
	private String publisher;
	private String name;
	private String url;
	/**
	 * rating is stored as text, so any numeric use has to parse it.
	 */
	private String rating;
	/**
	 * A plain boolean, false until setLocked(true); it is not derived from cover, so an entry can
	 * be locked while cover is still null.
	 */
	private boolean locked;
	/**
	 * Null until the image is loaded and setCover runs.
	 */
	private Bitmap cover;

	public String getAuthor() {
		return author;
	}

	public Bitmap getCover() {
		return cover;
	}

	public boolean getLocked() {
		return locked;
	}

	public String getName() {
		return name;
	}

	public String getPublisher() {
		return publisher;
	}

	public String getRating() {
		return rating;
	}

	public String getSubtitle() {
		return subtitle;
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

	public void setCover(Bitmap cover) {
		this.cover = cover;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
