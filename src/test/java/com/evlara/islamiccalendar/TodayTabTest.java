/*
 * Drives the Today tab under Robolectric. MainActivity is built with or without an UpdateInfo
 * extra, its TodayFrag view is located, and tests check the prayer times, hadeeth, image of the
 * day, user message and navigation buttons it shows. Before each test, the device, the seeded
 * database, a returning user at fixed coordinates and emptied AppConstants lists are prepared;
 * everything is reset after. Days are written straight into the Room days table. Online data is a
 * text-replaced copy of the sample firestore.json, so each test controls which stored versions are
 * older than the online ones and which fetches run.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.observed;
import static com.evlara.islamiccalendar.AppTestSupport.runFor;
import static com.evlara.islamiccalendar.AppTestSupport.dataFile;
import static com.evlara.islamiccalendar.AppTestSupport.seeded;
import static com.evlara.islamiccalendar.AppTestSupport.storedUpdateInfo;
import static com.evlara.islamiccalendar.AppTestSupport.storedUser;
import static com.evlara.islamiccalendar.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evlara.islamiccalendar.AppTestSupport.Recorder;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.Hadeeth;
import com.evlara.islamiccalendar.data.models.TextToShare;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.HadeethRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.evlara.islamiccalendar.views.activities.MainActivity;
import com.evlara.islamiccalendar.views.activities.SideFragsActivity;
import com.evlara.islamiccalendar.views.fragments.TodayFrag;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import device.Device;
import device.DeviceGeocoder;

/** The Today tab's jobs, through MainActivity, TodayFrag and TodayFragViewModel as the app wires them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class TodayTabTest {
    /** The online versions of the sample data, all above the stored defaults. */
    private static final UpdateInfo ONLINE = new UpdateInfo(1, 1, 1, 1, 14, 1, 1, 1, 1);

    private Application app;
    /**
     * The real calendar API base URL, kept so a test that points it at a dead address can restore
     * it.
     */
    private String calendarUrl;
    /**
     * Both are set by start(): the built activity and the root view of its TodayFrag, which text()
     * and click() search.
     */
    private MainActivity activity;
    private View today;

    @Before
    public void setUp() throws Exception {
        // reset also runs before setup, so no shared state from earlier tests reaches this test's
        // seeding.
        AppTestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        Device.setUp(app, 30.0444, 31.2357);
        calendarUrl = AppConstants.INSTANCE.getCALENDAR_API_BASE_URL();
        // Emptied so the sizes checked later (2 hadeeth, 2 images) count only what this test's
        // fetch adds.
        AppConstants.INSTANCE.setGENERAL_IMAGES(new ArrayList<>());
        AppConstants.INSTANCE.setHADEETH_LIST(new ArrayList<>());
        seeded();
        // The user gets the device's coordinates and is marked past the first run, so MainActivity
        // behaves as it does for a returning user with a stored location.
        UserInfo user = storedUser();
        user.setLatitude(30.0444);
        user.setLongitude(31.2357);
        user.setFirstRun(false);
        new UserRepo(app).update(user);
    }

    @After
    public void tearDown() throws Exception {
        Device.tearDown();
        AppTestSupport.reset();
    }

    private SupportSQLiteDatabase db() {
        return IslamicCalenderDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
    }

    /**
     * Offsets the app's current date from DateUtils; stored day ids and expected texts both use
     * it, so they agree.
     */
    private static Date plusDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getInstance().getCurrentDate());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Stores three days around today + offset; the Hijri date of each is the 15th of some month. */
    private void storeDays(int offset) {
        // Every row shares one Hijri timestamp whose day of month is 15; the shown Hijri date
        // joins that day with the stored month name.
        Calendar hijri = Calendar.getInstance();
        hijri.set(2026, Calendar.MARCH, 15);
        for (int i = -1; i <= 1; i++) {
            // Each id is a Gregorian day's epoch milliseconds, so offset -40 stores three days
            // around forty days back and leaves today absent. Times are stored in 24-hour form
            // with a zone suffix.
            db().execSQL("INSERT INTO days (id, imsak, fajr, sunrise, duhr, aser, maghrib, isha, hijriDate, dayName, hijriMonthName, month)"
                    + " VALUES (?, '04:00 (EET)', '04:10 (EET)', '05:40 (EET)', '11:50 (EET)', '15:20 (EET)', '18:05 (EET)', '19:25 (EET)', ?, 'day', 'رمضان', 9)",
                    new Object[]{plusDays(offset + i).getTime(), hijri.getTimeInMillis()});
        }
    }

    private void start(UpdateInfo updateInfo) {
        Intent intent = new Intent(app, MainActivity.class);
        // A null updateInfo leaves the extra out entirely, the case
        // withoutUpdateInfoOnlyLocalDataShowsAndNothingIsFetched checks.
        if (updateInfo != null) intent.putExtra("UpdateInfo", updateInfo);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Picks the TodayFrag among the activity's fragments; the assertion fails the test if none
        // has a view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TodayFrag) today = fragment.requireView();
        }
        assertNotNull(today);
    }

    private String text(int id) {
        return ((TextView) today.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        // Queued intents are cleared first so the returned intent is the one this click started.
        // 50 ms of looper time lets the click post it, and null means nothing started.
        shadowOf(app).clearNextStartedActivities();
        today.findViewById(id).performClick();
        AppTestSupport.runFor(50);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Whether Glide has put a downloaded bitmap in place of the layout's own drawable. */
    private static boolean loaded(ImageView image) {
        // Drawables made from a resource record its id; -1 marks a bitmap not made from a
        // resource.
        return image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1;
    }

    /** The shown dialog holding the given view id, or null. */
    private static Dialog shownDialogWith(int id) {
        // Searches every shown dialog, not only the latest, since the progress, error and message
        // dialogs can be open together.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /** Points the Firestore stand-in at a copy of the sample data with the given (from, to) replacements. */
    private static void useData(String... fromTo) throws Exception {
        // Arguments go in (from, to) pairs. Each pair replaces every occurrence as plain text, in
        // order. The path is relative to the working directory.
        String json = new String(Files.readAllBytes(Paths.get("stubs/data/firestore.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < fromTo.length; i += 2) json = json.replace(fromTo[i], fromTo[i + 1]);
        FirebaseFirestore.dataFile = dataFile(json);
    }

    @Test
    public void storedTodayShowsDatesAndTwelveHourTimes() {
        storeDays(0);
        start(ONLINE);
        // Times load asynchronously, so the test waits for Fajr before reading the other fields.
        waitUntil(() -> !text(R.id.txtFajer).isEmpty());
        assertEquals("15 رمضان", text(R.id.txtHijriDate));
        assertEquals(DateUtils.getInstance().dateToStringFormat(plusDays(0)), text(R.id.txtGregorianDate));
        assertEquals("04:00", text(R.id.txtImsak));
        assertEquals("04:10", text(R.id.txtFajer));
        assertEquals("05:40", text(R.id.txtSunrise));
        assertEquals("11:50", text(R.id.txtDuhr));
        // Afternoon and evening times show in 12-hour form without the zone suffix or a marker:
        // 15:20 (EET) becomes 03:20, 18:05 becomes 06:05 and 19:25 becomes 07:25.
        assertEquals("03:20", text(R.id.txtAsr));
        assertEquals("06:05", text(R.id.txtMaghrib));
        assertEquals("07:25", text(R.id.txtIsha));
    }

    private String storedFajrOfToday() {
        Recorder<List<Day>> day = new Recorder<>();
        // The fetched times are not known in advance, so today's row is read back from the
        // repository after the fetch and formatted the same way the tab formats it.
        new DayRepo(app).getCurrentDay(plusDays(0), day);
        return DateUtils.getInstance().formatTime(day.await().get(0).getFajr());
    }

    @Test
    public void todayOutsideStoredDaysFetchesTheMonth() {
        // Stored days sit forty days back, so today is not stored and the tab must fetch the
        // month.
        storeDays(-40);
        start(ONLINE);
        waitUntil(() -> !text(R.id.txtFajer).isEmpty());
        assertEquals(storedFajrOfToday(), text(R.id.txtFajer));
        assertEquals(DateUtils.getInstance().dateToStringFormat(plusDays(0)), text(R.id.txtGregorianDate));
    }

    @Test
    public void failedMonthFetchShowsUpdateFailedAndOkTriesAgain() {
        storeDays(-40);
        // The unreachable address makes the month fetch fail.
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL("http://127.0.0.1:1");
        // Stored versions: no other fetch is pending whose progress hide would close the shared error dialog.
        start(UpdateInfo.defaultUpdateInfo());
        waitUntil(() -> shownDialogWith(R.id.btnOk) != null);
        // A failure shows both the update_failed toast and the info dialog with the internet
        // error, and leaves Fajr empty.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.update_failed)));
        Dialog error = shownDialogWith(R.id.btnOk);
        assertEquals(app.getString(R.string.internet_error_message),
                ((TextView) error.findViewById(R.id.txtInfoText)).getText().toString());
        assertTrue(text(R.id.txtFajer).isEmpty());

        // With the URL restored, OK retries the fetch; the dialog closes and today's stored Fajr
        // shows.
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL(calendarUrl);
        error.findViewById(R.id.btnOk).performClick();
        waitUntil(() -> !text(R.id.txtFajer).isEmpty());
        assertFalse(error.isShowing());
        assertEquals(storedFajrOfToday(), text(R.id.txtFajer));
    }

    @Test
    public void hadeethOfTheDayIsStoredShownBookmarkedAndShared() {
        storeDays(0);
        start(ONLINE);
        waitUntil(() -> !text(R.id.txtTitle).isEmpty());
        // ONLINE's hadeeth version 1 is stored once the hadeeth fetch finishes.
        assertEquals(1, storedUpdateInfo().getHadeeth());
        Hadeeth shown = null;
        // The test does not fix which of the fetched items is shown, so the shown title picks it
        // out.
        for (Hadeeth hadeeth : AppConstants.INSTANCE.getHADEETH_LIST()) {
            if (hadeeth.getTitle().equals(text(R.id.txtTitle))) shown = hadeeth;
        }
        assertEquals(2, AppConstants.INSTANCE.getHADEETH_LIST().size());
        assertEquals("HADEETH", shown.getType());
        assertEquals(shown.getFullText(), text(R.id.txtFullText));
        assertEquals(shown.getSource(), text(R.id.txtSource));

        View bookmark = today.findViewById(R.id.btnBookmark);
        HadeethRepo hadeethRepo = new HadeethRepo(app);
        // Each click toggles the bookmark. The first stores the hadeeth as the only bookmark and
        // switches to the bookmarked background. The second removes it and restores the border
        // background.
        bookmark.performClick();
        assertEquals(shown.getId(), observed(hadeethRepo.getAllBookmarkedHadeethItems(), l -> l.size() == 1).get(0).getId());
        waitUntil(() -> shadowOf(bookmark.getBackground()).getCreatedFromResId() == R.drawable.ic_baseline_bookmarked_24);
        bookmark.performClick();
        assertTrue(observed(hadeethRepo.getAllBookmarkedHadeethItems(), List::isEmpty).isEmpty());
        waitUntil(() -> shadowOf(bookmark.getBackground()).getCreatedFromResId() == R.drawable.ic_baseline_bookmark_border_accent_24);

        // Sharing starts SideFragsActivity; the destination travels through AppConstants'
        // FRAG_ACTION_ID, not the intent.
        Intent share = click(R.id.btnShareHadeeth);
        assertEquals(R.id.action_global_to_shareTextFragment, AppConstants.INSTANCE.getFRAG_ACTION_ID());
        TextToShare toShare = share.getParcelableExtra("TextToShareObject");
        assertEquals(shown.getTitle(), toShare.getTitle());
        assertEquals(shown.getFullText(), toShare.getBody());
        assertEquals(SideFragsActivity.class.getName(), share.getComponent().getClassName());

        // The more-hadeeth link only needs to start an activity and set the hadeeth action.
        assertNotNull(click(R.id.txtMoreHadeeth));
        assertEquals(R.id.action_global_to_HadeethFrag, AppConstants.INSTANCE.getFRAG_ACTION_ID());
    }

    /**
     * Shared start for the image tests: waits until the image view holds a downloaded bitmap, then
     * checks that both images were listed and that version 1 was stored.
     */
    private void imageOfTheDayLoaded() {
        storeDays(0);
        start(ONLINE);
        ImageView image = today.findViewById(R.id.generalImageView);
        waitUntil(() -> loaded(image));
        assertEquals(2, AppConstants.INSTANCE.getGENERAL_IMAGES().size());
        assertEquals(1, storedUpdateInfo().getGeneral_images());
    }

    @Test
    public void imageOfTheDayIsSharedAsPngThroughTheFileProvider() {
        imageOfTheDayLoaded();
        // The share wraps an ACTION_SEND in a chooser. Its stream Uri uses the app's FileProvider
        // authority and points at a PNG also written under RCSavedImages in external storage.
        Intent chooser = click(R.id.btnShareGeneralImage);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evlara.islamiccalendar.provider", png.getAuthority());
        assertTrue(png.getPath().endsWith(".png"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "RCSavedImages/SavedImage.png").length() > 0);
    }

    @Test
    public void missingImagesCollectionShowsTheErrorDialogWhoseOkFetchesAgain() throws Exception {
        // Renaming the images collection in the data makes the image fetch fail.
        useData("IslamicImages", "Missing");
        storeDays(0);
        // Only the general images are newer, so no other fetch's progress hide closes the shared error dialog.
        start(new UpdateInfo(1, 0, 1, 0, 14, 0, 0, 0, 0));
        waitUntil(() -> shownDialogWith(R.id.btnOk) != null);
        Dialog error = shownDialogWith(R.id.btnOk);
        // While the fetch has failed, the stored general_images version stays 0.
        assertEquals(0, storedUpdateInfo().getGeneral_images());

        // Pointing back at the unchanged sample data lets OK's retry succeed, load the image and
        // store version 1.
        FirebaseFirestore.dataFile = "stubs/data/firestore.json";
        error.findViewById(R.id.btnOk).performClick();
        ImageView image = today.findViewById(R.id.generalImageView);
        waitUntil(() -> loaded(image));
        assertEquals(1, storedUpdateInfo().getGeneral_images());
    }

    @Test
    public void imageShareWithoutStoragePermissionAsksForIt() {
        imageOfTheDayLoaded();
        // With storage writing denied, the share click starts only the permission request for
        // WRITE_EXTERNAL_STORAGE and no chooser.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent request = click(R.id.btnShareGeneralImage);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerUserMessageShowsItsDialogAndUrlActionOpensTheLink() throws Exception {
        // Turns the message's action into a URL action with a link, so the take-action button
        // opens it.
        useData("\"action_type\": \"INFO\"", "\"action_type\": \"URL\"",
                "\"action_content\": \"\"", "\"action_content\": \"https://example.com/news\"");
        storeDays(0);
        start(ONLINE);
        waitUntil(() -> shownDialogWith(R.id.btnTakeAction) != null);
        Dialog message = shownDialogWith(R.id.btnTakeAction);
        // The newer message's version 1 is stored once the message is shown.
        assertEquals(1, storedUpdateInfo().getUser_message());
        assertEquals("رسالة إلى المستخدمين", ((TextView) message.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("تقبل الله منا ومنكم صالح الأعمال\nشكرا لاستخدامكم التطبيق",
                ((TextView) message.findViewById(R.id.txtBody)).getText().toString());
        assertEquals("حسنا", ((TextView) message.findViewById(R.id.btnTakeAction)).getText().toString());
        ImageView image = message.findViewById(R.id.imageView);
        // The message's image also loads into the dialog.
        waitUntil(() -> loaded(image));

        shadowOf(app).clearNextStartedActivities();
        // Take-action starts ACTION_VIEW on the link and closes the dialog.
        message.findViewById(R.id.btnTakeAction).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/news"), link.getData());
        assertFalse(message.isShowing());
    }

    @Test
    public void userMessageWithShowFalseShowsNothing() throws Exception {
        // With show false, the message is neither shown nor has its version stored.
        useData("\"show\": true", "\"show\": false");
        storeDays(0);
        start(ONLINE);
        waitUntil(() -> !text(R.id.txtTitle).isEmpty());
        // The hadeeth title appearing means the fetches have run; 500 ms more gives a late dialog
        // time to show.
        runFor(500);
        assertNull(shownDialogWith(R.id.btnTakeAction));
        assertEquals(0, storedUpdateInfo().getUser_message());
    }

    /**
     * Checks a button's full route. SideFragsActivity starts with the UpdateInfo (hadeeth 1 from
     * ONLINE), and FRAG_ACTION_ID names the action. Building that activity lands its nav host on
     * the expected destination.
     */
    private void assertOpens(int button, int action, int destination) {
        Intent intent = click(button);
        assertEquals(SideFragsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((UpdateInfo) intent.getParcelableExtra("UpdateInfo")).getHadeeth());
        assertEquals(action, AppConstants.INSTANCE.getFRAG_ACTION_ID());
        SideFragsActivity side = Robolectric.buildActivity(SideFragsActivity.class, intent).setup().get();
        assertEquals(destination, Navigation.findNavController(side, R.id.side_nav_host).getCurrentDestination().getId());
    }

    @Test
    public void navigationButtonsOpenTheirScreensWithTheUpdateInfo() {
        storeDays(0);
        start(ONLINE);
        waitUntil(() -> !text(R.id.txtHijriDate).isEmpty());
        assertOpens(R.id.txtViewMoreImages, R.id.action_global_to_imagesViewerFrag, R.id.imagesViewerFrag);
        assertOpens(R.id.btnGeneralImages, R.id.action_global_to_imagesViewerFrag, R.id.imagesViewerFrag);
        assertOpens(R.id.btnRamadanImages, R.id.action_global_to_ramadanAndEidImageFrag, R.id.ramadanAndEidImageFrag);
        assertOpens(R.id.btnGoToHadeethFrag, R.id.action_global_to_HadeethFrag, R.id.hadeethFrag);

        // The duaa share takes the day's Hijri date as title and the default duaa text as body,
        // and it also carries the UpdateInfo.
        assertTrue(today.findViewById(R.id.btnShareDuaa).isEnabled());
        Intent duaa = click(R.id.btnShareDuaa);
        TextToShare toShare = duaa.getParcelableExtra("TextToShareObject");
        assertEquals("15 رمضان", toShare.getTitle());
        assertEquals(app.getString(R.string.default_duaa), toShare.getBody());
        assertEquals(R.id.action_global_to_shareTextFragment, AppConstants.INSTANCE.getFRAG_ACTION_ID());
        assertEquals(1, ((UpdateInfo) duaa.getParcelableExtra("UpdateInfo")).getHadeeth());
    }

    @Test
    public void withoutUpdateInfoOnlyLocalDataShowsAndNothingIsFetched() {
        storeDays(0);
        // Without an UpdateInfo extra, only the stored days show. No hadeeth, image or message is
        // fetched, all three stored versions stay 0, and no dialog appears.
        start(null);
        waitUntil(() -> !text(R.id.txtFajer).isEmpty());
        runFor(500);
        assertEquals("15 رمضان", text(R.id.txtHijriDate));
        assertTrue(text(R.id.txtTitle).isEmpty());
        UpdateInfo stored = storedUpdateInfo();
        assertEquals(0, stored.getHadeeth() + stored.getGeneral_images() + stored.getUser_message());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
