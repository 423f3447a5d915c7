/*
 * Holds one row of a profile's information page as strings, three flags and a map picture, stored
 * and returned unchanged. Unset strings and the picture read null, and the flags read false.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One row of a profile's information page: name is the row title, label the value, description
 * the number to dial and url the link. flagged marks the phone row, hidden a row not shown and
 * archived a row that only holds text; preview is the map picture.
 */
public class StateInfo {
	private String name;
	private String label;
	/**
	 * The number to dial is kept apart from label, so the shown value and the dialled digits can
	 * differ.
	 */
	private String description;
	private String url;
	/**
	 * All three flags default to false, so until a loader sets them a row is shown, is not a phone
	 * row and is not text-only.
	 */
	private boolean flagged;
	private boolean archived;
	private boolean hidden;
	private Bitmap preview;

	public String getDescription() {
		return description;
	}

	public boolean getFlagged() {
		return flagged;
	}

	public boolean getHidden() {
		return hidden;
	}

	public String getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public Bitmap getPreview() {
		return preview;
	}

	public String getUrl() {
		return url;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
