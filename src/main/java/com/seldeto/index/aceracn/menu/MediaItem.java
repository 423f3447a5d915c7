/*
 * One mutable holder serves three record shapes: profile, call entry and category. The meaning of
 * each field depends on which loader filled it, and the object does not record its shape, so
 * readers must know the context it came from. Setters store values unchanged. The ints default to
 * 0, the boolean to false, and the strings and image to null.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

/**
 * One profile, call entry or category. For a category: codec is the category seq, quality the
 * id, language the md5, format the image url, extension the hide flag ("Y") and count its number
 * of entries. For an entry: caption is the phone text, duration the dial link, source the
 * address, path the photo id, index its position in the JSON and playing whether it can be
 * dialled.
 */
public class MediaItem {
	private String title;
	private String subtitle;
	private String caption;
	private String codec;
	private String quality;
	private String language;
	private String format;
	private String extension;
	/**
	 * Defaults to 0, which cannot be told apart from a real first position in the JSON, so set it
	 * for every entry.
	 */
	private int index;
	/**
	 * Defaults to 0, so a category whose count was never set reads as having no entries.
	 */
	private int count;
	/**
	 * Defaults to false, so an entry reads as not diallable until setPlaying(true) runs.
	 */
	private boolean playing;
	private String duration;
	private String source;
	private String path;
	/**
	 * Stays null until a picture is loaded and set, so readers must handle a missing bitmap.
	 */
	private Bitmap image;

	public String getCaption() {
		return caption;
	}

	public String getCodec() {
		return codec;
	}

	public int getCount() {
		return count;
	}

	public String getDuration() {
		return duration;
	}

	public String getExtension() {
		return extension;
	}

	public String getFormat() {
		return format;
	}

	public Bitmap getImage() {
		return image;
	}

	public int getIndex() {
		return index;
	}

	public String getLanguage() {
		return language;
	}

	public String getPath() {
		return path;
	}

	public boolean getPlaying() {
		return playing;
	}

	public String getQuality() {
		return quality;
	}

	public String getSource() {
		return source;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
