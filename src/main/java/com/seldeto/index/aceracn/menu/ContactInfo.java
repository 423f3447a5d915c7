/*
 * Plain holder for one member opinion or message; every field is a string and stays null until
 * set.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One member opinion or message: name is the id, email the subject, region the content, city the
 * type, address the read flag, phone the creation date, country the account, website the
 * community flag and postcode the backend name.
 */
public class ContactInfo {
	/**
	 * No equals or hashCode is defined, so two objects carrying the same id count as different in
	 * collections.
	 */
	private String name;
	private String email;
	private String region;
	private String city;
	/**
	 * Flags such as address (read) and website (community) are stored as strings, so callers
	 * compare text, not booleans.
	 */
	private String address;
	/**
	 * phone holds the creation date as text; nothing here parses or formats it.
	 */
	private String phone;
	/**
	 * country can be set, but there is no getter for it here.
	 */
	private String country;
	private String website;
	private String postcode;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getRegion() {
		return region;
	}

	public String getWebsite() {
		return website;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setWebsite(String website) {
		this.website = website;
	}
}
