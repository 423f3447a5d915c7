/*
 * A plain holder for one picture's four texts plus the View and Bitmap bound to it while it is
 * displayed; values go in through the setters and come back unchanged through the getters, with no
 * validation.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One front page picture: subtitle is the id, title the seq, date the image url and author its
 * md5. view is the page while it is shown, image the loaded picture.
 */
public class ViewHolderData {
	private String title;
	private String subtitle;
	private String date;
	private String author;
	/**
	 * A reference to the live page View, replaced or cleared only by setView, so it can still
	 * point at a page that has left the screen.
	 */
	private View view;
	private Bitmap image;

	public String getAuthor() {
		return author;
	}

	public String getDate() {
		return date;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getSubtitle() {
		return subtitle;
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
