/*
 * Stand-in for the prayer-times calendar API that DayRepo calls through MonthData, because that
 * online service can't be reached here: it computes one month for real. Prayer times come from the
 * adhan library for the place, method and school; Imsak is 10 minutes before Fajr and Midnight the
 * middle of the night from sunset to the next sunrise (to the next Fajr for the Jafari and Tehran
 * methods), as that API defines them; the Hijri dates come from java.time's HijrahDate with Arabic
 * month and weekday names.
 * Time zone: the request's timezonestring if given, else, as that API does, the zone of the place
 * (found with timeshape, whose world map is loaded once, on first use); where the place has no zone
 * (open sea), the JVM default zone. The app sends no timezonestring.
 */
package stubs.calendar;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import net.iakovlev.timeshape.TimeZoneEngine;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Builds the JSON of one month of days, the shape MonthData parses. */
public final class MonthCalendar {

    private static final String[] HIJRI_MONTHS_AR = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر",
            "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};

    /** Indexed by DayOfWeek.getValue(), Monday = 1. */
    private static final String[] WEEKDAYS_AR = {"", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس",
            "الجمعة", "السبت", "الأحد"};

    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm '('z')'", Locale.ENGLISH);

    /** The zones of the world's places; loading takes about 2 s, so it is loaded once, when first needed. */
    private static TimeZoneEngine zones;

    private MonthCalendar() {
    }

    /**
     * The query of GET /v1/calendar. Throws IllegalArgumentException (or DateTimeException for a
     * year outside the Hijri calendar's range) for a request it can't answer.
     */
    public static String monthJson(Map<String, String> query) {
        double latitude = number(query, "latitude", -90, 90);
        double longitude = number(query, "longitude", -180, 180);
        int method = (int) number(query, "method", 0, 14);
        int school = (int) number(query, "school", 0, 1);
        int month = (int) number(query, "month", 1, 12);
        int year = (int) number(query, "year", 1, 9999);
        String zoneName = query.get("timezonestring");
        ZoneId zone = zoneName == null ? zoneOf(latitude, longitude) : ZoneId.of(zoneName);
        Coordinates place = new Coordinates(latitude, longitude);

        StringBuilder json = new StringBuilder("{\"code\":200,\"status\":\"OK\",\"data\":[");
        LocalDate first = LocalDate.of(year, month, 1);
        for (LocalDate day = first; day.getMonthValue() == month; day = day.plusDays(1)) {
            HijrahDate hijri = HijrahDate.from(day);
            int hijriMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
            CalculationParameters parameters = parameters(method, school, hijriMonth);
            PrayerTimes times = new PrayerTimes(place, components(day), parameters);
            PrayerTimes next = new PrayerTimes(place, components(day.plusDays(1)), parameters);
            Instant sunset = instant(times.maghrib);
            Instant maghrib = sunset;
            Instant nightEnd = instant(next.sunrise);
            if (method == 0 || method == 7) {
                // Jafari and Tehran: Maghrib when the sun is 4 or 4.5 degrees below the horizon
                // in the evening, which is adhan's Isha for that angle; night ends at Fajr.
                CalculationParameters dusk = new CalculationParameters(parameters.fajrAngle, method == 0 ? 4 : 4.5);
                maghrib = instant(new PrayerTimes(place, components(day), dusk).isha);
                nightEnd = instant(next.fajr);
            }
            Instant fajr = instant(times.fajr);
            Instant midnight = sunset.plus(Duration.between(sunset, nightEnd).dividedBy(2));

            if (day.getDayOfMonth() > 1) {
                json.append(',');
            }
            // Each day carries only the fields MonthData parses, unlike the calendar API, which
            // also sends readable dates, timestamps, English names and the method's details.
            json.append("{\"timings\":{")
                    .append(timing("Fajr", fajr, zone)).append(',')
                    .append(timing("Sunrise", instant(times.sunrise), zone)).append(',')
                    .append(timing("Dhuhr", instant(times.dhuhr), zone)).append(',')
                    .append(timing("Asr", instant(times.asr), zone)).append(',')
                    .append(timing("Sunset", sunset, zone)).append(',')
                    .append(timing("Maghrib", maghrib, zone)).append(',')
                    .append(timing("Isha", instant(times.isha), zone)).append(',')
                    .append(timing("Imsak", fajr.minus(Duration.ofMinutes(10)), zone)).append(',')
                    .append(timing("Midnight", midnight, zone))
                    .append("},\"date\":{\"gregorian\":{\"date\":\"").append(DAY_FORMAT.format(day))
                    .append("\"},\"hijri\":{\"date\":\"")
                    .append(String.format(Locale.ENGLISH, "%02d-%02d-%04d", hijri.get(ChronoField.DAY_OF_MONTH),
                            hijriMonth, hijri.get(ChronoField.YEAR)))
                    .append("\",\"weekday\":{\"ar\":\"").append(WEEKDAYS_AR[day.getDayOfWeek().getValue()])
                    .append("\"},\"month\":{\"number\":").append(hijriMonth)
                    .append(",\"ar\":\"").append(HIJRI_MONTHS_AR[hijriMonth - 1]).append("\"}}}}");
        }
        return json.append("],\"meta\":{\"timezone\":\"").append(zone.getId()).append("\"}}").toString();
    }

    /**
     * The method ids the app's database seeds. Where adhan has the method its parameters are
     * used; the others are built from that method's angles (or Isha interval in minutes).
     */
    private static CalculationParameters parameters(int method, int school, int hijriMonth) {
        CalculationParameters parameters;
        switch (method) {
            case 0: parameters = new CalculationParameters(16, 14.0); break;          // Shia Ithna-Ashari (Jafari)
            case 1: parameters = CalculationMethod.KARACHI.getParameters(); break;
            case 2: parameters = CalculationMethod.NORTH_AMERICA.getParameters(); break;
            case 3: parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters(); break;
            case 4: parameters = CalculationMethod.UMM_AL_QURA.getParameters();
                // Umm al-Qura gives Isha 120 minutes after Maghrib in Ramadan.
                if (hijriMonth == 9) {
                    parameters.ishaInterval = 120;
                }
                break;
            case 5: parameters = CalculationMethod.EGYPTIAN.getParameters(); break;
            case 7: parameters = new CalculationParameters(17.7, 14.0); break;        // Tehran
            case 8: parameters = new CalculationParameters(19.5, 90); break;          // Gulf region
            case 9: parameters = CalculationMethod.KUWAIT.getParameters(); break;
            case 10: parameters = CalculationMethod.QATAR.getParameters(); break;
            case 11: parameters = CalculationMethod.SINGAPORE.getParameters(); break;
            case 12: parameters = new CalculationParameters(12, 12.0); break;         // France (UOIF)
            case 13: parameters = new CalculationParameters(18, 17.0); break;         // Turkey (Diyanet)
            case 14: parameters = new CalculationParameters(16, 15.0); break;         // Russia
            default: throw new IllegalArgumentException("unknown method " + method);
        }
        parameters.madhab = school == 1 ? Madhab.HANAFI : Madhab.SHAFI;
        return parameters;
    }

    private static double number(Map<String, String> query, String name, double min, double max) {
        String text = query.get(name);
        if (text == null) {
            throw new IllegalArgumentException(name + " is missing");
        }
        double value = Double.parseDouble(text);
        boolean whole = name.equals("latitude") || name.equals("longitude") || value == Math.rint(value);
        if (!(value >= min && value <= max) || !whole) {
            throw new IllegalArgumentException(name + " is out of range: " + text);
        }
        return value;
    }

    private static synchronized ZoneId zoneOf(double latitude, double longitude) {
        if (zones == null) {
            zones = TimeZoneEngine.initialize();
        }
        return zones.query(latitude, longitude).orElse(ZoneId.systemDefault());
    }

    private static DateComponents components(LocalDate day) {
        return new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** adhan leaves a time null where the sun never reaches the angle (far north or south). */
    private static Instant instant(Date time) {
        // Where the sun never reaches an angle, this stub fails the whole month, unlike the
        // calendar API, which by default adjusts such times for high latitudes and still answers.
        if (time == null) {
            throw new IllegalArgumentException("a prayer time can't be computed for this place and day");
        }
        return time.toInstant();
    }

    /** Rounded to the minute, as "HH:mm (ZONE)". */
    private static String timing(String name, Instant time, ZoneId zone) {
        Instant rounded = time.plusSeconds(30).truncatedTo(ChronoUnit.MINUTES);
        return "\"" + name + "\":\"" + TIME_FORMAT.format(rounded.atZone(zone)) + "\"";
    }
}
