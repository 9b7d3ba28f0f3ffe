package com.evlara.islamiccalendar.data.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One athkar of a category; bookmarked is kept only locally.
 */
@Entity(tableName = "athkar")
public class Athkar {

    /**
     * With no autoGenerate, an unset id stays 0, so rows must carry distinct ids.
     */
    @PrimaryKey
    private int id;
    private int category;
    private int reps_no;
    private String title;
    private String body;
    /**
     * The name given equals the field name, so the column is called bookmarked either way.
     */
    @ColumnInfo(name = "bookmarked")
    private boolean bookmarked;

    public Athkar() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getReps_no() {
        return reps_no;
    }

    public void setReps_no(int reps_no) {
        this.reps_no = reps_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
