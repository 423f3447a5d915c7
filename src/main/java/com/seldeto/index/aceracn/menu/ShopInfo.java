/*
 * Holds one shop entry's text fields, a loaded image and a separate thumbnail URL string; setters
 * store values as given, and getters return them unchanged.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

public class ShopInfo {
    private String title;
    private String subtitle;
    private String description;
    /**
     * Link is stored as a plain string, with no URL check.
     */
    private String link;
    /**
     * Code is stored as given; nothing here checks or parses it.
     */
    private String code;
    /**
     * The bitmap and thumbnailUrl are independent: setting the URL loads nothing into image.
     */
    private Bitmap image;
    private String thumbnailUrl;
    private String category;
    private String extra;

    public String getSubtitle() {
        return subtitle;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return link;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
