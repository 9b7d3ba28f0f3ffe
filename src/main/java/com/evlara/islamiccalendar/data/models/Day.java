/*
 * Immutable row of table days. Every field is final with no setters, so Room builds each Day
 * through the thirteen-argument constructor, matching columns to parameters by name. Prayer times
 * are kept as the strings they were given, with no parsing or checks. Both dates pass through
 * DateConverter, declared on the class.
 */
package com.evlara.islamiccalendar.data.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.evlara.islamiccalendar.data.local.room.converters.DateConverter;

import java.util.Date;

/**
 * Prayer times and dates of one day; the Gregorian date is the key (stored as epoch millis in
 * column id) and month is the Hijri month number.
 */
@Entity(tableName = "days")
@TypeConverters(DateConverter.class)
public class Day {

    /**
     * The prayer and day times are plain strings, so nothing here checks their format or order.
     */
    private final String fajr;
    private final String sunrise;
    private final String duhr;
    private final String aser;
    private final String maghrib;
    private final String isha;
    private final String imsak;
    private final String midnight;
    /**
     * As the key, the Gregorian date must be unique per row and can never be null.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private final Date gregorianDate;
    /**
     * This goes through the same converter as the key, but it is not marked NonNull, so it may be
     * stored as NULL.
     */
    private final Date hijriDate;
    private final String dayName;
    private final String hijriMonthName;
    /**
     * Kept alongside hijriMonthName. Nothing here checks that the two agree.
     */
    private final int month;

    /**
     * The parameter names match the field names, which is how Room maps each column to an
     * argument. Renaming one breaks that mapping.
     */
    public Day(String fajr, String sunrise, String duhr, String aser, String maghrib, String isha, String imsak,
               String midnight, @NonNull Date gregorianDate, Date hijriDate, String dayName, String hijriMonthName,
               int month) {
        this.fajr = fajr;
        this.sunrise = sunrise;
        this.duhr = duhr;
        this.aser = aser;
        this.maghrib = maghrib;
        this.isha = isha;
        this.imsak = imsak;
        this.midnight = midnight;
        this.gregorianDate = gregorianDate;
        this.hijriDate = hijriDate;
        this.dayName = dayName;
        this.hijriMonthName = hijriMonthName;
        this.month = month;
    }

    public String getFajr() {
        return fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDuhr() {
        return duhr;
    }

    public String getAser() {
        return aser;
    }

    public String getMaghrib() {
        return maghrib;
    }

    public String getIsha() {
        return isha;
    }

    public String getImsak() {
        return imsak;
    }

    public String getMidnight() {
        return midnight;
    }

    @NonNull
    public Date getGregorianDate() {
        return gregorianDate;
    }

    public Date getHijriDate() {
        return hijriDate;
    }

    public String getDayName() {
        return dayName;
    }

    public String getHijriMonthName() {
        return hijriMonthName;
    }

    public int getMonth() {
        return month;
    }
}
