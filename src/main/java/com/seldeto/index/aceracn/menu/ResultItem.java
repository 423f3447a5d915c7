/*
 * Holds one member coupon as text fields plus a thumbnail. Setters store values unchanged and
 * getters return them as they are. Counts, dates and flags all stay strings here, so parsing and
 * comparison are left to the reader, and null means unset rather than zero or false.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One member coupon: title is the id, date the vip grade name, subtitle the image url, size the
 * content, url/path the valid dates, type the quantity left, owner the time limit, rating the
 * password flag, tag the start flag, status/color the check and show texts and note the title.
 */
public class ResultItem {
	private String title;
	private String date;
	private String subtitle;
	private String size;
	/**
	 * url and path each hold one of the valid dates as text. Nothing here checks their format or
	 * which comes first.
	 */
	private String url;
	private String path;
	/**
	 * The quantity left is a String, so arithmetic needs parsing, and null is not the same as "0".
	 */
	private String type;
	private String owner;
	/**
	 * The password flag and the start flag in tag are text flags whose values are passed through
	 * unchanged.
	 */
	private String rating;
	private String tag;
	private String status;
	private String color;
	private String note;
	/**
	 * Null until a picture is loaded and set through setThumbnail.
	 */
	private Bitmap thumbnail;

	public String getColor() {
		return color;
	}

	public String getNote() {
		return note;
	}

	public String getOwner() {
		return owner;
	}

	public String getPath() {
		return path;
	}

	public String getRating() {
		return rating;
	}

	public String getSize() {
		return size;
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

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setSize(String size) {
		this.size = size;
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

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
