/*
 * Plain holder for one advanced search option, filled one field at a time through setters.
 */
package com.seldeto.index.aceracn.menu;

import java.util.HashMap;

/**
 * One option of the advanced search form, as AdvancedSearchLoader reads it: its name (author),
 * format (description, "2" = a range), unit (source), seq (label), type (category) and the
 * choices of a list option (extras).
 */
public class AdvancedSearchItem {
	/**
	 * All strings stay null until their setter runs.
	 */
	private String author;
	private String description;
	private String source;
	private String label;
	private String category;
	/**
	 * Created empty, so getExtras() is never null; it returns the live map, and putExtra() adds a
	 * choice or replaces the one under the same key.
	 */
	private HashMap extras = new HashMap();

	public String getAuthor() {
		return author;
	}

	public String getCategory() {
		return category;
	}

	public String getDescription() {
		return description;
	}

	public HashMap getExtras() {
		return extras;
	}

	public String getLabel() {
		return label;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * source can be set, but there is no getter for it here.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	public void putExtra(String key, String value) {
		extras.put(key, value);
	}
}
