/*
 * Holds one map list row, either a place or a category, as mutable fields that the map page fills
 * and reads back. Nothing here marks which of the two shapes a row is. Setters store their
 * argument unchanged, and there is no validation or derived state. Unset strings and the image
 * read null, the ints read 0 and enabled reads false.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One map list row (a place or a category): title, subtitle, author, description, date, url,
 * code, status, extra and tag (the dial link) as the map page fills them, count the places of a
 * category, position the row's index and enabled whether the place has a phone.
 */
public class PageItem {
	private String title;
	private String subtitle;
	private String author;
	private String description;
	private String date;
	private String url;
	private String code;
	private String status;
	private String extra;
	/**
	 * The dial link is kept as text exactly as it was built, and nothing here checks it against
	 * enabled.
	 */
	private String tag;
	/**
	 * Only meaningful for a category row. On a place row it stays at its default of 0.
	 */
	private int count;
	/**
	 * Defaults to 0, which is also the first real index, so every row needs an explicit
	 * setPosition.
	 */
	private int position;
	/**
	 * Defaults to false, so a place reads as having no phone until setEnabled(true) runs.
	 */
	private boolean enabled;
	/**
	 * Null until the picture is loaded and set.
	 */
	private Bitmap image;

	public String getAuthor() {
		return author;
	}

	public String getCode() {
		return code;
	}

	public int getCount() {
		return count;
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

	public int getPosition() {
		return position;
	}

	public String getStatus() {
		return status;
	}

	public String getSubtitle() {
		return subtitle;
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

	public boolean isEnabled() {
		return enabled;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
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
