/*
 * Drives the app's start flow under Robolectric: the splash screen, the first-run settings screen
 * and the main screen. Before each test, the device location, the geocoder shadow and the seeded
 * database are set up, and they are reset after it. Each test builds an activity, then acts on its
 * views or dialogs. Because the app finishes its work asynchronously, each test then waits through
 * waitUntil for the next started intent or a shown dialog. assertOpens checks both the target
 * activity and the latest_app_version carried in the "UpdateInfo" parcelable extra.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.observed;
import static com.evlara.islamiccalendar.AppTestSupport.dataFile;
import static com.evlara.islamiccalendar.AppTestSupport.seeded;
import static com.evlara.islamiccalendar.AppTestSupport.storedUser;
import static com.evlara.islamiccalendar.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;

import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.views.activities.BaseActivity;
import com.evlara.islamiccalendar.views.activities.MainActivity;
import com.evlara.islamiccalendar.views.activities.SettingsActivity;
import com.evlara.islamiccalendar.views.activities.SplashActivity;
import com.evlara.islamiccalendar.views.fragments.AlQuraanFrag;
import com.evlara.islamiccalendar.views.fragments.AthkarCategoriesFrag;
import com.evlara.islamiccalendar.views.fragments.MonthFrag;
import com.evlara.islamiccalendar.views.fragments.SettingsFrag;
import com.evlara.islamiccalendar.views.fragments.TodayFrag;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;
import java.util.Arrays;

import device.Device;
import device.DeviceGeocoder;

/** Issue 5: the start of the app, splash, first-run settings and the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class StartTest {

    /**
     * Coordinates handed to Device.setUp and reused for simulated locations, so
     * submitWithALocationStoresTheMonthAndOpensMain can compare the stored latitude with LATITUDE
     * exactly.
     */
    private static final double LATITUDE = 30.0444;
    private static final double LONGITUDE = 31.2357;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Device.setUp receives the application and these coordinates before seeded() prepares the
        // database the tests read from.
        Device.setUp(app, LATITUDE, LONGITUDE);
        seeded();
    }

    @After
    public void tearDown() throws Exception {
        // Both resets run after every test so device state and the app's shared test data do not
        // carry into the next test.
        Device.tearDown();
        AppTestSupport.reset();
    }

    /**
     * Changes only the first-run flag and calculation method of the stored user and writes it back
     * through UserRepo. Calling it between two splash() runs makes the second run take the other
     * branch: with firstRun false, splash goes to MainActivity.
     */
    private void storeUser(boolean firstRun, int method) {
        UserInfo user = storedUser();
        user.setFirstRun(firstRun);
        user.setMethodOfCalculation(method);
        new UserRepo(app).update(user);
        storedUser();
    }

    /** Online data with only this update-info collection ("" for none). */
    private void onlineUpdateInfo(String documents) throws Exception {
        // Example: documents {"id": 1, "latest_app_version": 15} gives
        // {"islamic_calendar_data_update_info": [{"id": 1, "latest_app_version": 15}]}. dataFile
        // turns that JSON into the value FirebaseFirestore.dataFile reads, a field that elsewhere
        // holds a file path.
        FirebaseFirestore.dataFile = dataFile("{\"islamic_calendar_data_update_info\": [" + documents + "]}");
    }

    /**
     * Waits with peek so the intent stays queued until it exists, then removes it with get, so the
     * next call sees the following started activity.
     */
    private Intent nextStarted() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * If the UpdateInfo extra is absent, info is null and the next line fails with a
     * NullPointerException rather than an assertion message.
     */
    private void assertOpens(Class<? extends Activity> activity, int latestAppVersion, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        UpdateInfo info = intent.getParcelableExtra("UpdateInfo");
        assertEquals(latestAppVersion, info.getLatest_app_version());
    }

    private Activity splash() {
        // setup() takes the activity through create, start, resume and visible, so the splash's
        // start work is already running when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private AlertDialog updateDialog() {
        // The same wait serves the update offer here and the enable-location prompt in
        // updateLocationAsksForThePermissionThenForGps.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // region Splash

    @Test
    public void splashOpensSettingsOnTheFirstRunAndMainLaterWithTheUpdateInfo() {
        // With the seeded user still on its first run, splash goes to SettingsActivity carrying
        // version 14 and finishes itself.
        Activity first = splash();
        assertOpens(SettingsActivity.class, 14, nextStarted());
        assertTrue(first.isFinishing());

        // After storing firstRun false and method 3, a fresh splash goes to MainActivity instead,
        // still carrying version 14.
        storeUser(false, 3);
        splash();
        assertOpens(MainActivity.class, 14, nextStarted());
    }

    @Test
    public void splashOffersANewerVersion() throws Exception {
        // Online version 15 is above the stored 14, so splash shows the update dialog. The
        // negative button declines, and splash carries on to settings with 15.
        onlineUpdateInfo("{\"id\": 1, \"latest_app_version\": 15}");
        splash();
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertOpens(SettingsActivity.class, 15, nextStarted());

        Activity second = splash();
        // The positive button starts ACTION_VIEW on the download URL, and the splash finishes
        // instead of going on.
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(app.getString(R.string.ramadan_calendar_download_url), download.getDataString());
        assertTrue(second.isFinishing());

        splash();
        // Cancelling the dialog is handled like declining: settings opens with version 15.
        updateDialog().cancel();
        assertOpens(SettingsActivity.class, 15, nextStarted());
    }

    @Test
    public void splashKeepsAskingForTheUserUntilItIsStored() {
        // Works on the Room database directly: the user row is copied into a side table and then
        // deleted, so splash finds no user while 800 ms of looper time pass.
        SupportSQLiteDatabase db = IslamicCalenderDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        db.execSQL("CREATE TABLE kept AS SELECT * FROM user_info");
        db.execSQL("DELETE FROM user_info");
        splash();
        AppTestSupport.runFor(800);
        // Putting the row back lets splash's repeated lookup find it and move on to settings, so
        // splash must not give up during the empty period.
        db.execSQL("INSERT INTO user_info SELECT * FROM kept");
        assertOpens(SettingsActivity.class, 14, nextStarted());
    }

    @Test
    public void progressIsSharedButInfoDialogsAndDestroyedScreensLeaveItAlone() {
        // The first splash is destroyed while its progress dialog shows; the second splash's
        // progress calls must still work afterwards.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        first.get().showProgressDialog(true);
        first.destroy();
        SplashActivity second = (SplashActivity) splash();
        second.showProgressDialog(true);
        // Captured right after showing progress, before the info dialog replaces it as the latest
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Hiding progress while an info dialog is open must close only the progress dialog.
        second.showInfoDialog("!", true, new AppTestSupport.Recorder<>());
        Dialog info = ShadowDialog.getLatestDialog();
        second.showProgressDialog(false);
        assertFalse(progress.isShowing());
        assertTrue(info.isShowing());
    }

    @Test
    public void splashCarriesOnWithTheDefaultsWhenTheUpdateInfoCannotBeRead() throws Exception {
        // An empty collection gives splash no update info to read, so it goes on with the
        // latest_app_version from UpdateInfo.defaultUpdateInfo().
        onlineUpdateInfo("");
        splash();
        assertOpens(SettingsActivity.class, UpdateInfo.defaultUpdateInfo().getLatest_app_version(), nextStarted());
    }

    // endregion

    // region First-run settings

    private SettingsActivity settings() {
        // Every settings screen in these tests gets the default update info as its UpdateInfo
        // extra.
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("UpdateInfo", UpdateInfo.defaultUpdateInfo());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // The spinners get their adapters only after the stored schools and methods load, so the
        // helper waits for both before returning.
        waitUntil(() -> ((Spinner) activity.findViewById(R.id.spnMethod)).getAdapter() != null
                && ((Spinner) activity.findViewById(R.id.spnSchool)).getAdapter() != null);
        return activity;
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    /** Update location with the device giving this fix. */
    private void updateLocation(Activity activity, double latitude, double longitude) {
        // The click starts a location request first; the simulated GPS location is delivered after
        // it. The status view turning visible marks that the app has handled the location.
        activity.findViewById(R.id.btnUpdateLocation).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Gives the location a current timestamp instead of zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        waitUntil(() -> activity.findViewById(R.id.txtUpdateLocationStatus).getVisibility() == View.VISIBLE);
    }

    private Dialog shownInfoDialog() {
        // Matching on btnOk tells the info dialog apart from the progress or alert dialogs that
        // may also be the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsSpinnersListTheSeededSchoolsAndMethods() {
        SettingsActivity activity = settings();
        // The seeded data gives 2 schools and 14 calculation methods, and a first build selects
        // method position 3.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spnSchool)).getAdapter().getCount());
        Spinner method = activity.findViewById(R.id.spnMethod);
        assertEquals(14, method.getAdapter().getCount());
        assertEquals(3, method.getSelectedItemPosition());

        // Storing method 7 moves the selection to position 6 on a freshly built screen, so the
        // position follows the stored method rather than a fixed default.
        storeUser(true, 7);
        assertEquals(6, ((Spinner) settings().findViewById(R.id.spnMethod)).getSelectedItemPosition());
    }

    @Test
    public void updateLocationShowsTheAddressOfTheFix() {
        SettingsActivity activity = settings();
        updateLocation(activity, LATITUDE, LONGITUDE);
        // The geocoder shadow resolves the test coordinates to this address, shown through the
        // current_location format. The button is disabled once a location has been taken.
        assertEquals(app.getString(R.string.current_location, "وسط البلد، القاهرة، مصر"),
                text(activity.findViewById(R.id.txtUpdateLocationStatus)));
        assertFalse(activity.findViewById(R.id.btnUpdateLocation).isEnabled());
    }

    @Test
    public void updateLocationAsksForThePermissionThenForGps() {
        SettingsActivity activity = settings();
        // With both location permissions denied, the click requests them instead of starting a
        // location request.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.btnUpdateLocation).performClick();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // Granting only fine location and turning GPS off moves the click on to the
        // enable-location alert. Its positive button opens the system location source settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.findViewById(R.id.btnUpdateLocation).performClick();
        AlertDialog gps = updateDialog();
        assertEquals(app.getString(R.string.enable_location), text(gps.findViewById(android.R.id.message)));
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void submitWithoutALocationShowsTheToast() {
        // No location has been taken yet, so submit shows the toast and starts no activity.
        settings().findViewById(R.id.btnSubmit).performClick();
        assertEquals(app.getString(R.string.location_not_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void submitWithALocationStoresTheMonthAndOpensMain() {
        SettingsActivity activity = settings();
        updateLocation(activity, LATITUDE, LONGITUDE);
        activity.findViewById(R.id.btnSubmit).performClick();
        // The shared progress dialog held by BaseActivity's companion shows while the month is
        // fetched.
        assertTrue(BaseActivity.Companion.getDialog().isShowing());
        assertOpens(MainActivity.class, 1, nextStarted());
        // Example: in a 30-day month, the days list must reach 30 rows. observed waits on the
        // LiveData until its predicate holds and returns that value.
        int days = YearMonth.now().lengthOfMonth();
        assertEquals(days, observed(new DayRepo(app).getDaysList(), list -> list.size() == days).size());
        // Waits for the first-run flag to turn false; the returned value needs no further check.
        observed(new UserRepo(app).isFirstRun(), firstRun -> !firstRun);
        // A delta of 0 demands the exact latitude of the simulated location.
        assertEquals(LATITUDE, storedUser().getLatitude(), 0);
    }

    @Test
    public void zeroLocationShowsTheErrorDialogWhoseOkTriesAgain() {
        SettingsActivity activity = settings();
        // A location of 0, 0 still makes the status view visible, but submit then shows
        // update_location_error.
        updateLocation(activity, 0, 0);
        activity.findViewById(R.id.btnSubmit).performClick();
        Dialog error = shownInfoDialog();
        assertEquals(app.getString(R.string.update_location_error), text(error.findViewById(R.id.txtInfoText)));
        // The retry finds the location dropped, so it asks for a new one.
        error.findViewById(R.id.btnOk).performClick();
        assertEquals(app.getString(R.string.location_not_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnUpdateLocation).isEnabled());
    }

    @Test
    public void failedFetchShowsTheErrorDialogWhoseOkTriesAgain() {
        // Port 1 on the loopback address refuses the connection, so the calendar fetch fails and
        // the internet error dialog appears. The real base URL is kept for the retry.
        String server = AppConstants.INSTANCE.getCALENDAR_API_BASE_URL();
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL("http://127.0.0.1:1");
        SettingsActivity activity = settings();
        updateLocation(activity, LATITUDE, LONGITUDE);
        activity.findViewById(R.id.btnSubmit).performClick();
        Dialog error = shownInfoDialog();
        assertEquals(app.getString(R.string.internet_error_message), text(error.findViewById(R.id.txtInfoText)));

        // Restored before OK so the retry reaches the server, stores the month and opens
        // MainActivity.
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL(server);
        error.findViewById(R.id.btnOk).performClick();
        assertOpens(MainActivity.class, 1, nextStarted());
        int days = YearMonth.now().lengthOfMonth();
        assertEquals(days, observed(new DayRepo(app).getDaysList(), list -> list.size() == days).size());
    }

    // endregion

    // region Main screen

    private MainActivity main() {
        // The main screen is built with the default update info as its UpdateInfo extra.
        Intent intent = new Intent(app, MainActivity.class).putExtra("UpdateInfo", UpdateInfo.defaultUpdateInfo());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void mainHasFivePagesAndOpensOnToday() {
        MainActivity activity = main();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Expected page order. Index 2 is TodayFrag, the page the pager opens on.
        Class<?>[] pages = {AlQuraanFrag.class, MonthFrag.class, TodayFrag.class, AthkarCategoriesFrag.class, SettingsFrag.class};
        assertEquals(pages.length, pager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            // instantiateItem returns each position's fragment so its class can be compared with
            // the list.
            Object page = pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], page.getClass());
        }
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.today_nav, ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).getSelectedItemId());
    }

    @Test
    public void navigationItemsAndPagesFollowEachOther() {
        MainActivity activity = main();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavView);
        // 300 ms of looper time lets the navigation and pager callbacks run before the checks. The
        // month item moves the pager to page 1.
        activity.findViewById(R.id.month_calender_nav).performClick();
        AppTestSupport.runFor(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.month_calender_nav, nav.getSelectedItemId());

        // In the other direction, setting page 3 moves the bottom selection to duaa_nav.
        pager.setCurrentItem(3);
        AppTestSupport.runFor(300);
        assertEquals(R.id.duaa_nav, nav.getSelectedItemId());
        assertEquals(3, pager.getCurrentItem());

        // Choosing the Quran item also shows its guide toast.
        activity.findViewById(R.id.alquraan_nav).performClick();
        AppTestSupport.runFor(300);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(app.getString(R.string.alquraan_guid_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheHintAndASecondBackWithinTwoSecondsLeaves() {
        MainActivity activity = main();
        // The first back press only shows the hint. After 2100 ms the two-second window has
        // passed, so the next press again only shows the hint. A third press 1000 ms later falls
        // inside the window and finishes the activity.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // endregion
}
