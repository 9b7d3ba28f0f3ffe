/*
 * Robolectric tests that drive the repositories against the app's Room database. Each test first
 * waits for the seeding that the database's creation queues, then reads or writes through a repo.
 * Results are checked through Recorder callbacks, or through LiveData values taken with observed.
 * Some tests plant or delete rows with raw SQL beforehand, so the repos meet states that seeding
 * alone never gives. AppTestSupport.reset runs after every test.
 */
package com.evlara.islamiccalendar.data.repositories;

import static com.evlara.islamiccalendar.AppTestSupport.observed;
import static com.evlara.islamiccalendar.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evlara.islamiccalendar.AppTestSupport;
import com.evlara.islamiccalendar.AppTestSupport.Recorder;
import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.models.Athkar;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.Hadeeth;
import com.evlara.islamiccalendar.data.models.MethodOfCalculation;
import com.evlara.islamiccalendar.data.models.School;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The jobs of the local data layer, through the repositories as the view models call them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Set fresh in setUp before every test, so each repo built in a test gets the current
     * Robolectric application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * The first read opens the database, whose creation queues the seeding behind it; a second
     * read runs after the seeding, so it also marks that all earlier AsyncTask work is done.
     */
    private List<School> schoolsAfterSeeding() {
        SchoolRepo schoolRepo = new SchoolRepo(app);
        Recorder<List<School>> first = new Recorder<>();
        schoolRepo.getAllSchools(first);
        first.await();
        Recorder<List<School>> second = new Recorder<>();
        schoolRepo.getAllSchools(second);
        // Only this second answer is returned, so callers see the schools as they stand after
        // seeding.
        return second.await();
    }

    /**
     * Works underneath the repositories: raw SQL on the database from
     * IslamicCalenderDatabase.getInstance, whose changes the tests expect the following repo reads
     * to see.
     */
    private SupportSQLiteDatabase rawDb() {
        return IslamicCalenderDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
    }

    @Test
    public void firstOpenSeedsSchoolsMethodsUserAndUpdateInfo() {
        List<School> schools = schoolsAfterSeeding();
        // The seeded schools come back ordered by id, 0 then 1.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(schools.get(0).getId(), schools.get(1).getId()));
        assertEquals(2, schools.size());

        Recorder<List<MethodOfCalculation>> methods = new Recorder<>();
        new MethodOfCalculationRepo(app).getAllMethods(methods);
        List<Integer> ids = new ArrayList<>();
        for (MethodOfCalculation method : methods.await()) ids.add(method.getId());
        // The exact list is asserted: fourteen methods with id 6 absent, so adding or dropping a
        // seeded method fails here.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14), ids);

        Recorder<UserInfo> user = new Recorder<>();
        new UserRepo(app).getUserInfo(user);
        UserInfo info = user.await();
        assertTrue(info.isFirstRun());
        // The seeded user defaults: first run, method 3, school 0 and a position of 0,0.
        assertEquals(3, info.getMethodOfCalculation());
        assertEquals(0, info.getSchoolId());
        assertEquals(0.0, info.getLatitude(), 0);
        assertEquals(0.0, info.getLongitude(), 0);

        Recorder<UpdateInfo> update = new Recorder<>();
        new UpdateInfoRepo(app).getUpdateInfo(update);
        assertEquals(1, update.await().getLatest_app_version());
        assertEquals(0, update.await().getHadeeth());
    }

    @Test
    public void userChangesAreThereOnTheNextRead() {
        schoolsAfterSeeding();
        UserRepo userRepo = new UserRepo(app);
        Recorder<UserInfo> first = new Recorder<>();
        userRepo.getUserInfo(first);
        UserInfo user = first.await();
        // The object read back is changed and written with update, which takes no callback. The
        // later reads must therefore be answered after the write.
        user.setBookmarkedQuraanPage(42);
        user.setFirstRun(false);
        user.setPrayerNotification(new ArrayList<>(Arrays.asList("fajr", "isha")));
        userRepo.update(user);

        Recorder<Boolean> firstRun = new Recorder<>();
        // FirstRun answers through a callback; isFirstRun at the end gives the same flag as
        // LiveData.
        userRepo.FirstRun(firstRun);
        assertFalse(firstRun.await());
        Recorder<UserInfo> again = new Recorder<>();
        userRepo.getUserInfo(again);
        assertEquals(42, again.await().getBookmarkedQuraanPage());
        assertEquals(Arrays.asList("fajr", "isha"), again.await().getPrayerNotification());
        // An emptied list must come back as an empty list. A null would make the isEmpty call
        // below throw.
        user.setPrayerNotification(new ArrayList<>());
        userRepo.update(user);
        Recorder<UserInfo> emptied = new Recorder<>();
        userRepo.getUserInfo(emptied);
        assertTrue(emptied.await().getPrayerNotification().isEmpty());
        // The predicate waits for a false value, so this passes only once the LiveData has emitted
        // the stored flag.
        assertFalse(observed(userRepo.isFirstRun(), v -> !v));
    }

    @Test
    public void missingUserIsAFailureAndNoFirstRunAnswer() {
        schoolsAfterSeeding();
        // With no user row, every user read has nothing to return.
        rawDb().execSQL("DELETE FROM user_info");
        UserRepo userRepo = new UserRepo(app);
        Recorder<Boolean> firstRun = new Recorder<>();
        userRepo.FirstRun(firstRun);
        Recorder<UserInfo> user = new Recorder<>();
        userRepo.getUserInfo(user);
        waitUntil(() -> !user.failures.isEmpty());
        // The failure is reported once, as LoadLocalDataError.
        assertEquals(Arrays.asList(ErrorType.LoadLocalDataError), user.failures);
        // FirstRun was asked before getUserInfo. By the time that failure arrived, it is expected
        // to have given no answer at all.
        assertTrue(firstRun.successes.isEmpty());
    }

    /**
     * Shifts in the default time zone and keeps the time of day. Today plus -1 gives yesterday at
     * the same clock time, and Calendar.add carries over month ends.
     */
    private static Date plusDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    @Test
    public void storedDaysAreReadByDateRangeListAndLiveData() {
        schoolsAfterSeeding();
        Date today = DateUtils.getInstance().getCurrentDate();
        for (int i = -1; i <= 1; i++) {
            // Three rows: yesterday, today and tomorrow. Both id and hijriDate hold the epoch
            // millis, and fajr gives 04:10, 04:11, 04:12, so today's row (i = 0) has 04:11 and
            // dayName day0.
            rawDb().execSQL("INSERT INTO days (id, fajr, maghrib, hijriDate, dayName, hijriMonthName, month) VALUES (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{plusDays(today, i).getTime(), "04:1" + (i + 1), "18:00", plusDays(today, i).getTime(), "day" + i, "رمضان", 9});
        }
        DayRepo dayRepo = new DayRepo(app);

        Recorder<List<Day>> current = new Recorder<>();
        dayRepo.getCurrentDay(today, current);
        assertEquals("04:11", current.await().get(0).getFajr());
        // The row's id holds today's millis, and the read must give that same instant back as its
        // Gregorian date.
        assertEquals(today, current.await().get(0).getGregorianDate());
        assertEquals(9, current.await().get(0).getMonth());

        Recorder<List<Day>> firstAndLast = new Recorder<>();
        dayRepo.getFirstAndLast(firstAndLast);
        // Two entries, the earliest row then the latest row.
        List<Day> range = firstAndLast.await();
        assertEquals(plusDays(today, -1), range.get(0).getGregorianDate());
        assertEquals(plusDays(today, 1), range.get(1).getGregorianDate());

        // The list comes in date order, so index 0 is yesterday and index 2 is tomorrow.
        List<Day> all = observed(dayRepo.getDaysList(), days -> days.size() == 3);
        assertEquals("day-1", all.get(0).getDayName());
        assertEquals("day1", all.get(2).getDayName());
        assertEquals("day0", observed(dayRepo.getCurrentDayLive(today), days -> days.size() == 1).get(0).getDayName());
    }

    @Test
    public void emptyDaysTableGivesNoDayCallbacks() {
        List<School> marker = schoolsAfterSeeding();
        assertEquals(2, marker.size());
        DayRepo dayRepo = new DayRepo(app);
        Recorder<List<Day>> firstAndLast = new Recorder<>();
        dayRepo.getFirstAndLast(firstAndLast);
        Recorder<List<Day>> current = new Recorder<>();
        dayRepo.getCurrentDay(DateUtils.getInstance().getCurrentDate(), current);
        // A second seeding read queues behind both day requests, so once it returns they have
        // finished. Their lack of successes is then final, not just early.
        schoolsAfterSeeding();
        // getFirstAndLast still reports progress exactly once, even though the empty table gives
        // it no success.
        assertEquals(1, firstAndLast.progress);
        assertTrue(firstAndLast.successes.isEmpty());
        assertTrue(current.successes.isEmpty());
    }

    @Test
    public void bookmarkingChangesTheBookmarkedLists() {
        schoolsAfterSeeding();
        // The hadeeth starts unbookmarked, so the bookmarked list below begins empty.
        rawDb().execSQL("INSERT INTO hadeeth_and_athkar (id, title, fullText, bookmarked, source, type) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{7, "t", "text", 0, "s", "HADEETH"});
        rawDb().execSQL("INSERT INTO athkar (id, category, reps_no, title, body, bookmarked) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{3, 1, 33, "a", "body", 0});
        HadeethRepo hadeethRepo = new HadeethRepo(app);
        AthkarRepo athkarRepo = new AthkarRepo(app);
        // A predicate that is always true takes the first value emitted, whatever its size.
        assertTrue(observed(hadeethRepo.getAllBookmarkedHadeethItems(), list -> true).isEmpty());
        assertTrue(observed(athkarRepo.getBookmarkedAthkarList(), list -> true).isEmpty());

        Recorder<String> hadeethDone = new Recorder<>();
        hadeethRepo.updateHadeeth(new Hadeeth(7, "t", null, "text", true, "s", "HADEETH"), hadeethDone);
        hadeethDone.await();
        // The athkar row is read through its category, 1, then flagged and written back whole.
        Athkar athkar = observed(athkarRepo.getAthkarList(1), list -> list.size() == 1).get(0);
        athkar.setBookmarked(true);
        Recorder<String> athkarDone = new Recorder<>();
        athkarRepo.updateAthkar(athkar, athkarDone);
        athkarDone.await();

        // Each wait ends only when its bookmarked list holds exactly the one row that was flagged.
        assertEquals(7, observed(hadeethRepo.getAllBookmarkedHadeethItems(), list -> list.size() == 1).get(0).getId());
        assertEquals(33, observed(athkarRepo.getBookmarkedAthkarList(), list -> list.size() == 1).get(0).getReps_no());
    }

    @Test
    public void updateFieldWritesOnlyTheNamedVersion() {
        schoolsAfterSeeding();
        UpdateInfoRepo repo = new UpdateInfoRepo(app);
        Recorder<String> done = new Recorder<>();
        // Every value in the passed object differs from the stored ones. If any field besides
        // hadeeth leaked into the write, the next assertion would fail.
        repo.updateField(UpdateInfoFields.HADEETH, new UpdateInfo(1, 5, 6, 7, 8, 9, 10, 11, 12), done);
        done.await();
        Recorder<UpdateInfo> read = new Recorder<>();
        repo.getUpdateInfo(read);
        UpdateInfo info = read.await();
        assertEquals(7, info.getHadeeth());
        // These are the seeded values, with latest_app_version 1 and the rest 0, left as they
        // were.
        assertEquals(Arrays.asList(0, 0, 1, 0, 0, 0, 0), Arrays.asList(info.getEid_images(), info.getGeneral_images(),
                info.getLatest_app_version(), info.getRamadan_images(), info.getUser_message(), info.getAthkar(),
                info.getAthkar_categories()));
    }

    @Test
    public void missingUpdateInfoIsStoredAsDefaultsFirst() {
        schoolsAfterSeeding();
        // Removing the row makes the read below take its missing-row path.
        rawDb().execSQL("DELETE FROM update_info");
        Recorder<UpdateInfo> read = new Recorder<>();
        new UpdateInfoRepo(app).getUpdateInfo(read);
        UpdateInfo info = read.await();
        assertEquals(1, info.getId());
        assertEquals(1, info.getLatest_app_version());
        // The read succeeds exactly once, with the defaults.
        assertEquals(1, read.successes.size());
        // One row in the table shows the defaults were written, not just returned.
        assertEquals(1, rawDb().query("SELECT * FROM update_info").getCount());
    }
}
