/*
 * Date helpers built on SimpleDateFormat with the English locale, so digits do not follow the
 * device language. Dates are formatted for display, for file names and for the month and year of
 * the API request, and strings are parsed back. A parse failure prints a stack trace and falls
 * back to a default rather than throwing. It also builds the Ramadan countdown text and decides
 * whether enough time has passed since the last interstitial ad, a time that SplashViewModel
 * stamps when it is created.
 */
package com.evlara.islamiccalendar.utils;

import com.evlara.islamiccalendar.data.models.Day;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String defaultDateFormat = "dd/MM";

    private final SimpleDateFormat defaultSimpleDateFormat;
    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    public DateUtils() {
        defaultSimpleDateFormat = new SimpleDateFormat(defaultDateFormat, Locale.ENGLISH);
    }

    /**
     * Only the first five characters are parsed, as HH:mm. They are rewritten on a 12-hour clock
     * with no AM/PM marker, so 13:05 becomes 01:05 and 00:30 becomes 12:30. A parse failure
     * returns an empty string.
     */
    public String formatTime(String oldTime) {
        String outTime = "";
        try {
            Date time = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(oldTime.substring(0, 5));
            //שעה באנגלית
            outTime = new SimpleDateFormat("hh:mm", Locale.ENGLISH).format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }

    /**
     * The pattern has no year, so a parsed value keeps the year 1970. On a parse failure the
     * current date and time are returned.
     */
    public Date stringToDate(String stringDate) {
        Date date = new Date();
        try {
            date = defaultSimpleDateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String dateToStringFormat(Date date) {
        return defaultSimpleDateFormat.format(date);
    }

    public String hijriDateToStringFormat(Date date) {
        return new SimpleDateFormat("dd", Locale.ENGLISH).format(date);
    }

    /**
     * The date is formatted with oldFormat and that text is reparsed with newFormat, so newFormat
     * must read the start of what oldFormat writes. Fields that newFormat leaves out take their
     * 1970 and midnight defaults. A null date or a parse failure returns the current date.
     */
    public Date customDateFormatter(Date oldDate, String oldFormat, String newFormat) {
        if (oldDate != null) {
            SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldFormat, Locale.ENGLISH);
            SimpleDateFormat newDateFormat = new SimpleDateFormat(newFormat, Locale.ENGLISH);
            try {
                return newDateFormat.parse(oldDateFormat.format(oldDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return new Date();
    }

    /**
     * Round-trips today through dd-MM-yyyy to drop the time of day, giving midnight in the default
     * time zone. It returns null only if that reparse fails.
     */
    public Date getCurrentDate() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String todayStr = dateFormatter.format(new Date());
        try {
            return dateFormatter.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Date getRawCurrentDate() {
        return new Date();
    }

    public String hijriDateWithMonthName(Day day) {
        return String.format("%s %s", hijriDateToStringFormat(day.getHijriDate()), day.getHijriMonthName());
    }

    public String dateForNames() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
        return dateFormatter.format(new Date());
    }
    /**
     * Month and year as MM/yyyy; updateDays in SettingsFragViewModel splits this on the slash.
     */
    public String dateForAPI() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);
        return dateFormatter.format(new Date());
    }

    public String getRemainingTime(Day firstRamadanDay){
        String timeToStart = "";
        Date now = getRawCurrentDate();
        long timeToStartInMillis = firstRamadanDay.getGregorianDate().getTime() - now.getTime();
        // Integer division truncates toward zero. A start 36 hours away gives 1 day. A start 20
        // hours away gives 0 days, so the hour message shows 20 instead. A start already passed
        // gives a negative hour count.
        long timeToStartInDays = timeToStartInMillis/86400000;
        if(timeToStartInDays > 0){
            timeToStart = String.format("عدد الايام المتبقية لبداية شهر رمضان المبارك: %s", timeToStartInDays);
        }else{
            long timeToStartInHours = timeToStartInMillis/3600000;
            timeToStart = String.format("عدد الساعات المتبقية لبداية شهر رمضان المبارك: %s", timeToStartInHours);
        }

        return timeToStart;
    }

    /**
     * True only when more than AppConstants.INTERSTITIAL_RESET_TIME milliseconds have passed since
     * the stored ad time. Any exception during the lookup yields false.
     */
    public boolean isTimeToShowAd(){
        boolean flag = false;
        try {
            Date now = getRawCurrentDate();
            Date latestAdViewingTime = AppConstants.INSTANCE.getLatestAdViewingTime();
            long elapsedMillis = now.getTime() - latestAdViewingTime.getTime();
            if(elapsedMillis > AppConstants.INTERSTITIAL_RESET_TIME){
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

}
