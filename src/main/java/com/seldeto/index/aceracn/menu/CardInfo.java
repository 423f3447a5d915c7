/*
 * Plain holder for one dining list entry, filled through setters; the strings and the image start
 * null.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One dining list entry.
 */
public class CardInfo {
	/**
	 * An int, so it reads 0 until setIndex runs, which looks the same as a real first position.
	 */
	private int index;
	/**
	 * seq can be set, but there is no getter for it here.
	 */
	private String seq;
	private String title;
	private String subtitle;
	private String id;
	/**
	 * Stored exactly as given; nothing here computes or compares it.
	 */
	private String md5;
	private String imageUrl;
	private String info;
	private String shareExtra;
	/**
	 * The decoded picture once it is loaded; it is separate from imageUrl, so setting one never
	 * changes the other.
	 */
	private Bitmap image;

	public String getTitle() {
		return title;
	}

	public int getIndex() {
		return index;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getShareExtra() {
		return shareExtra;
	}

	public String getMd5() {
		return md5;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setShareExtra(String shareExtra) {
		this.shareExtra = shareExtra;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
