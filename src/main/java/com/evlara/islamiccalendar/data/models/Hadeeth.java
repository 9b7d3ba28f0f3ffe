/*
 * Row of table hadeeth_and_athkar. Room can fill it through the no-arg constructor and setters,
 * and the seven-argument constructor builds a complete item in one call. All fields are mutable,
 * so a bookmark toggles with setBookmarked before the item is written back.
 */
package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A hadeeth or an athkar item (told apart by type) of table hadeeth_and_athkar; bookmarked is
 * kept only locally.
 */
@Entity(tableName = "hadeeth_and_athkar")
public class Hadeeth {

    @PrimaryKey
    private int id;
    private String title;
    private String icon;
    private String fullText;
    private boolean bookmarked;
    private String source;
    private String type;

    public Hadeeth() {
    }

    /**
     * The arguments follow the field order: id, title, icon, fullText, bookmarked, source, type.
     */
    public Hadeeth(int id, String title, String icon, String fullText, boolean bookmarked, String source, String type) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.fullText = fullText;
        this.bookmarked = bookmarked;
        this.source = source;
        this.type = type;
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFullText() {
        return fullText;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    /**
     * This getter is named getBookmarked, not isBookmarked. Room still matches it to the field
     * bookmarked by name.
     */
    public boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * type is free text, so items of either kind share one table and one id space.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
