/*
 * Settings holder for the cover; each getter returns exactly what its setter stored.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * The cover's settings, read from the PreSetting "setting" entry of the current language:
 * width is the cover type, title the entry id, hint and footer the slogan title and subtitle,
 * subtitle and url the picture's URL and md5, selected its center crop, icon the picture itself.
 * banner is the top banner picture, shown as the top image. visible and enabled tell whether the
 * phone and location shortcuts are shown; both are on until the PreSetting lacks them.
 */
public class ConfigEntry {
	/**
	 * A width that was never set reads 0, which is outside 1 to 5, so CoverHolder's switch would
	 * build the type 1 cover for it.
	 */
	private int width;
	private String title;
	private String hint;
	private String footer;
	private String subtitle;
	private String url;
	/**
	 * A boolean, so it is false until setSelected(true) runs.
	 */
	private boolean selected;
	/**
	 * icon and banner are separate pictures, and setting one leaves the other null.
	 */
	private Bitmap icon;
	/**
	 * Read through getTopImage(), since there is no getBanner(); it stays null until setBanner
	 * runs.
	 */
	private Bitmap banner;
	/**
	 * visible and enabled start true, so a reader that never calls the setters shows both
	 * shortcuts; only setVisible(false) or setEnabled(false) turns one off.
	 */
	private boolean visible = true;
	private boolean enabled = true;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setBanner(Bitmap banner) {
		this.banner = banner;
	}

	public Bitmap getTopImage() {
		return banner;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
