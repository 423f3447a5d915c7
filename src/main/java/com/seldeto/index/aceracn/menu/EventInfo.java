/*
 * Carries one event's eight text fields as plain strings, with no parsing, validation or defaults,
 * so each field reads null until its setter runs.
 */
package com.seldeto.index.aceracn.menu;

public class EventInfo {
    private String title;
    private String subtitle;
    /**
     * Date and time are kept as separate free-form strings, and nothing here parses or checks
     * them.
     */
    private String date;
    private String time;
    private String venue;
    /**
     * Price is text too, so any formatting or currency arrives with the value as given.
     */
    private String price;
    private String id;
    private String note;

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVenue() {
        return venue;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getNote() {
        return note;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
