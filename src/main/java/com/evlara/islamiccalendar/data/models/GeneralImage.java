package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;

/**
 * An image stored in table general_images.
 */
@Entity(tableName = "general_images")
public class GeneralImage extends Image {

    public GeneralImage() {
    }

    /**
     * Copies an Image, id included, for storing in general_images.
     */
    public GeneralImage(Image image) {
        super(image);
    }
}
