/*
 * Runs the app's online data jobs under Robolectric: the version-checked refreshes of several view
 * models, the month fetches from the settings and today screens, and the splash read of the online
 * update info. Each test starts from a device placed at fixed coordinates and a seeded store, and
 * tearDown undoes both. The Refresh table lets the version tests treat every job the same way.
 * Each entry pairs a call taking a version and a Recorder with the LiveData of that job's stored
 * rows, the row count the online data yields, and the getter for the job's stored version.
 * Assigning FirebaseFirestore.dataFile chooses what the online store holds.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.dataFile;
import static com.evlara.islamiccalendar.AppTestSupport.observed;
import static com.evlara.islamiccalendar.AppTestSupport.seeded;
import static com.evlara.islamiccalendar.AppTestSupport.storedUpdateInfo;
import static com.evlara.islamiccalendar.AppTestSupport.storedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.AppTestSupport.Recorder;
import com.evlara.islamiccalendar.data.enums.ActivityFrom;
import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.models.Athkar;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.models.UserMessage;
import com.evlara.islamiccalendar.data.repositories.AthkarRepo;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.viewmodels.AthkarCategoriesViewModel;
import com.evlara.islamiccalendar.viewmodels.AthkarViewModel;
import com.evlara.islamiccalendar.viewmodels.RamadanImagesViewModel;
import com.evlara.islamiccalendar.viewmodels.SettingsFragViewModel;
import com.evlara.islamiccalendar.viewmodels.SplashViewModel;
import com.evlara.islamiccalendar.viewmodels.TodayFragViewModel;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.ToIntFunction;

import device.Device;

/** Issue 3: the online data jobs through the view models and repos, with the stand-ins running. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class OnlineDataTest {

    private Application app;

    /** One version-checked refresh: the call, its stored rows (null: none) and its version field. */
    private static class Refresh {
        final String name;
        final Call call;
        /**
         * Null only for the user message entry, which stores no rows; the loops branch on this to
         * check the returned UserMessage instead.
         */
        final LiveData<? extends List<?>> rows;
        /**
         * Size the stored list must reach after a successful refresh from the default online data.
         */
        final int onlineRows;
        /**
         * Reads this job's stored version from UpdateInfo, or is null when the job keeps no
         * version.
         */
        final ToIntFunction<UpdateInfo> version;

        Refresh(String name, Call call, LiveData<? extends List<?>> rows, int onlineRows, ToIntFunction<UpdateInfo> version) {
            this.name = name;
            this.call = call;
            this.rows = rows;
            this.onlineRows = onlineRows;
            this.version = version;
        }
    }

    // Shape shared by the view models' refresh methods (a version to compare against the stored
    // one, and a Recorder for the result), so they fit the table as method references.
    private interface Call {
        void run(int version, Recorder recorder);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Fixes the device position before seeded() so every job and fetch in a test sees the same
        // location.
        Device.setUp(app, 30.04, 31.24);
        seeded();
    }

    @After
    public void tearDown() throws Exception {
        Device.tearDown();
        // Clears what the test stored so the next test starts from the seeded state again.
        AppTestSupport.reset();
    }

    // Builds new view models on each call, and takes each LiveData before any refresh runs, so the
    // loops observe the rows that the refresh then writes.
    private List<Refresh> refreshes() {
        TodayFragViewModel today = new TodayFragViewModel(app);
        RamadanImagesViewModel images = new RamadanImagesViewModel(app);
        AthkarViewModel athkar = new AthkarViewModel(app);
        AthkarCategoriesViewModel categories = new AthkarCategoriesViewModel(app);
        // The loops choose the version argument: 2 is newer than the stored one, 0 matches it, and
        // 1 forces a fetch against an empty store.
        return Arrays.asList(
                new Refresh("general images", today::getGeneralImages, today.getLocalGeneralImages(), 2, UpdateInfo::getGeneral_images),
                new Refresh("hadeeth", today::getHadeethAndAthkar, today.getLocalHadeethItems(), 3, UpdateInfo::getHadeeth),
                new Refresh("ramadan images", images::getRamadanImages, images.getLocalRamadanImages(), 2, UpdateInfo::getRamadan_images),
                new Refresh("eid images", images::getEidImages, images.getLocalEidImages(), 2, UpdateInfo::getEid_images),
                new Refresh("athkar", athkar::getAthkar, athkar.getAthkarList(1), 2, UpdateInfo::getAthkar),
                new Refresh("categories", categories::getAthkarCategories, categories.getCategoriesList(), 3, UpdateInfo::getAthkar_categories),
                new Refresh("user message", today::getUserMessage, null, 0, null));
    }

    private void emptyOnlineData() throws Exception {
        // With no collections online, any fetch that is actually made fails, so a success shows
        // that no request went out.
        FirebaseFirestore.dataFile = dataFile("{}");
    }

    private int daysThisMonth() {
        // Expected row count for a month fetch follows the real clock, for example 30 in a 30-day
        // month.
        return YearMonth.now().lengthOfMonth();
    }

    @Test
    public void settingsSubmitFetchesAndStoresTheMonthThenSavesTheUser() {
        Recorder<String> result = new Recorder<>();
        // Spinner position 6 is method id 7: the seeded ids skip 6.
        new SettingsFragViewModel(app).updateUser(ActivityFrom.SettingsActivity,
                new ArrayList<>(Arrays.asList(30.04, 31.24)), 1, 6, result);
        result.await();
        // The submit is expected to report progress exactly once before it completes.
        assertEquals(1, result.progress);
        // Waits until the full month is in the LiveData before its size and contents are checked.
        List days = observed(new DayRepo(app).getDaysList(), list -> list.size() == daysThisMonth());
        assertEquals(daysThisMonth(), days.size());
        // In Cairo's own time, as the calendar API gives a place's times.
        String cairo = DateTimeFormatter.ofPattern("(z)", Locale.ENGLISH)
                .format(YearMonth.now().atDay(1).atStartOfDay(ZoneId.of("Africa/Cairo")));
        assertTrue(((Day) days.get(0)).getFajr().endsWith(cairo));
        // The user is saved after the days, so the test waits for the first-run flag to clear
        // before reading the stored user.
        observed(new UserRepo(app).isFirstRun(), firstRun -> !firstRun);
        UserInfo user = storedUser();
        assertFalse(user.isFirstRun());
        assertEquals(30.04, user.getLatitude(), 0);
        assertEquals(31.24, user.getLongitude(), 0);
        assertEquals(1, user.getSchoolId());
        assertEquals(7, user.getMethodOfCalculation());
    }

    @Test
    public void settingsSubmitAtZeroZeroUsesNoRequestAndAServerErrorFails() {
        SettingsFragViewModel viewModel = new SettingsFragViewModel(app);
        Recorder<String> zero = new Recorder<>();
        viewModel.updateUser(ActivityFrom.SettingsActivity, new ArrayList<>(Arrays.asList(0.0, 0.0)), 0, 3, zero);
        // At 0, 0 the submit fails with UsingDefaultLocation and makes no request.
        assertEquals(ErrorType.UsingDefaultLocation, zero.awaitFailure());

        // Latitude 95 is out of the calendar API's range: it answers with HTTP 400.
        Recorder<String> refused = new Recorder<>();
        viewModel.updateUser(ActivityFrom.SettingsActivity, new ArrayList<>(Arrays.asList(95.0, 31.24)), 0, 3, refused);
        // A refused request ends in LoadLocalDataError, not a connection error.
        assertEquals(ErrorType.LoadLocalDataError, refused.awaitFailure());
        // Gives late callbacks time to run, so a delayed success would still show up in the checks
        // below.
        AppTestSupport.runFor(300);
        assertTrue(zero.successes.isEmpty() && refused.successes.isEmpty());
        // Neither failed submit saved the user, so it is still on its first run.
        assertTrue(storedUser().isFirstRun());
    }

    @Test
    public void todayUpdatePrayerTimesFetchesTheMonthForTheStoredUser() {
        UserInfo user = storedUser();
        // updatePrayerTimes takes no coordinates, so the new position has to be in the stored user
        // before the call.
        user.setLatitude(21.42);
        user.setLongitude(39.83);
        new UserRepo(app).update(user);
        Recorder<String> result = new Recorder<>();
        new TodayFragViewModel(app).updatePrayerTimes(result);
        result.await();
        List days = observed(new DayRepo(app).getDaysList(), list -> list.size() == daysThisMonth());
        assertEquals(daysThisMonth(), days.size());
    }

    @Test
    public void newerOnlineVersionReplacesTheRowsThenStoresTheVersion() {
        for (Refresh refresh : refreshes()) {
            Recorder result = new Recorder<>();
            // Version 2 is newer than the stored one, so every job fetches and stores.
            refresh.call.run(2, result);
            Object answer = result.await();
            if (refresh.rows == null) {
                // The user message keeps no rows or version; its title must match the one in the
                // online data.
                assertEquals(refresh.name, "رسالة إلى المستخدمين", ((UserMessage) answer).getTitle());
                continue;
            }
            observed(refresh.rows, list -> list.size() == refresh.onlineRows);
            // The new version is stored only after the rows are replaced, so it is read once the
            // rows have arrived.
            assertEquals(refresh.name, 2, refresh.version.applyAsInt(storedUpdateInfo()));
        }
    }

    @Test
    public void athkarRefreshDropsTheRemovedOnesAndKeepsTheBookmarked() throws Exception {
        AthkarViewModel viewModel = new AthkarViewModel(app);
        Recorder first = new Recorder<>();
        // Version 2 loads the two category-1 athkar from the default online data.
        viewModel.getAthkar(2, first);
        first.await();
        // Index 1 is the row that is bookmarked and kept; remove(0) below drops the first array
        // entry.
        Athkar kept = (Athkar) observed(viewModel.getAthkarList(1), list -> list.size() == 2).get(1);
        kept.setBookmarked(true);
        Recorder bookmarked = new Recorder<>();
        new AthkarRepo(app).updateAthkar(kept, bookmarked);
        bookmarked.await();

        // Athkar 1 is removed online under the newer version 3.
        JSONObject data = AppTestSupport.onlineData();
        // Takes out the first athkar online, so the version 3 refresh must delete its row while
        // the bookmarked one stays.
        data.getJSONArray("athkar").remove(0);
        FirebaseFirestore.dataFile = dataFile(data.toString());
        Recorder refreshed = new Recorder<>();
        viewModel.getAthkar(3, refreshed);
        refreshed.await();
        observed(viewModel.getAthkarList(1), list -> list.size() == 1);
        // With one row left, the ids text is just the kept id; a second id in either query would
        // fail the test.
        assertEquals(kept.getId() + "", AppTestSupport.ids("SELECT id FROM athkar WHERE category = 1"));
        assertEquals(kept.getId() + "", AppTestSupport.ids("SELECT id FROM athkar WHERE bookmarked = 1"));
    }

    @Test
    public void equalVersionFetchesNothing() throws Exception {
        // An empty online store would fail any fetch, so success means none was made.
        emptyOnlineData();
        for (Refresh refresh : refreshes()) {
            Recorder result = new Recorder<>();
            // Version 0 equals the stored version, which emptyCollectionEndsInConnectionError
            // confirms still reads 0.
            refresh.call.run(0, result);
            Object answer = result.await();
            assertTrue(refresh.name, result.failures.isEmpty());
            if (refresh.rows == null) {
                // With no fetch, the message job answers with a UserMessage whose action type is
                // "NONE", and the row jobs answer with an empty string.
                assertEquals("NONE", ((UserMessage) answer).getAction_type());
            } else {
                assertEquals(refresh.name, "", answer);
            }
        }
    }

    @Test
    public void emptyCollectionEndsInConnectionError() throws Exception {
        emptyOnlineData();
        for (Refresh refresh : refreshes()) {
            Recorder result = new Recorder<>();
            // Version 1 forces a fetch, and against the empty store it fails with ConnectionError.
            refresh.call.run(1, result);
            assertEquals(refresh.name, ErrorType.ConnectionError, result.awaitFailure());
            if (refresh.version != null) {
                // A failed fetch leaves the stored version at 0, so a later refresh will try
                // again.
                assertEquals(refresh.name, 0, refresh.version.applyAsInt(storedUpdateInfo()));
            }
        }
    }

    @Test
    public void splashReadsTheFirstOnlineUpdateInfo() {
        Recorder<UpdateInfo> info = new Recorder<>();
        new SplashViewModel(app).getOnlineUpdateInfo(info);
        // Values from the first update-info document in the default online data; await returns the
        // same result when called again.
        assertEquals(14, info.await().getLatest_app_version());
        assertEquals(1, info.await().getAthkar_categories());
    }
}
