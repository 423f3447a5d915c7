/*
 * Plain holder for one multispecial category, filled through setters; every field starts null.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One multispecial category: title is the category seq, subtitle its name, label and extra the
 * image url, badge the description, caption the id and footer the md5.
 */
public class CardItem {
	private String title;
	private String subtitle;
	/**
	 * label has a setter but no getter, so the image url is read back through getExtra().
	 */
	private String label;
	private String badge;
	private String caption;
	private String footer;
	/**
	 * extra and label are meant to hold the same url but are set separately; setting one leaves
	 * the other unchanged.
	 */
	private String extra;
	/**
	 * Null until the picture is loaded and setImage runs.
	 */
	private Bitmap image;

	public String getBadge() {
		return badge;
	}

	public String getCaption() {
		return caption;
	}

	public String getExtra() {
		return extra;
	}

	public String getFooter() {
		return footer;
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

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
