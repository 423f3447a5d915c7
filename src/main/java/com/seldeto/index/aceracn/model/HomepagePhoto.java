/*
 * A plain holder for one photo's texts and its loaded Bitmap; getCategory and getBrand read the
 * same fields as getAuthor and getDescription, so each pair always agrees.
 */
package com.seldeto.index.aceracn.model;

import android.graphics.Bitmap;

/**
 * One photo of the home page strip: title is "<entry id>_<n>", subtitle the type, author the
 * image url and description its md5 (also read as getCategory / getBrand, the names of the photo
 * pages).
 */
public class HomepagePhoto {
	private String title;
	private String subtitle;
	private String author;
	private String description;
	private Bitmap image;

	public String getAuthor() {
		return author;
	}

	/**
	 * Alias of getDescription: setDescription changes what both methods return.
	 */
	public String getBrand() {
		return description;
	}

	/**
	 * Alias of getAuthor; there is no separate category field.
	 */
	public String getCategory() {
		return author;
	}

	public String getDescription() {
		return description;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Any Bitmap, or null, replaces the previous one without recycling it.
	 */
	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
