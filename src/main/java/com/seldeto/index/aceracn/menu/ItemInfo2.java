/*
 * Holds one dining store's text fields and an optional bitmap as plain mutable properties. Each
 * setter stores its argument unchanged and each getter returns it, with no checks, copying or
 * defaults, so every field reads null until it is set. The fields are not linked to each other, so
 * a loader must set every value that a screen later reads.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One dining store in detail: name is the seq, label the title, author the subtitle, url the
 * description, date the id, status the md5, extra the image url, description the info text and
 * tag the share text.
 */
public class ItemInfo2 {
	private String name;
	private String label;
	private String author;
	private String url;
	/**
	 * The store id is kept as text in date and is never parsed here, so whatever format the loader
	 * supplies comes back unchanged from getDate.
	 */
	private String date;
	private String status;
	private String extra;
	private String description;
	private String tag;
	private Bitmap image;

	public String getAuthor() {
		return author;
	}

	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getExtra() {
		return extra;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getLabel() {
		return label;
	}

	public String getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public String getUrl() {
		return url;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLabel(String label) {
		this.label = label;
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

	public void setUrl(String url) {
		this.url = url;
	}
}
