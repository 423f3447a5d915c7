/*
 * A plain holder for one pager page's four texts and the View and Bitmap paired with it while
 * shown; setters keep exactly what they are given, null included, and getters return those same
 * references.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One page of a photo pager: caption is the image url, hint its md5, label the seq and tooltip the
 * id. view is the page while it is shown, thumbnail the loaded picture.
 */
public class ViewHolder {
	private String caption;
	private String hint;
	private String label;
	private String tooltip;
	private View view;
	/**
	 * Stays null until setThumbnail is called, so readers must check it before drawing.
	 */
	private Bitmap thumbnail;

	public String getCaption() {
		return caption;
	}

	public String getHint() {
		return hint;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public String getTooltip() {
		return tooltip;
	}

	public View getView() {
		return view;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void setView(View view) {
		this.view = view;
	}
}
