package com.evlara.islamiccalendar.data.models;

import androidx.room.PrimaryKey;

/**
 * An image as fetched online: a thumbnail and the full-size picture. The stored image kinds
 * (general, Ramadan, Eid) extend it with their own table.
 */
public class Image {

    /**
     * autoGenerate: an id of 0 on insert lets the database assign one; a nonzero id is stored as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Underscored field names are also the column names in every image table.
     */
    private String thumbnail_url;
    private String full_image_url;

    public Image() {
    }

    public Image(String thumbnail_url, String full_image_url) {
        this.thumbnail_url = thumbnail_url;
        this.full_image_url = full_image_url;
    }

    /**
     * Copies the given image, id included.
     */
    public Image(Image image) {
        // The two-field constructor leaves id at 0, so the id is set afterwards.
        this(image.getThumbnail_url(), image.getFull_image_url());
        this.id = image.getId();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getFull_image_url() {
        return full_image_url;
    }

    public void setFull_image_url(String full_image_url) {
        this.full_image_url = full_image_url;
    }
}
