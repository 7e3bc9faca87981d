/*
 * Plain data holder for one movie, filled from the server's answers and read by the adapters and
 * the detail screen. It has no logic beyond its accessors, and any field it is not given stays
 * null, zero or false.
 */
package com.torlevel.model;

/**
 * One movie. The home rows set its picture with setThumbnail and the lists with setImage: both
 * are the one image that the adapters draw and the favourites store.
 */
public class Channel {

    /**
     * Numeric here, while the adapter passes it to the detail screen as a string extra and the
     * favourites table stores it as text.
     */
    private int id;
    private String title;
    /**
     * Rating and views are kept as text, the same form the favourites table stores them in.
     */
    private String rating;
    private String views;
    private String image;
    private String trailer;
    private String url;
    private String description;
    private String subtitle;
    private boolean liveUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Writes the same field as setImage, so whichever of the two is called last wins.
     */
    public void setThumbnail(String thumbnail) {
        this.image = thumbnail;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(boolean liveUrl) {
        this.liveUrl = liveUrl;
    }
}
