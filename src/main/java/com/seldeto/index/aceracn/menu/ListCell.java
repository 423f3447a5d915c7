/*
 * Holds what one list row shows (a label, a sub-label and an image) plus a View reference set by
 * the caller.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

public class ListCell {
	private View view;
	private String label;
	private String subLabel;
	private Bitmap image;
	
	/**
	 * Every field starts null, so getView and getImage return null until their setters run.
	 */
	public ListCell() {
		super();
		view = null;
		label = null;
		subLabel = null;
		image = null;
	}
	
	public View getView() {
		return view;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setSubLabel(String subLabel) {
		this.subLabel = subLabel;
	}

	public String getSubLabel() {
		return subLabel;
	}

	public Bitmap getImage() {
		return image;
	}

}
