package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of table methods_of_calculation; the id is the number the prayer-times service takes.
 */
@Entity(tableName = "methods_of_calculation")
public class MethodOfCalculation {

    @PrimaryKey
    private final int id;
    private final String name;

    /**
     * Fields are final, so Room builds rows through this constructor, matching parameters to
     * fields by name.
     */
    public MethodOfCalculation(int id, String name) {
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
