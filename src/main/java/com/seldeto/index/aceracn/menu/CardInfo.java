package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One dining list entry. The list reads the values under other names: getCount is the index,
 * getAuthor the title, getUrl the subtitle, getDate the id, getStatus the md5, getExtra the image
 * url and getDescription the info text.
 */
public class CardInfo {
	private int index;
	private String seq;
	private String title;
	private String subtitle;
	private String id;
	private String md5;
	private String imageUrl;
	private String info;
	private String shareExtra;
	private Bitmap image;

	public String getAuthor() {
		return title;
	}

	public int getCount() {
		return index;
	}

	public String getDate() {
		return id;
	}

	public String getDescription() {
		return info;
	}

	public String getExtra() {
		return imageUrl;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getShareExtra() {
		return shareExtra;
	}

	public String getStatus() {
		return md5;
	}

	public String getUrl() {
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
