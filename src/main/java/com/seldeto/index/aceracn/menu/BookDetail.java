/*
 * Plain holder for one saved favorite. Every string starts null and is set through its setter. The
 * attribute list starts empty and is filled through the list the getters return. The loaded
 * picture is kept in memory next to the path it was saved to.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One favorite (a catalog product saved for ordering). date is the product id, url the catalog
 * code, tag the favorite key, status the language, language/category/subtitle/thumbnail the menu4
 * to menu1 names, extra the foreign name, count the unit price, title the image url, description
 * its md5, author the saved image path, rating the quantity, code "Y" when orderable, note "Y"
 * when it has attributes, version/label the chosen attribute ids/names (";" joined), duration the
 * sequence, name the time stamp, price the comment and size the cached display line. items holds
 * the ScoreInfo attributes; it is never null.
 */
public class BookDetail {
	private String date;
	private String url;
	private String tag;
	private String status;
	private String language;
	private String category;
	private String subtitle;
	private String thumbnail;
	private String extra;
	/**
	 * Price and quantity are stored as text, so count "12.50" and rating "3" have to be parsed
	 * before any arithmetic.
	 */
	private String count;
	private String title;
	private String description;
	private String author;
	private String rating;
	private String code;
	private String note;
	/**
	 * version and label each pack several values into one string, for example "3;7" and
	 * "Red;Large", and are read by splitting on ";".
	 */
	private String version;
	private String label;
	private String duration;
	private String name;
	private String price;
	/**
	 * size is only a cached string; nothing here rebuilds it when the other fields change.
	 */
	private String size;
	/**
	 * The only list. It has no setter, so it is created once per object, and callers add
	 * attributes to the list that getAttrs() or getItems() returns.
	 */
	private ArrayList items = new ArrayList();
	/**
	 * Held only in memory and null until setImage runs; author keeps the file path separately.
	 */
	private Bitmap image;

	/**
	 * Same list as getItems(); both return the live list, not a copy.
	 */
	public ArrayList getAttrs() {
		return items;
	}

	public String getAuthor() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	public String getCode() {
		return code;
	}

	public String getCount() {
		return count;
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

	public String getExtra() {
		return extra;
	}

	public Bitmap getImage() {
		return image;
	}

	public ArrayList getItems() {
		return items;
	}

	public String getLabel() {
		return label;
	}

	public String getLanguage() {
		return language;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public String getPrice() {
		return price;
	}

	public String getRating() {
		return rating;
	}

	/**
	 * Reads price, just as getPrice() does: after setPrice("no onion") both return "no onion".
	 */
	public String getRemark() {
		return price;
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

	public String getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCount(String count) {
		this.count = count;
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

	/**
	 * Replacing the bitmap does not recycle the old one; it stays in memory for as long as
	 * anything else still refers to it.
	 */
	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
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

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
