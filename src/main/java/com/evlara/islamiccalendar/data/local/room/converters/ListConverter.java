/*
 * Stores a list of strings in one text column by writing each item followed by ", ", and rebuilds
 * the list by splitting the text on that separator.
 */
package com.evlara.islamiccalendar.data.local.room.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListConverter {

    @TypeConverter
    public static String listToCSV(List<String> value){
        StringBuilder sb = new StringBuilder();
        if (value == null) return null;
        for(String item: value){
            // Every item, the last one included, gets a trailing ", ", so ["a","b"] becomes "a, b,
            // "; split drops the trailing empty piece and reads it back as ["a","b"].
            sb.append(String.format("%s, ", item));
        }
        return sb.toString();
    }

    @TypeConverter
    public static List<String> CSVToList(String value){
        if (value == null) return null;
        // An empty list is stored as "", which split would read back as [""].
        if (value.isEmpty()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(value.split(", ")));
    }
}
