package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of table schools; the id is the number the prayer-times service takes.
 */
@Entity(tableName = "schools")
public class School {

    @PrimaryKey
    private final int id;
    private final String name;

    /**
     * Fields are final, so Room builds rows through this constructor.
     */
    public School(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
