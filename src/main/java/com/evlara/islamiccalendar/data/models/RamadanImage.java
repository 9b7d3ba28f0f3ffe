package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;

/**
 * An image stored in table ramadan_images.
 */
@Entity(tableName = "ramadan_images")
public class RamadanImage extends Image {

    public RamadanImage() {
    }

    public RamadanImage(Image image) {
        super(image);
    }
}
