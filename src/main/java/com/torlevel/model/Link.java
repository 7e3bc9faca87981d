/*
 * Holds values only, with no checks. A field stays null until it is set, and callers read the
 * banner and url straight from it.
 */
package com.torlevel.model;

/** One slide of the home screen's slider: its title, banner image and the address it opens. */
public class Link {

    private String title;
    private String banner;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
