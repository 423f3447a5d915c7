/*
 * Describes one video for display: title, date, duration, a thumbnail bitmap, a VideoViewHolder
 * reference, and a watch-page URL built from a video id.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;

import com.seldeto.index.aceracn.view.VideoViewHolder;

public class VideoItem {
    private String title;
    private String videoUrl;
    private Bitmap thumbnail;
    /**
     * Date and duration are kept as unparsed text.
     */
    private String date;
    private String duration;
    private VideoViewHolder player;

    public String getTitle() {
        return title;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlayer(VideoViewHolder player) {
        this.player = player;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The id is appended to a fixed prefix without encoding. videoUrl stays null until this runs,
     * and the full URL cannot be set directly.
     */
    public void setVideoId(String videoId) {
        videoUrl = "http://www.youtube.com/watch?v=" + videoId;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public VideoViewHolder getPlayer() {
        return player;
    }
}
