/*
 * Holds one store location as mutable fields that the loaders fill and the store and map lists
 * read. The coordinates have no fields of their own: getLatitude and getPhone both return phone,
 * and getLongitude and getEmail both return email. setNearby and setVerified write the same flag.
 * Values are stored exactly as given, with no parsing of the coordinate text.
 */
package com.seldeto.index.aceracn.menu;

/**
 * One store location. The loaders put the latitude in phone and the longitude in email (also read
 * as getLatitude / getLongitude); the phone loader puts the phone text in building. country is
 * the shown name; region, postal, room, floor, state and city hold the postal code, address,
 * city, district, comment and language. verified marks a store within 3 km (setNearby is the same
 * flag).
 */
public class LocationInfo {
	private String name;
	private String address;
	private String city;
	private String zipCode;
	private String country;
	private String state;
	private String region;
	private String postal;
	private String room;
	private String floor;
	private String street;
	private String district;
	private String neighbourhood;
	private String landmark;
	private String building;
	private String phone;
	private String email;
	/**
	 * Defaults to 0.0 until setDistance runs. No unit or range is enforced here, and nothing in
	 * this class compares the distance with the 3 km limit that verified reflects.
	 */
	private double distance;
	private boolean verified;

	public String getBuilding() {
		return building;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public double getDistance() {
		return distance;
	}

	public String getEmail() {
		return email;
	}

	public String getFloor() {
		return floor;
	}

	/**
	 * Reads phone. A call to setPhone with phone text would therefore change the value read back
	 * as latitude, so the coordinate and the phone text cannot both live in phone.
	 */
	public String getLatitude() {
		return phone;
	}

	/**
	 * Reads email, the same field as getEmail, so setEmail is the only way the longitude gets
	 * written.
	 */
	public String getLongitude() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostal() {
		return postal;
	}

	public String getRegion() {
		return region;
	}

	public String getRoom() {
		return room;
	}

	public String getState() {
		return state;
	}

	public boolean getVerified() {
		return verified;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Writes the same flag as setVerified; either call overwrites the other.
	 */
	public void setNearby(boolean verified) {
		this.verified = verified;
	}

	public void setNeighbourhood(String neighbourhood) {
		this.neighbourhood = neighbourhood;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostal(String postal) {
		this.postal = postal;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
