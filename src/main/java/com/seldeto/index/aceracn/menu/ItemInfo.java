/*
 * Holds one item's basic listing data, nine text fields and three bitmaps, each stored and
 * returned by reference through a getter and setter pair. There are no defaults, so everything
 * reads null until set.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

public class ItemInfo {
    private String name;
    private String description;
    private String address;
    /**
     * Phone, website and email are stored as given, with no format check.
     */
    private String phone;
    private String hours;
    private String website;
    private String email;
    private String category;
    /**
     * Tag is a free string kept beside category; nothing here ties the two together.
     */
    private String tag;
    /**
     * The three bitmaps are independent: setting one never fills or resizes the others, so a
     * thumbnail must be set explicitly.
     */
    private Bitmap image;
    private Bitmap thumbnail;
    private Bitmap banner;

    public String getName() {
        return name;
    }

    /**
     * Stores the reference as given; the bitmap is neither copied nor recycled here.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setBanner(Bitmap banner) {
        this.banner = banner;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Bitmap getImage() {
        return image;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Bitmap getBanner() {
        return banner;
    }

}
