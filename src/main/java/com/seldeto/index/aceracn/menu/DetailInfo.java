/*
 * Plain holder for one parking lot. Values are stored under generic field names, and the second
 * set of getters are aliases that read those same fields.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One parking lot. The loaders fill the generic names; the map pages also read them under the
 * JSON names: name = title, address = description, availableCar = author, county = date
 * (pl_county), id = category, lat/latitude = size, lng/longitude = language, serviceTime =
 * subtitle, summary = extra, totalCar = duration, payex = price, tel = rating. thumbnail is the
 * distance and url the county.
 */
public class DetailInfo {
	private String date;
	private String category;
	private String title;
	private String thumbnail;
	private String author;
	private String subtitle;
	private String url;
	/**
	 * tag, thumbnail and url can be set, but none of them has a getter here.
	 */
	private String tag;
	private String description;
	private String size;
	private String language;
	private String extra;
	private String duration;
	private String price;
	private String rating;

	/**
	 * getAddress() and getDescription() both read description.
	 */
	public String getAddress() {
		return description;
	}

	public String getAuthor() {
		return author;
	}

	/**
	 * getAvailableCar() and getAuthor() both read author.
	 */
	public String getAvailableCar() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * Reads date, so getCounty() and getDate() always agree, and setDate changes both.
	 */
	public String getCounty() {
		return date;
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

	/**
	 * The id is stored in category, so getId() and getCategory() return the same string.
	 */
	public String getId() {
		return category;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * Latitude is stored in size: getLat(), getLatitude() and getSize() all return "31.2" after
	 * setSize("31.2").
	 */
	public String getLat() {
		return size;
	}

	public String getLatitude() {
		return size;
	}

	/**
	 * Longitude is stored in language, so getLng(), getLongitude() and getLanguage() return the
	 * same value.
	 */
	public String getLng() {
		return language;
	}

	public String getLongitude() {
		return language;
	}

	/**
	 * getName() and getTitle() both read title.
	 */
	public String getName() {
		return title;
	}

	/**
	 * getPayex() and getPrice() both read price.
	 */
	public String getPayex() {
		return price;
	}

	public String getPrice() {
		return price;
	}

	public String getRating() {
		return rating;
	}

	public String getServiceTime() {
		return subtitle;
	}

	public String getSize() {
		return size;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSummary() {
		return extra;
	}

	/**
	 * getTel() and getRating() both read rating.
	 */
	public String getTel() {
		return rating;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * getTotalCar() and getDuration() both read duration, which is text and has to be parsed
	 * before counting with it.
	 */
	public String getTotalCar() {
		return duration;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public void setLanguage(String language) {
		this.language = language;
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
}
