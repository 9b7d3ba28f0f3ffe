package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;

/**
 * An image stored in table eid_images.
 */
@Entity(tableName = "eid_images")
public class EidImage extends Image {

    public EidImage() {
    }

    /**
     * Copies an Image, id included, for storing in eid_images.
     */
    public EidImage(Image image) {
        super(image);
    }
}
