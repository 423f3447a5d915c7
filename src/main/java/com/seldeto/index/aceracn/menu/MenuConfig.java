/*
 * Holds one menu's title, a selected index and two lists parsed from comma-separated strings, next
 * to a fixed set of page-name constants. setTags and setSubtags split their input on commas into
 * new lists, which the getters return directly. Both lists stay null until a non-null string is
 * given.
 */
package com.seldeto.index.aceracn.menu;

import java.util.ArrayList;

public class MenuConfig {
    /**
     * Starts at 0 by Java default; setSelectedIndex accepts any int, with no range check against
     * tags or subtags.
     */
    private int selectedIndex;

    /**
     * Fixed page-name strings; being private and final, they are identical in every instance.
     */
    private final String introPage = "Intro";
    private final String callPage = "Call";
    private final String catalogPage = "Catalog";
    private final String contactPage = "Contact";
    private final String couponPage = "Coupon";
    private final String diningPage = "Dining";
    private final String expertPage = "Expert";
    private final String facebookPage = "Facebook";
    private final String favoritePage = "Favorite";
    private final String specialPage = "Special";
    private final String layoutPage = "Layout";
    private final String roomPage = "Room";
    private final String banquetPage = "Banquet";
    private final String activityPage = "Activity";

    private final String facilityPage = "Facility";
    private final String jobPage = "Job";
    private final String linkPage = "Link";
    private final String mapPage = "Map";
    private final String multilinkPage = "Multilink";
    private final String multispecialPage = "Multispecial";
    private final String newsPage = "News";
    private final String orderPage = "Order";
    private final String profilePage = "Profile";
    private final String searchPage = "Search";
    private final String setupPage = "Setup";
    private final String sharePage = "Share";
    private final String surveyPage = "Survey";

    private final String reservePage = "Reserve";
    private final String videoPage = "Video";
    private final String vipPage = "VIP";
    private final String applinkPage = "Applink";
    private final String photoPage = "Photo";
    private final String pushPage = "Push";
    private final String youtubePage = "Youtube";
    private final String frontpagePage = "Frontpage";
    private final String advancedSearchPage = "AdvancedSearch";

    private ArrayList tags;
    private String title;
    private ArrayList subtags;

    public MenuConfig() {
        super();
        tags = null;
        title = null;
        subtags = null;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public ArrayList getTags() {
        return tags;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * A null argument leaves the current list untouched, so it cannot clear tags. Otherwise a new
     * list is built. "a,b" gives [a, b], and "a,,b" keeps an empty middle element. "a,b," drops
     * the trailing empty element, because String.split removes trailing empty strings. "" gives
     * one empty element. Spaces are not trimmed, so "a, b" yields " b".
     */
    public void setTags(String tagList) {
        if (tagList != null) {
            String[] buffer = tagList.split(",");
            int bufferLength = buffer.length;
            tags = new ArrayList();

            for (int i = 0; i < bufferLength; i++) {
                tags.add(buffer[i]);
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList getSubtags() {
        return subtags;
    }

    /**
     * Same parsing and null rule as setTags, applied to subtags.
     */
    public void setSubtags(String subtagList) {
        if (subtagList != null) {
            String[] buffer = subtagList.split(",");
            int bufferLength = buffer.length;
            subtags = new ArrayList();

            for (int i = 0; i < bufferLength; i++) {
                subtags.add(buffer[i]);
            }
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
