/*
 * Room entity stored in the user_info table that holds the user's location, timezone, first-run
 * flag, chosen calculation method and school, prayer notification list, Eid prayer value and
 * bookmarked page. DayRepo reads the latitude, longitude, method and school to build the monthly
 * calendar request. A latitude of zero together with a longitude of zero is treated there as no
 * location chosen. UserRepo inserts, updates and reads the object as one row.
 */
package com.evlara.islamiccalendar.data.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.evlara.islamiccalendar.data.local.room.converters.ListConverter;

import java.util.List;

/**
 * holds the user's info that is saved in the local database
 */
@Entity(tableName = "user_info")
public class UserInfo {

    @PrimaryKey
    private int id;
    /**
     * Latitude and longitude both start at 0.0. DayRepo's guarded onlineUpdate reads a pair of
     * exact zeros as the default location and sends no request.
     */
    private double latitude;
    private double longitude;
    private String timezone;
    private String salatAlEid;
    private boolean firstRun;
    /**
     * Room cannot store a List column by itself, so ListConverter maps the list to a column value
     * and back. Only the nine-argument constructor sets it; every other constructor leaves it
     * null.
     */
    @TypeConverters(ListConverter.class)
    private List<String> prayerNotification;
    private int methodOfCalculation;
    private int schoolId;
    /**
     * Stays 0 for every constructor that takes no page argument, including the no-argument one.
     */
    private int bookmarkedQuraanPage = 0;

    /**
     * Leaves salatAlEid and prayerNotification null, and bookmarkedQuraanPage at 0.
     */
    public UserInfo(double latitude, double longitude, String timezone, boolean firstRun, int methodOfCalculation
            , int schoolId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.firstRun = firstRun;
        this.methodOfCalculation = methodOfCalculation;
        this.schoolId = schoolId;
    }

    /**
     * Sets the same fields as the six-argument constructor plus the bookmarked page. salatAlEid
     * and prayerNotification stay null.
     */
    public UserInfo(double latitude, double longitude, String timezone, boolean firstRun, int methodOfCalculation
            , int schoolId,int bookmarkedQuraanPage) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.firstRun = firstRun;
        this.methodOfCalculation = methodOfCalculation;
        this.schoolId = schoolId;
        this.bookmarkedQuraanPage = bookmarkedQuraanPage;
    }

    /**
     * The only constructor that sets every persisted field except id.
     */
    public UserInfo(double latitude, double longitude, String timezone, boolean firstRun, List<String> prayerNotification,
                    int methodOfCalculation, int schoolId, String salatAlEid, int bookmarkedQuraanPage) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.firstRun = firstRun;
        this.prayerNotification = prayerNotification;
        this.methodOfCalculation = methodOfCalculation;
        this.schoolId = schoolId;
        this.salatAlEid = salatAlEid;
        this.bookmarkedQuraanPage = bookmarkedQuraanPage;
    }

    /**
     * Leaves every field at its Java default: zero coordinates, null strings and list, firstRun
     * false, and page 0.
     */
    public UserInfo() {
    }

    /**
     * The location stays 0,0, so DayRepo's guarded onlineUpdate reports UsingDefaultLocation for a
     * user built here until a coordinate is set to a non-zero value.
     */
    public UserInfo(boolean firstRun, int methodOfCalculation, int schoolId) {
        this.firstRun = firstRun;
        this.methodOfCalculation = methodOfCalculation;
        this.schoolId = schoolId;
    }

    public int getBookmarkedQuraanPage() {
        return bookmarkedQuraanPage;
    }

    public void setBookmarkedQuraanPage(int bookmarkedQuraanPage) {
        this.bookmarkedQuraanPage = bookmarkedQuraanPage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setSalatAlEid(String salatAlEid) {
        this.salatAlEid = salatAlEid;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public void setPrayerNotification(List<String> prayerNotification) {
        this.prayerNotification = prayerNotification;
    }

    public void setMethodOfCalculation(int methodOfCalculation) {
        this.methodOfCalculation = methodOfCalculation;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public String getTimezone() {
        return timezone;
    }

    public List<String> getPrayerNotification() {
        return prayerNotification;
    }

    public int getMethodOfCalculation() {
        return methodOfCalculation;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSalatAlEid() {
        return salatAlEid;
    }
}
