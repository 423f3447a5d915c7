/*
 * Holds one place's display data: fourteen text fields, an image and a visibility flag, each read
 * and written through a plain getter and setter with no parsing or validation. Only visible has a
 * default, false, so every text field and the image read null until set.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

public class PlaceDetail {
    private String title;
    private String subtitle;
    private String address;
    /**
     * Phone, website and email are stored as typed, with no format check.
     */
    private String phone;
    /**
     * Hours are free text and are not parsed into times.
     */
    private String hours;
    private String website;
    private String email;
    private String description;
    private String category;
    private String notes;
    /**
     * Tag and category are separate strings; setting one does not change the other.
     */
    private String tag;
    /**
     * code, label and extra are free strings with no format enforced here.
     */
    private String code;
    private String label;
    private String extra;
    private Bitmap image;
    /**
     * A stored flag only; nothing in this class acts on it.
     */
    private boolean visible = false;

    public String getTitle() {
        return title;
    }

    /**
     * Keeps the bitmap reference as given, without copying, so the caller and this object share
     * one image.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAddress() {
        return address;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescription() {
        return description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public Bitmap getImage() {
        return image;
    }

}
