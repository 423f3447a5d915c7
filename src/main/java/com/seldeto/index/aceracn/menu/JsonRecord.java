/*
 * Carries one shortcut search row from the loader to the screens as plain mutable fields with no
 * checks. Several getters read the same field: getType and getName both read name, getError and
 * getVideoId read imageUrl, getStatus and getCategoryId read id, and getBitmap and getIcon read
 * icon. A write through one name therefore changes what every alias returns.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * One shortcut search result. name is the function key (also read as its type), description the
 * function's display name, version the searchable text, url the row title, payload the JSON
 * object the row came from (read as getJson) and action the function's menu setting. For the
 * detail page, imageUrl is the image or video id (read as getError / getVideoId), md5 its md5
 * (getMessage) and id the entry id (getStatus, getCategoryId: the category icon is cached under
 * the entry id); icon is the loaded picture.
 */
public class JsonRecord {
	private String name;
	private String description;
	private String version;
	private String url;
	/**
	 * setPayload stores the JSONObject reference itself, so later changes to that object show
	 * through getJson.
	 */
	private JSONObject payload;
	private MenuConfig action;
	private String imageUrl;
	private String md5;
	private String id;
	private Bitmap icon;

	public MenuConfig getAction() {
		return action;
	}

	public Bitmap getBitmap() {
		return icon;
	}

	public String getCategoryId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getError() {
		return imageUrl;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public JSONObject getJson() {
		return payload;
	}

	public String getMessage() {
		return md5;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return id;
	}

	public String getType() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public String getVideoId() {
		return imageUrl;
	}

	public void setAction(MenuConfig action) {
		this.action = action;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setPayload(JSONObject payload) {
		this.payload = payload;
	}

	/**
	 * Writes the same field as setName, so whichever of the two runs last decides both getType and
	 * getName.
	 */
	public void setType(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
