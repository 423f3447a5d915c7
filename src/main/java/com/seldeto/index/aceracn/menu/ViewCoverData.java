/*
 * A plain holder for one page's texts, picture address and checksum, plus the View and Bitmap
 * attached while it is displayed; each setter stores its argument as given and each getter returns
 * that same reference, with no checks or copies.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One expert page. view is the page while it is shown, image the loaded picture.
 */
public class ViewCoverData {
	private String title;
	private String name;
	private String description;
	private String seq;
	private String id;
	private String md5;
	private String imageUrl;
	/**
	 * Holds the View itself, so the page's views stay reachable for as long as this object is.
	 */
	private View view;
	/**
	 * Null until setImage is called.
	 */
	private Bitmap image;

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getMd5() {
		return md5;
	}

	public String getTitle() {
		return title;
	}

	public View getView() {
		return view;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setView(View view) {
		this.view = view;
	}
}
