/*
 * Holds a category's id and title. The id can be set but has no getter, so only the title is read
 * back.
 */
package com.torlevel.ui.model;

/** One category of the home screen's category row. */
public class Category {

    private int id;
    private String title;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
