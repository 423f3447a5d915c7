/*
 * Holds the signed-in member as twenty string fields reached through two sets of accessors:
 * generic names and member names that read or write the same field. Which name a caller uses makes
 * no difference to the stored value, so a login fill through one vocabulary is visible through the
 * other. Nothing is validated, copied or derived, and unset fields read null.
 */
package com.seldeto.index.aceracn.menu;

/**
 * The signed-in member, as the login answer fills it: title is the account, rights the signature,
 * artist the name, album the store, publisher the sex, isbn the sex code, genre/year the vip grade
 * seq/name, duration the phone, format the email, bitrate the birthday, language the real name,
 * pages the contact-by-email flag, summary/notes/keywords the city/district/address, license the
 * UI language, edition the certificate flag, tagline the creation date and version the comment.
 * The register and save screens use the member names for the same fields.
 */
public class SearchFilter {
	private String title;
	private String rights;
	private String artist;
	private String album;
	private String publisher;
	private String isbn;
	private String genre;
	private String year;
	private String duration;
	private String format;
	private String bitrate;
	private String language;
	private String pages;
	private String summary;
	private String notes;
	private String keywords;
	private String license;
	private String edition;
	private String tagline;
	private String version;

	/**
	 * Reads title, the same field as getTitle.
	 */
	public String getAccount() {
		return title;
	}

	/**
	 * Reads keywords, the same field as getKeywords and setKeywords.
	 */
	public String getAddress() {
		return keywords;
	}

	public String getAlbum() {
		return album;
	}

	public String getArtist() {
		return artist;
	}

	/**
	 * Reads bitrate. getBirthday and getBitrate return the same value, and setBirthday or
	 * setBitrate overwrite each other.
	 */
	public String getBirthday() {
		return bitrate;
	}

	public String getBitrate() {
		return bitrate;
	}

	/**
	 * City, district and address sit in summary, notes and keywords. getCity, getDistrict and
	 * getAddress are aliases of getSummary, getNotes and getKeywords.
	 */
	public String getCity() {
		return summary;
	}

	/**
	 * Reads version, so setComment and setVersion write the same comment.
	 */
	public String getComment() {
		return version;
	}

	/**
	 * Reads pages. The flag is passed through as text, and nothing here interprets it.
	 */
	public String getContactWithEmailFlag() {
		return pages;
	}

	public String getDistrict() {
		return notes;
	}

	public String getDuration() {
		return duration;
	}

	public String getEdition() {
		return edition;
	}

	/**
	 * Reads format, the same field as getFormat.
	 */
	public String getEmail() {
		return format;
	}

	public String getFormat() {
		return format;
	}

	public String getGenre() {
		return genre;
	}

	public String getIsbn() {
		return isbn;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getLanguage() {
		return language;
	}

	public String getLicense() {
		return license;
	}

	/**
	 * Reads artist. setName, setArtist, getName and getArtist all touch one field.
	 */
	public String getName() {
		return artist;
	}

	public String getNotes() {
		return notes;
	}

	public String getPages() {
		return pages;
	}

	/**
	 * Reads duration. setPhone and setDuration overwrite each other.
	 */
	public String getPhone() {
		return duration;
	}

	public String getPublisher() {
		return publisher;
	}

	/**
	 * Reads language, the real name. The UI language lives in license instead, so do not confuse
	 * getLanguage with it.
	 */
	public String getRealName() {
		return language;
	}

	public String getRights() {
		return rights;
	}

	/**
	 * Reads publisher. setSex, setGenderName and setPublisher all write this one field.
	 */
	public String getSex() {
		return publisher;
	}

	/**
	 * Reads isbn. setSexCode, setGenderCode and setIsbn all write this one field.
	 */
	public String getSexCode() {
		return isbn;
	}

	/**
	 * Reads rights, the same value as getRights.
	 */
	public String getSignatureSource() {
		return rights;
	}

	public String getSummary() {
		return summary;
	}

	public String getTagline() {
		return tagline;
	}

	public String getTitle() {
		return title;
	}

	public String getVersion() {
		return version;
	}

	public String getYear() {
		return year;
	}

	public void setAddress(String keywords) {
		this.keywords = keywords;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setBirthday(String bitrate) {
		this.bitrate = bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public void setComment(String version) {
		this.version = version;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setEdition(String edition) {
		this.edition = edition;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	/**
	 * Writes isbn, the same field as setSexCode and setIsbn, so the last of the three calls wins.
	 */
	public void setGenderCode(String isbn) {
		this.isbn = isbn;
	}

	/**
	 * Writes publisher, the same field as setSex and setPublisher.
	 */
	public void setGenderName(String publisher) {
		this.publisher = publisher;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setName(String artist) {
		this.artist = artist;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setPages(String pages) {
		this.pages = pages;
	}

	public void setPhone(String duration) {
		this.duration = duration;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	/**
	 * Writes language, so setRealName and setLanguage overwrite each other.
	 */
	public void setRealName(String language) {
		this.language = language;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

	public void setSex(String publisher) {
		this.publisher = publisher;
	}

	public void setSexCode(String isbn) {
		this.isbn = isbn;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
