/*
 * Holds the full detail of one listed item: contact and address strings, boolean flags, an image,
 * parallel option arrays, and two collections created on first request. Setters store what they
 * are given, and getters return the same references. Callers therefore share state with this
 * object rather than receiving copies.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemDetail {
    private String code;
    private String name;
    private String tagline;
    private String category;
    private String notes;
    private String description;
    private String zipCode;
    private String address;
    private String city;
    private String region;
    private String phone;
    private String fax;
    private String website;
    private String email;
    private String hours;
    private String rating;
    private String summary;
    /**
     * optionNames and optionValues are separate arrays; nothing here checks that they have equal
     * length or that index i of one matches index i of the other.
     */
    private String[] optionNames;
    private String[] optionValues;
    /**
     * Raw HashMap and ArrayList types, so keys and elements are unchecked and callers must cast
     * what they read.
     */
    private HashMap lookup;
    private ArrayList items;

    /**
     * All seven flags start false and change only through their setters.
     */
    private boolean favorite = false;
    private boolean pinned = false;
    private boolean open = false;
    private boolean reservable = false;
    private boolean enabled = false;
    private boolean online = false;
    private boolean sponsored = false;

    /**
     * Held by reference, so the bitmap stays in memory for as long as this object is reachable.
     */
    private Bitmap image;
    /**
     * Starts as "0" from the constructor, so getMode returns "0" rather than null until setMode
     * runs.
     */
    private String mode;
    private String mapUrl;
    private int sortOrder = 0;

    public ItemDetail() {
        mode = "0";
    }

    public String getRating() {
        return rating;
    }

    public String[] getOptionNames() {
        return optionNames;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String[] getOptionValues() {
        return optionValues;
    }

    /**
     * Created on the first call and reused afterwards, so this never returns null, and items added
     * to the returned list stay in this object.
     */
    public ArrayList getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stores the caller's array itself, so later writes into that array show through
     * getOptionNames.
     */
    public void setOptionNames(String[] optionNames) {
        this.optionNames = optionNames;
    }

    /**
     * Same lazy pattern as getItems: one map per instance, made on demand, and changes made
     * through the returned map persist.
     */
    public HashMap getLookup() {
        if (lookup == null) {
            lookup = new HashMap();
        }

        return lookup;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOptionValues(String[] optionValues) {
        this.optionValues = optionValues;
    }

    public String getAddress() {
        return address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getCode() {
        return code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getCategory() {
        return category;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReservable(boolean reservable) {
        this.reservable = reservable;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Rating is a string, not a number, and nothing here parses it.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getSummary() {
        return summary;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Accepts any string, null included, replacing the "0" default.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isOpen() {
        return open;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public boolean isReservable() {
        return reservable;
    }

    public String getName() {
        return name;
    }

    /**
     * Zip code is kept as a string, so leading zeros survive.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getMode() {
        return mode;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public String getTagline() {
        return tagline;
    }

    public String getFax() {
        return fax;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

}
