/*
 * Runs MainActivity's Month and Quran tabs under Robolectric, with native graphics and fixed
 * screen qualifiers so rendered pictures have real pixel sizes. Before each test, seedUserAndMonth
 * moves the stored user to the same coordinates as the device, fetches the current month through
 * DayRepo and waits until a full month of days is stored. open builds a fresh MainActivity,
 * selects a bottom navigation item and returns the fragment it shows. Month checks compare rows
 * and the day dialog with stored Day values formatted by DateUtils, and share checks decode the
 * PNG saved under RCSavedImages. Quran checks cover the PDF's page count, the options toggle and
 * page bookmarking reached by swipes.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.runFor;
import static com.evlara.islamiccalendar.AppTestSupport.text;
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
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlara.islamiccalendar.AppTestSupport.Recorder;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.evlara.islamiccalendar.utils.ImageSharingUtils;
import com.evlara.islamiccalendar.views.activities.MainActivity;
import com.evlara.islamiccalendar.views.adapters.MonthAdapterFull;
import com.evlara.islamiccalendar.views.fragments.AlQuraanFrag;
import com.evlara.islamiccalendar.views.fragments.BaseFragment;
import com.evlara.islamiccalendar.views.fragments.MonthFrag;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import device.Device;
import device.DeviceGeocoder;

/** Issue 7: the Month tab and the Quran tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class, qualifiers = "w400dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthAndQuranTabTest {
    private Application app;
    /**
     * Replaced by each call to open, so lookups at activity level always use the newest
     * MainActivity.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.setUp(app, 30.0444, 31.2357);
        // The address is emptied so that the share test can wait for the Settings page to fill it
        // in again.
        AppConstants.INSTANCE.setCURRENT_ADDRESS("");
        seedUserAndMonth(app);
    }

    /** The seeded user, moved to Cairo, with the month fetched and stored as the app does. */
    static UserInfo seedUserAndMonth(Application app) {
        AppTestSupport.seeded();
        UserInfo info = AppTestSupport.storedUser();
        info.setLatitude(30.0444);
        info.setLongitude(31.2357);
        // firstRun is cleared before the user is written back, alongside the new coordinates.
        info.setFirstRun(false);
        new UserRepo(app).update(info);
        // The first two '/'-separated parts of the API date are passed on to the month fetch.
        String[] date = DateUtils.getInstance().dateForAPI().split("/");
        Recorder<String> fetched = new Recorder<>();
        new DayRepo(app).onlineUpdate(info, date[0], date[1], fetched);
        // The fetch reports through the Recorder, and the test waits for that report.
        fetched.await();
        // More than 27 stored days means a whole month is present, since every month has at least
        // 28 days.
        AppTestSupport.observed(new DayRepo(app).getDaysList(), days -> days.size() > 27);
        return info;
    }

    @After
    public void tearDown() throws Exception {
        Device.tearDown();
        AppTestSupport.reset();
    }

    private List<Day> storedDays() {
        // Takes the first emitted list of stored days, whatever its size.
        return AppTestSupport.observed(new DayRepo(app).getDaysList(), days -> true);
    }

    private <T extends Fragment> T open(int navItem, Class<T> type) {
        // Each call builds a new activity, then switches the bottom navigation and lets 300 ms run
        // so the fragment is added.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottomNavView)
                .setSelectedItemId(navItem);
        runFor(300);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type + " not shown");
    }

    private Dialog shownDialog() {
        // The latest dialog must exist and be showing; anything else fails the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void monthListsStoredDaysAndATapOpensTheDay() throws Exception {
        View root = open(R.id.month_calender_nav, MonthFrag.class).requireView();
        // The title is the month_title string built from the same API date that was used for the
        // fetch.
        assertEquals(app.getString(R.string.month_title, DateUtils.getInstance().dateForAPI()),
                text(root, R.id.txtMonthTitle));
        RecyclerView list = root.findViewById(R.id.rvDays);
        List<Day> days = storedDays();
        waitUntil(() -> list.getAdapter().getItemCount() == days.size());
        DateUtils dates = DateUtils.getInstance();
        // The view holder at position 1 is used instead of the child at index 1, so the row
        // matches days.get(1) by adapter position.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(dates.dateToStringFormat(days.get(1).getGregorianDate()), text(row, R.id.txtGregorianDate));
        assertEquals(dates.hijriDateWithMonthName(days.get(1)), text(row, R.id.txtHijriDate));
        assertEquals(dates.formatTime(days.get(1).getIsha()), text(row, R.id.txtIsha));

        row.performClick();
        // The root view of the dialog's content, so that every detail field can be read from one
        // view.
        View details = shownDialog().findViewById(R.id.txtHijriDate).getRootView();
        assertEquals(dates.hijriDateWithMonthName(days.get(1)), text(details, R.id.txtHijriDate));
        assertEquals(dates.formatTime(days.get(1).getFajr()), text(details, R.id.txtFajer));
        assertEquals(dates.formatTime(days.get(1).getSunrise()), text(details, R.id.txtSunrise));
        assertEquals(dates.formatTime(days.get(1).getDuhr()), text(details, R.id.txtDuhr));
        assertEquals(dates.formatTime(days.get(1).getAser()), text(details, R.id.txtAsr));
        assertEquals(dates.formatTime(days.get(1).getMaghrib()), text(details, R.id.txtMaghrib));
        assertEquals(dates.formatTime(days.get(1).getIsha()), text(details, R.id.txtIsha));
        assertEquals(dates.formatTime(days.get(1).getImsak()), text(details, R.id.txtImsak));

        // Room rejects queries on the main thread, so the row is deleted on a worker thread that
        // is joined before waiting. The observed list then shrinks by one.
        Thread delete = new Thread(() -> IslamicCalenderDatabase.getInstance(app).dayDao().Delete(days.get(0)));
        delete.start();
        delete.join();
        waitUntil(() -> list.getAdapter().getItemCount() == days.size() - 1);
    }

    /** Shares the month and returns the picture handed to the chooser. */
    private android.graphics.Bitmap shareMonth(MonthFrag month) throws Exception {
        month.requireView().findViewById(R.id.btnShareMonth).performClick();
        // Sharing first shows the time-difference warning, and only its OK button goes on with the
        // share.
        Dialog warning = shownDialog();
        assertEquals(app.getString(R.string.time_difference_warning_message), text(warning.getWindow().getDecorView(), R.id.txtInfoText));
        warning.findViewById(R.id.btnOk).performClick();
        // A one-element array holds the result, because the polling lambda can only capture
        // effectively final variables.
        Intent[] started = new Intent[1];
        // Keeps polling for the chooser, because rendering and saving the picture do not finish
        // within the click.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri comes from the app's provider authority. Its last path segment names the
        // file saved in RCSavedImages, which is read back and decoded.
        assertEquals("com.evlara.islamiccalendar.provider", image.getAuthority());
        byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                "RCSavedImages/" + image.getLastPathSegment()).toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void shareRendersTheWholeMonthWithTheAddressIntoAChooser() throws Exception {
        MonthFrag month = open(R.id.month_calender_nav, MonthFrag.class);
        // The Settings page keeps the stored location's address for the shared month.
        waitUntil(() -> !AppConstants.INSTANCE.getCURRENT_ADDRESS().isEmpty());
        android.graphics.Bitmap picture = shareMonth(month);
        AppConstants.INSTANCE.setCURRENT_ADDRESS("");
        // The same month shared without an address gives a shorter picture.
        assertTrue(picture.getHeight() > shareMonth(month).getHeight());
        float dp = app.getResources().getDisplayMetrics().density;
        // At least 20 dp of height per stored day: for example 30 days at xhdpi density 2.0 need
        // more than 1200 px.
        assertTrue(picture.getHeight() > storedDays().size() * 20 * dp);
    }

    @Test
    public void monthImageAnswersOnTheMainThreadAndAFailedSaveIsShownNotShared() throws Exception {
        MonthFrag month = open(R.id.month_calender_nav, MonthFrag.class);
        // An adapter filled with the stored days is handed straight to the image utility, without
        // going through the page.
        MonthAdapterFull days = new MonthAdapterFull();
        days.setList(storedDays());
        Boolean[] onMain = new Boolean[1];
        ImageSharingUtils.INSTANCE.extractFullMonthAsImage(activity, days, new Recorder<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                // Records whether the success callback ran on the main looper.
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        waitUntil(() -> onMain[0] != null);
        assertTrue(onMain[0]);

        // The folder is replaced by a plain file of the same name, so saving the picture fails.
        File folder = new File(Environment.getExternalStorageDirectory(), "RCSavedImages");
        for (File file : folder.listFiles()) file.delete();
        assertTrue(folder.delete() && folder.createNewFile());
        // Toasts are reset so that the wait below only sees the toast from this share.
        ShadowToast.reset();
        month.requireView().findViewById(R.id.btnShareMonth).performClick();
        shownDialog().findViewById(R.id.btnOk).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.image_not_saved), ShadowToast.getTextOfLatestToast());
        // After the failure the shared progress dialog is hidden and no chooser is started.
        assertFalse(BaseFragment.Companion.getDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The placeholder file is removed again.
        assertTrue(folder.delete());
    }

    @Test
    public void shareWithoutStoragePermissionAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MonthFrag month = open(R.id.month_calender_nav, MonthFrag.class);
        // With permission denied, the share asks for storage and shows no warning dialog.
        month.requireView().findViewById(R.id.btnShareMonth).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void quranOpensThePdfAndOptionsShowAndHide() {
        View root = open(R.id.alquraan_nav, AlQuraanFrag.class).requireView();
        // The bundled PDF has 5 pages.
        assertEquals(5, ((PDFView) root.findViewById(R.id.pdfView)).getPageCount());
        View options = root.findViewById(R.id.fabOptions);
        View rows = root.findViewById(R.id.clOptions);
        // Each tap on options toggles the rows and disables the button until it is enabled again,
        // so taps are only repeated after waiting for that.
        options.performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertFalse(options.isEnabled());
        waitUntil(options::isEnabled);
        options.performClick();
        assertFalse(options.isEnabled());
        waitUntil(options::isEnabled);
        assertEquals(View.GONE, rows.getVisibility());
        options.performClick();
        waitUntil(options::isEnabled);
        assertEquals(View.VISIBLE, rows.getVisibility());

        // A freshly built activity starts with the options hidden, so one tap shows them.
        View rebuilt = open(R.id.alquraan_nav, AlQuraanFrag.class).requireView();
        rebuilt.findViewById(R.id.fabOptions).performClick();
        waitUntil(rebuilt.findViewById(R.id.fabOptions)::isEnabled);
        assertEquals(View.VISIBLE, rebuilt.findViewById(R.id.clOptions).getVisibility());
    }

    private int storedBookmark() {
        // Reads the Quran page bookmark from the stored user.
        return AppTestSupport.storedUser().getBookmarkedQuraanPage();
    }

    /** A finger moved up (next page) or down (previous page) across the page. */
    private static void swipe(View page, boolean up) {
        // An upward swipe goes from 70% to 30% of the page height, and a downward swipe the
        // reverse.
        float from = page.getHeight() * (up ? 0.7f : 0.3f);
        float to = page.getHeight() * (up ? 0.3f : 0.7f);
        long now = android.os.SystemClock.uptimeMillis();
        // Down, move and up events 50 ms apart make one drag at x = 100.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void aSwipedToPageIsBookmarkedLeftWithUpAndFoundAgain() {
        PDFView pdf = open(R.id.alquraan_nav, AlQuraanFrag.class).requireView().findViewById(R.id.pdfView);
        // With nothing bookmarked, going to the bookmark only shows a toast. Bookmarking the first
        // page is refused, and the stored value stays 0.
        activity.findViewById(R.id.fabGoToBookmark).performClick();
        assertEquals(app.getString(R.string.no_bookmarked_page), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.fabBookMark).performClick();
        assertEquals(app.getString(R.string.cant_bookmark_this_page), ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedBookmark());

        // Three swipes up and one down: page 0 to 3, then back to 2, counting pages from 0.
        swipe(pdf, true);
        swipe(pdf, true);
        swipe(pdf, true);
        swipe(pdf, false);
        assertEquals(2, pdf.getCurrentPage());
        activity.findViewById(R.id.fabBookMark).performClick();
        assertEquals(app.getString(R.string.page_bookmarked), ShadowToast.getTextOfLatestToast());
        assertEquals(2, storedBookmark());
        // Up returns to page 0, and going to the bookmark returns to the stored page 2.
        activity.findViewById(R.id.fabUp).performClick();
        assertEquals(0, pdf.getCurrentPage());
        activity.findViewById(R.id.fabGoToBookmark).performClick();
        assertEquals(2, pdf.getCurrentPage());
    }
}
