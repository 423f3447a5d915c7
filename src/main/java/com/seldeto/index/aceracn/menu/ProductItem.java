/*
 * Holds one photo or photo category as strings plus a loaded bitmap, all stored and returned
 * unchanged, with unset fields reading null.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One photo or photo category: title is the id, subtitle the seq, sku the name, category the
 * image url, brand its md5 and code the deleted flag.
 */
public class ProductItem {
	private String title;
	private String subtitle;
	private String sku;
	private String category;
	/**
	 * brand holds the md5 of the image at category. Replacing one without the other leaves the
	 * pair out of step.
	 */
	private String brand;
	private String code;
	/**
	 * Null until the picture is loaded and set, so readers must handle a missing bitmap.
	 */
	private Bitmap image;

	public String getBrand() {
		return brand;
	}

	public String getCategory() {
		return category;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getSku() {
		return sku;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
