/*
 * Opens the hadeeth list, bookmarked hadeeth, general images and Ramadan/Eid images from the
 * buttons on MainActivity's Today page, under Robolectric. openFromToday starts MainActivity and
 * waits until Today has filled the global HADEETH_LIST and GENERAL_IMAGES. It then clicks a
 * button, captures the SideFragsActivity intent it starts, optionally switches the Firestore data
 * file, stops Main and starts the side activity from that intent. setUp empties both global lists
 * so that this wait only passes once Today has loaded them in the current test. Page lookup,
 * idling, error-dialog checks and activity starting are shared with AthkarAndShareTextTest.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.ids;
import static com.evlara.islamiccalendar.AppTestSupport.text;
import static com.evlara.islamiccalendar.AppTestSupport.waitUntil;
import static com.evlara.islamiccalendar.AthkarAndShareTextTest.current;
import static com.evlara.islamiccalendar.AthkarAndShareTextTest.errorDialog;
import static com.evlara.islamiccalendar.AthkarAndShareTextTest.dataFileWithout;
import static com.evlara.islamiccalendar.AthkarAndShareTextTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evlara.islamiccalendar.data.models.Hadeeth;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.views.activities.MainActivity;
import com.evlara.islamiccalendar.views.activities.SideFragsActivity;
import com.evlara.islamiccalendar.views.adapters.ImagesAdapter;
import com.evlara.islamiccalendar.views.fragments.BookmarkedHadeethFrag;
import com.evlara.islamiccalendar.views.fragments.ShareTextFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import device.Device;
import device.DeviceGeocoder;

/** Issue 10: the hadeeth list and the image screens, opened from Today's buttons as the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class HadeethAndImagesTest {
    /**
     * The Robolectric application, fetched again before each test.
     */
    private Application app;
    /**
     * The SideFragsActivity under test; screen() and the permission checks read it.
     */
    private Activity activity;
    /**
     * Controllers of both MainActivity and the side activity, all closed in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.setUp(app, 30.0444, 31.2357);
        AppTestSupport.seeded();
        // Both global lists are emptied so the wait in openFromToday only passes after this test's
        // Today page has filled them.
        AppConstants.INSTANCE.setHADEETH_LIST(new ArrayList<>());
        AppConstants.INSTANCE.setGENERAL_IMAGES(new ArrayList<>());
    }

    @After
    public void tearDown() throws Exception {
        controllers.forEach(ActivityController::close);
        Device.tearDown();
        AppTestSupport.reset();
    }

    @Test
    public void hadeethListShowsTodaysHadeethToBookmarkAndShare() {
        openFromToday(R.id.btnGoToHadeethFrag);
        RecyclerView list = screen().findViewById(R.id.rvHadeeth);
        // The sample data gives two hadeeth rows.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(app.getString(R.string.hadeeth), text(screen(), R.id.txtToolbarTitle));
        // Rows are found by title, so the test does not depend on their order.
        View item = hadeeth(list, "الرحمة");
        item.findViewById(R.id.btnCollapse).performClick();
        item.findViewById(R.id.btnBookmark).performClick();
        // The hadeeth titled الرحمة is stored with id 2 in hadeeth_and_athkar.
        waitUntil(() -> ids("SELECT id FROM hadeeth_and_athkar WHERE bookmarked = 1").equals("2"));

        item.findViewById(R.id.btnShareHadeeth).performClick();
        idle();
        assertTrue(current(activity) instanceof ShareTextFragment);
        // The share page gets the hadeeth title as its title and the hadeeth text as its body.
        assertEquals("الرحمة", text(screen(), R.id.txtShareTextTitle));
        assertEquals("قال رسول الله صلى الله عليه وسلم: من لا يَرحم لا يُرحم", text(screen(), R.id.txtShareTextBody));
        // Back from share returns to the list, and back from the list finishes the activity.
        back();
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookmarkedHadeethShowTheEmptyViewThenTheBookmarkedOnes() {
        openFromToday(R.id.btnGoToHadeethFrag);
        screen().findViewById(R.id.btnBookmarked).performClick();
        idle();
        assertTrue(current(activity) instanceof BookmarkedHadeethFrag);
        // No hadeeth is bookmarked yet, so the bookmarked page shows its empty state.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.noBookmarkedHadeeth).getVisibility());
        assertEquals(app.getString(R.string.no_bookmarked_hadeeth_found), text(screen(), R.id.txtNoBookmarks));
        back();

        // The list is looked up again after coming back, because the page's view may have been
        // replaced.
        RecyclerView list = screen().findViewById(R.id.rvHadeeth);
        waitUntil(() -> list.getChildCount() == 2);
        for (String title : new String[]{"النية", "الرحمة"}) {
            View item = hadeeth(list, title);
            item.findViewById(R.id.btnCollapse).performClick();
            item.findViewById(R.id.btnBookmark).performClick();
        }
        // Both hadeeth become bookmarked, stored as ids 1 and 2.
        waitUntil(() -> ids("SELECT id FROM hadeeth_and_athkar WHERE bookmarked = 1 ORDER BY id").equals("1,2"));
        screen().findViewById(R.id.btnBookmarked).performClick();
        idle();
        RecyclerView bookmarked = screen().findViewById(R.id.rvBookmarkedHadeeth);
        waitUntil(() -> bookmarked.getChildCount() == 2);
        assertEquals(View.GONE, screen().findViewById(R.id.noBookmarkedHadeeth).getVisibility());
        bookmarked.getChildAt(0).findViewById(R.id.btnCollapse).performClick();
        bookmarked.getChildAt(0).findViewById(R.id.btnShareHadeeth).performClick();
        idle();
        // The first bookmarked row is the hadeeth titled النية, id 1.
        assertEquals("النية", text(screen(), R.id.txtShareTextTitle));
        back();

        // The bookmarked list is looked up again after returning from the share page.
        RecyclerView again = screen().findViewById(R.id.rvBookmarkedHadeeth);
        waitUntil(() -> again.getChildCount() == 2);
        // Both removed before the list is redrawn.
        again.getChildAt(0).findViewById(R.id.btnBookmark).performClick();
        again.getChildAt(1).findViewById(R.id.btnBookmark).performClick();
        waitUntil(() -> again.getChildCount() == 0 && ids("SELECT id FROM hadeeth_and_athkar WHERE bookmarked = 1").isEmpty());
        // Removing the bookmarks also clears the bookmarked flag in the in-memory HADEETH_LIST,
        // not only in the database.
        assertFalse(AppConstants.INSTANCE.getHADEETH_LIST().stream().anyMatch(Hadeeth::getBookmarked));
    }

    @Test
    public void imagesViewerShowsTodaysImagesAndSharesTheFullImage() {
        openFromToday(R.id.btnGeneralImages);
        RecyclerView grid = screen().findViewById(R.id.rvImages);
        waitUntil(() -> grid.getChildCount() == 2);
        // The grid's column count comes from the images_columns_number integer resource.
        assertEquals(app.getResources().getInteger(R.integer.images_columns_number),
                ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        shareFirstImage(grid);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri png = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(png.toString().endsWith("SavedImage.png"));
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void imageShareAsksForStorageWhenMissingAndSharesOnceAllowed() {
        openFromToday(R.id.btnGeneralImages);
        // Permission is denied only after Today has loaded, so only the share tap is affected.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = screen().findViewById(R.id.rvImages);
        waitUntil(() -> grid.getChildCount() == 2);
        shareFirstImage(grid);
        // Every recorded activity start is drained, and none of them may be a chooser.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Permission is granted and the result is delivered with request code 2, the code the
        // share asked with. The share that was waiting then goes on to the chooser.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void ramadanImagesAreFetchedAndTheEidButtonSwitchesToEidImages() {
        openFromToday(R.id.btnRamadanImages);
        RecyclerView grid = screen().findViewById(R.id.rvImages);
        waitUntil(() -> grid.getChildCount() == 2);
        // The Ramadan images are fetched from the stub and stored: two rows in ramadan_images.
        assertTrue(firstImage(grid).endsWith("ramadan_1.png"));
        assertEquals("2", ids("SELECT count(*) FROM ramadan_images"));

        Button eid = screen().findViewById(R.id.btnEid);
        // Eid loads its own two images. The selected button turns bold and larger than the Ramadan
        // button.
        eid.performClick();
        waitUntil(() -> firstImage(grid).endsWith("eid_1.png"));
        assertEquals("2", ids("SELECT count(*) FROM eid_images"));
        assertEquals(Typeface.BOLD, eid.getTypeface().getStyle());
        assertTrue(eid.getTextSize() > ((Button) screen().findViewById(R.id.btnRamadan)).getTextSize());
        // A tap between a list refresh and the next layout is let go.
        ImagesAdapter adapter = (ImagesAdapter) grid.getAdapter();
        // Setting the same list again refreshes the adapter, and the tap that follows lands before
        // the next layout. The test then only expects that a normal share afterwards still reaches
        // the chooser.
        adapter.setList(adapter.getImages());
        grid.getChildAt(0).performClick();
        AppTestSupport.runFor(100);
        shareFirstImage(grid);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void failedRamadanFetchShowsTheErrorDialogWhoseOkTriesAgain() throws Exception {
        // Only the side screen uses the data file without the Ramadan collection; Today has
        // already loaded from the full file.
        openFromToday(R.id.btnRamadanImages, dataFileWithout("images/yR0ehp9TSIBpsWQhHIoG/Ramadan"));
        Dialog dialog = errorDialog();
        RecyclerView grid = screen().findViewById(R.id.rvImages);
        assertEquals(0, grid.getChildCount());

        // The full file is restored before OK, so the retry fetches the two images.
        FirebaseFirestore.dataFile = "stubs/data/firestore.json";
        dialog.findViewById(R.id.btnOk).performClick();
        waitUntil(() -> grid.getChildCount() == 2);
    }

    private void openFromToday(int button) {
        // Keeps the current data file, so switching files in openFromToday changes nothing.
        openFromToday(button, FirebaseFirestore.dataFile);
    }

    /** Starts MainActivity as SplashActivity does, lets Today load, and opens what its button starts. */
    private void openFromToday(int button, String sideDataFile) {
        Activity main = start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("UpdateInfo", new UpdateInfo(1, 1, 1, 1, 14, 1, 1, 1, 1)));
        waitUntil(() -> !AppConstants.INSTANCE.getHADEETH_LIST().isEmpty()
                && !AppConstants.INSTANCE.getGENERAL_IMAGES().isEmpty());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        main.findViewById(button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SideFragsActivity.class.getName(), next.getComponent().getClassName());
        // The file is switched only after Main has loaded, so the new data reaches the side screen
        // alone.
        FirebaseFirestore.dataFile = sideDataFile;
        // Covered by the side screen, Main stops as it does on a phone, and with it Today's observers.
        controllers.get(controllers.size() - 1).pause().stop();
        // The side activity is built from the captured intent, so it receives whatever extras Main
        // put on it.
        activity = start(SideFragsActivity.class, next);
        idle();
    }

    private void shareFirstImage(RecyclerView grid) {
        // A tap on an image opens a viewer dialog, which must be showing before its share button
        // is tapped.
        grid.getChildAt(0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnShareImage).performClick();
        idle();
    }

    private static String firstImage(RecyclerView grid) {
        // The first image's full-size URL; the tests check only how it ends.
        return ((ImagesAdapter) grid.getAdapter()).getImages().get(0).getFull_image_url();
    }

    private View hadeeth(RecyclerView list, String title) {
        // Searches only the rows currently laid out, and fails with an AssertionError if no row
        // has the given title.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.txtTitle).equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no hadeeth " + title);
    }

    private void back() {
        screen().findViewById(R.id.ivBack).performClick();
        idle();
    }

    private View screen() {
        return current(activity).requireView();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Records the controller in this test's list so that tearDown closes it.
        return AthkarAndShareTextTest.start(controllers, type, intent);
    }
}
