/*
 * Lets Room keep Date values in a Long column as epoch milliseconds and read them back, with null
 * passing through unchanged both ways.
 */
package com.evlara.islamiccalendar.data.local.room.converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
