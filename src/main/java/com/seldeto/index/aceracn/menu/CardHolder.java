/*
 * Plain holder for one intro page; every field is null until it is set, and each getter returns
 * exactly what was stored.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One intro page: title is the description text, subtitle the seq, author the id, date the image
 * url and description its md5. view is the page while it is shown, image the loaded picture.
 */
public class CardHolder {
	private String title;
	/**
	 * subtitle can be set, but there is no getter for it here.
	 */
	private String subtitle;
	private String author;
	private String date;
	private String description;
	/**
	 * Set while the page is shown; getView() returns null if setView never ran.
	 */
	private View view;
	/**
	 * Null until the picture is loaded and setImage runs.
	 */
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

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public View getView() {
		return view;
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

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setView(View view) {
		this.view = view;
	}
}
