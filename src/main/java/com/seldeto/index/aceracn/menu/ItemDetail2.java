/*
 * Plain holder for one home page entry: the strings and the bitmap start null, the photo list
 * starts empty, and each getter returns exactly what was stored.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

/**
 * One home page entry: title is the id, subtitle the type, author the tab name, description the
 * image url, date its md5, url the title, rating/price the date range, tag the description,
 * status the creation date, extra the last update, duration the link (or video id) and size the
 * member name. view is the row built for it; items holds its photos and is never null.
 */
public class ItemDetail2 {
	private String title;
	private String subtitle;
	private String author;
	private String description;
	/**
	 * date is the md5 of the image that description points to, not a calendar date.
	 */
	private String date;
	private String url;
	/**
	 * rating and price together hold the date range as text; nothing here parses or compares them.
	 */
	private String rating;
	private String price;
	private String tag;
	private String status;
	/**
	 * extra can be set, but there is no getter for it here.
	 */
	private String extra;
	/**
	 * duration holds either a link or a video id, and this class does not record which one.
	 */
	private String duration;
	private String size;
	/**
	 * The row built for this entry; null until setView runs.
	 */
	private View view;
	/**
	 * No setter: created once per object, and photos are added through the live list that
	 * getItems() returns.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Null until the picture at description's url is loaded and setImage runs.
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

	public String getDuration() {
		return duration;
	}

	public Bitmap getImage() {
		return image;
	}

	public ArrayList getItems() {
		return items;
	}

	public String getPrice() {
		return price;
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

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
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

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setPrice(String price) {
		this.price = price;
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

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setView(View view) {
		this.view = view;
	}
}
