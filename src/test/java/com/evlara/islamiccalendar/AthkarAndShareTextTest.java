/*
 * Runs the athkar category list inside MainActivity, and the athkar, bookmarked-athkar and
 * share-text pages inside SideFragsActivity, under Robolectric against seeded data and a Firestore
 * stub whose data file some tests swap. A side page is chosen by setting AppConstants'
 * FRAG_ACTION_ID before SideFragsActivity starts, and the page's data arrives as UpdateInfo,
 * Category or TextToShareObject extras. The helpers current and screen read whatever destination
 * the side navigation host shows on top, so assertions after a click and idle() see the new page.
 * The static helpers start, current, idle, errorDialog and dataFileWithout are also used by
 * HadeethAndImagesTest.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.dataFile;
import static com.evlara.islamiccalendar.AppTestSupport.ids;
import static com.evlara.islamiccalendar.AppTestSupport.seeded;
import static com.evlara.islamiccalendar.AppTestSupport.text;
import static com.evlara.islamiccalendar.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlara.islamiccalendar.data.models.Athkar;
import com.evlara.islamiccalendar.data.models.AthkarCategory;
import com.evlara.islamiccalendar.data.repositories.AthkarRepo;
import com.evlara.islamiccalendar.data.models.TextToShare;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.views.activities.MainActivity;
import com.evlara.islamiccalendar.views.activities.SideFragsActivity;
import com.evlara.islamiccalendar.views.fragments.AthkarCategoriesFrag;
import com.evlara.islamiccalendar.views.fragments.BookmarkedAthkarFrag;
import com.evlara.islamiccalendar.views.fragments.ShareTextFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;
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

import java.util.ArrayList;
import java.util.List;

import device.Device;
import device.DeviceGeocoder;

/** Issue 9: the athkar screens and the share-text screen, as MainActivity and SideFragsActivity host them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class AthkarAndShareTextTest {
    /** The sample data's online versions, as SplashActivity passes them on. */
    private final UpdateInfo online = new UpdateInfo(1, 1, 1, 1, 14, 1, 1, 1, 1);
    /**
     * The Robolectric application, fetched again before each test.
     */
    private Application app;
    /**
     * The activity most recently started through start; screen() and the permission assertions
     * read this one.
     */
    private Activity activity;
    /**
     * Every controller built by start, so tearDown can close each activity of a test, including
     * the earlier one when a test starts two.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Device is set up at fixed coordinates and the sample data is seeded before each test, so
        // every test begins from the same stored rows.
        app = RuntimeEnvironment.getApplication();
        Device.setUp(app, 30.0444, 31.2357);
        seeded();
    }

    @After
    public void tearDown() throws Exception {
        // Started activities are closed first; the device and the shared test state are reset
        // after that.
        controllers.forEach(ActivityController::close);
        Device.tearDown();
        AppTestSupport.reset();
    }

    @Test
    public void categoriesAreFetchedListedAndOpenTheirAthkar() {
        // MainActivity gets the UpdateInfo extra as its only input, as it does when launched by
        // the splash screen.
        activity = start(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("UpdateInfo", online));
        RecyclerView list = categoriesList();
        // The seeded categories give three rows, and the first one is expected to be the morning
        // athkar category.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("أذكار الصباح", text(list.getChildAt(0), R.id.txtAthkarCategoryName));

        // Clicking a category starts SideFragsActivity; the page to show is not an extra but the
        // global FRAG_ACTION_ID, which is why that constant is asserted next to the forwarded
        // UpdateInfo and Category.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SideFragsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.id.action_global_to_athkarFrag, AppConstants.INSTANCE.getFRAG_ACTION_ID());
        assertEquals(1, ((UpdateInfo) started.getParcelableExtra("UpdateInfo")).getAthkar_categories());
        assertEquals(1, ((AthkarCategory) started.getParcelableExtra("Category")).getId());
    }

    @Test
    public void failedCategoriesFetchShowsTheErrorDialogWhoseOkTriesAgain() throws Exception {
        // With the athkar_categories collection removed from the stub data, the category fetch
        // fails and the list stays empty.
        FirebaseFirestore.dataFile = dataFileWithout("athkar_categories");
        activity = start(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("UpdateInfo", online));
        Dialog dialog = errorDialog();
        assertEquals(0, categoriesList().getChildCount());

        // The full data file is restored before OK is tapped, so that the retry started by OK
        // reads the complete data; tapping first would retry against the broken file.
        FirebaseFirestore.dataFile = "stubs/data/firestore.json";
        dialog.findViewById(R.id.btnOk).performClick();
        waitUntil(() -> categoriesList().getChildCount() == 3);
    }

    @Test
    public void athkarOfACategoryAreListedBookmarkedSharedAndBackLeaves() {
        // openAthkar opens category 1 and waits for its two athkar rows.
        openAthkar();
        assertEquals("أذكار الصباح", text(screen(), R.id.txtToolbarTitle));
        // Opening the page shows the repetitions hint as a toast.
        assertEquals(app.getString(R.string.athkar_reps_hint), ShadowToast.getTextOfLatestToast());
        RecyclerView list = screen().findViewById(R.id.rvAthkar);
        assertEquals("سبحان الله وبحمده", text(list.getChildAt(1), R.id.txtAthkarBody));

        // The bookmark button toggles: the first tap stores athkar 2 as bookmarked, and the second
        // tap clears it again. Both states are checked in the database rather than on screen.
        list.getChildAt(1).findViewById(R.id.btnBookmarkAthkar).performClick();
        waitUntil(() -> bookmarkedIds().equals("2"));
        list.getChildAt(1).findViewById(R.id.btnBookmarkAthkar).performClick();
        waitUntil(() -> bookmarkedIds().isEmpty());
        // An untitled row shows the title that a later update gives its athkar.
        Athkar second = stored(1).get(1);
        // The title is changed on the stored entity and written back through the repository. The
        // Recorder's result is ignored; the test only waits for the visible row to pick up the new
        // title.
        second.setTitle("التسبيح");
        new AthkarRepo(app).updateAthkar(second, new AppTestSupport.Recorder<>());
        waitUntil(() -> list.getChildAt(1).findViewById(R.id.txtAthkarTitle).getVisibility() == View.VISIBLE
                && text(list.getChildAt(1), R.id.txtAthkarTitle).equals("التسبيح"));

        // Sharing a row opens ShareTextFragment, whose body is the athkar text followed by a tab,
        // a space and the repetitions string for 100.
        list.getChildAt(1).findViewById(R.id.btnshareAthkar).performClick();
        idle();
        assertTrue(current(activity) instanceof ShareTextFragment);
        assertEquals("سبحان الله وبحمده\t " + app.getString(R.string.reps_no, 100),
                text(screen(), R.id.txtShareTextBody));

        // The first back returns from the share page to the athkar page. The second back leaves
        // the athkar page, which was the first page shown, so the activity finishes.
        screen().findViewById(R.id.ivBack).performClick();
        idle();
        screen().findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookmarkedAthkarAreListedSharedAndRemoved() {
        openAthkar();
        RecyclerView athkar = screen().findViewById(R.id.rvAthkar);
        // Bookmarking the first row stores id 1, which is then the only entry on the bookmarked
        // page.
        athkar.getChildAt(0).findViewById(R.id.btnBookmarkAthkar).performClick();
        waitUntil(() -> bookmarkedIds().equals("1"));
        screen().findViewById(R.id.btnBookmarked).performClick();
        idle();
        assertTrue(current(activity) instanceof BookmarkedAthkarFrag);
        RecyclerView list = screen().findViewById(R.id.rvBookmarkedAthkar);
        waitUntil(() -> list.getChildCount() == 1);
        // With one bookmarked row, the empty-state view is hidden.
        assertEquals(View.GONE, screen().findViewById(R.id.noBookmarkedAthkar).getVisibility());

        list.getChildAt(0).findViewById(R.id.btnshareAthkar).performClick();
        idle();
        assertTrue(current(activity) instanceof ShareTextFragment);
        // Only the start of the body is compared, because the shared text also carries the
        // repetitions suffix.
        assertTrue(text(screen(), R.id.txtShareTextBody).startsWith("أصبحنا وأصبح الملك لله"));
        screen().findViewById(R.id.ivBack).performClick();
        idle();

        // The list is looked up again after coming back, because the earlier reference may belong
        // to the view that was replaced while the share page was shown.
        RecyclerView back = screen().findViewById(R.id.rvBookmarkedAthkar);
        waitUntil(() -> back.getChildCount() == 1);
        // Removing the last bookmark empties the list and the database, and the empty-state view
        // then shows its message.
        back.getChildAt(0).findViewById(R.id.btnBookmarkAthkar).performClick();
        waitUntil(() -> back.getChildCount() == 0 && bookmarkedIds().isEmpty());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.noBookmarkedAthkar).getVisibility());
        assertEquals(app.getString(R.string.no_bookmarked_athkar_found), text(screen(), R.id.txtNoBookmarks));

        // Two athkar bookmarked while the list is open each get their own count.
        for (Athkar each : stored(1)) {
            // Each entity is written back on its own, so the open list has to handle two separate
            // updates and still give each row its own count.
            each.setBookmarked(true);
            new AthkarRepo(app).updateAthkar(each, new AppTestSupport.Recorder<>());
        }
        waitUntil(() -> back.getChildCount() == 2);
        // The second row's count text is formatted from 100 repetitions, the same value the athkar
        // page showed.
        assertEquals(app.getString(R.string.reps_no, 100), text(back.getChildAt(1), R.id.txtRepsNo));
    }

    /**
     * Reads the stored athkar of a category through the repository's observable, taking the first
     * non-empty result. It returns the entities that the tests change and write back.
     */
    private List<Athkar> stored(int category) {
        return AppTestSupport.observed(new AthkarRepo(app).getAthkarList(category), athkar -> !athkar.isEmpty());
    }

    @Test
    public void shareTextStylesTheCardAndSharesItsPicture() {
        // The title and body are shown exactly as they are given in the TextToShare.
        openShareText(new TextToShare("١ رمضان ١٤٤٦", "اللهم بلغنا رمضان"));
        assertEquals("١ رمضان ١٤٤٦", text(screen(), R.id.txtShareTextTitle));
        assertEquals("اللهم بلغنا رمضان", text(screen(), R.id.txtShareTextBody));
        View panel = screen().findViewById(R.id.llEditingSub);
        // The panel's first visibility is only recorded, because the test checks that background
        // colour toggles it, not which state it starts in.
        boolean shownAtFirst = panel.getVisibility() == View.VISIBLE;

        click(R.id.llBackgroundColor);
        assertNotEquals(shownAtFirst, panel.getVisibility() == View.VISIBLE);
        // Text size shows the panel with its slider, and a second tap on the same option hides the
        // panel.
        click(R.id.llTextSize);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.sbTextSize).getVisibility());
        click(R.id.llTextSize);
        assertEquals(View.GONE, panel.getVisibility());
        // The background-image option shows its own row of images.
        click(R.id.llbackgroundImage);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.llBackgroundImage).getVisibility());

        ImageView background = screen().findViewById(R.id.imgShareTextBackground);
        // Each choice is checked by the drawable resource the view was created from: the green
        // card sets both the background gradient and the selected-gradient marker.
        click(R.id.cardColorGreen);
        assertEquals(R.drawable.gradient_back_green, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.round_gradient_green, drawableOf(R.id.imgSelectedGradient));
        click(R.id.cardImg2);
        assertEquals(R.drawable.back_image_2, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.back_image_2, drawableOf(R.id.imgSelectedImage));

        SeekBar slider = screen().findViewById(R.id.sbTextSize);
        TextView title = screen().findViewById(R.id.txtShareTextTitle);
        TextView body = screen().findViewById(R.id.txtShareTextBody);
        // The slider's three positions map to small, medium and large dimensions: 0 gives the
        // small title and body, 2 gives the large title, and 1 gives the medium body. The sizes
        // are compared within 0.1 px.
        slider.setProgress(0);
        assertEquals(app.getResources().getDimension(R.dimen.share_text_title_small), title.getTextSize(), 0.1);
        assertEquals(app.getResources().getDimension(R.dimen.share_text_body_small), body.getTextSize(), 0.1);
        slider.setProgress(2);
        assertEquals(app.getResources().getDimension(R.dimen.share_text_title_large), title.getTextSize(), 0.1);
        slider.setProgress(1);
        assertEquals(app.getResources().getDimension(R.dimen.share_text_body_medium), body.getTextSize(), 0.1);

        // Sharing starts a chooser whose wrapped send intent streams a file ending in
        // SavedImage.png.
        click(R.id.btnShareTextLayout);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(png.toString().endsWith("SavedImage.png"));
    }

    @Test
    public void emptyTitleShowsTheSpacerAndShareAsksForStorageWhenMissing() {
        // Storage permission is denied before the page opens, so the share tap has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openShareText(new TextToShare("", "سبحان الله"));
        // An empty title hides the title view and shows the spacer in its place.
        assertEquals(View.GONE, screen().findViewById(R.id.txtShareTextTitle).getVisibility());
        assertEquals(View.VISIBLE, screen().findViewById(R.id.spacer).getVisibility());

        click(R.id.btnShareTextLayout);
        // Every activity start recorded so far is drained, and none of them may be a chooser.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
        // The permission request uses request code 2.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void athkarAndRamadanScreensOpenWithoutTheStartExtras() {
        // Without UpdateInfo or Category extras, the athkar page still opens and lists nothing.
        AppConstants.INSTANCE.setFRAG_ACTION_ID(R.id.action_global_to_athkarFrag);
        activity = start(SideFragsActivity.class, new Intent(app, SideFragsActivity.class));
        idle();
        assertEquals(0, ((RecyclerView) screen().findViewById(R.id.rvAthkar)).getChildCount());

        AppConstants.INSTANCE.setFRAG_ACTION_ID(R.id.action_global_to_ramadanAndEidImageFrag);
        // The images page, started with no extras, keeps an empty adapter after 500 ms of run
        // time.
        activity = start(SideFragsActivity.class, new Intent(app, SideFragsActivity.class));
        RecyclerView images = screen().findViewById(R.id.rvImages);
        AppTestSupport.runFor(500);
        assertEquals(0, images.getAdapter().getItemCount());
    }

    private void openAthkar() {
        // Category 1, whose name is the toolbar title the tests expect; the seeded data holds two
        // athkar for it.
        AthkarCategory category = new AthkarCategory();
        category.setId(1);
        category.setName("أذكار الصباح");
        AppConstants.INSTANCE.setFRAG_ACTION_ID(R.id.action_global_to_athkarFrag);
        activity = start(SideFragsActivity.class, new Intent(app, SideFragsActivity.class)
                .putExtra("UpdateInfo", online).putExtra("Category", category));
        RecyclerView list = screen().findViewById(R.id.rvAthkar);
        waitUntil(() -> list.getChildCount() == 2);
    }

    private void openShareText(TextToShare textToShare) {
        // Opens the share-text page directly with the given text, then runs pending main-looper
        // work so the page is shown.
        AppConstants.INSTANCE.setFRAG_ACTION_ID(R.id.action_global_to_shareTextFragment);
        activity = start(SideFragsActivity.class, new Intent(app, SideFragsActivity.class)
                .putExtra("UpdateInfo", online).putExtra("TextToShareObject", textToShare));
        idle();
    }

    private RecyclerView categoriesList() {
        // Searches MainActivity's fragments for the categories page, whose list has the id rvDuaa.
        // It fails with an AssertionError when that page is not present.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AthkarCategoriesFrag) return fragment.requireView().findViewById(R.id.rvDuaa);
        }
        throw new AssertionError("no athkar categories page");
    }

    /**
     * The one info dialog shown. Whether it is still showing is not asserted: on MainActivity another
     * page's progress hide dismisses the shared dialog reference, whichever dialog it holds.
     */
    static Dialog errorDialog() {
        List<Dialog> shown = new ArrayList<>();
        waitUntil(() -> {
            // The list is refilled on each poll, so dialogs from an earlier poll are not counted
            // twice.
            shown.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only dialogs that have the info text view count, which leaves out other dialogs
                // such as progress dialogs.
                if (d.findViewById(R.id.txtInfoText) != null) shown.add(d);
            }
            return !shown.isEmpty();
        });
        assertEquals(1, shown.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_error_message),
                ((TextView) shown.get(0).findViewById(R.id.txtInfoText)).getText().toString());
        return shown.get(0);
    }

    /** A copy of the sample data file without the given collection. */
    static String dataFileWithout(String collection) throws Exception {
        // Removes the top-level key with exactly this name from the sample JSON, then writes the
        // rest out as a new data file whose path is returned.
        JSONObject data = AppTestSupport.onlineData();
        data.remove(collection);
        return dataFile(data.toString());
    }

    static Fragment current(Activity activity) {
        // Finds the side navigation host and returns its primary navigation fragment, which is the
        // page on top. In an activity without side_nav_host, host is null and the next call throws
        // a NullPointerException.
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.side_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View screen() {
        return current(activity).requireView();
    }

    private void click(int id) {
        // Every click is followed by idle(), so that work posted by the click runs before the test
        // asserts anything.
        screen().findViewById(id).performClick();
        idle();
    }

    private int drawableOf(int id) {
        // Returns the resource id the image view's drawable was created from, as recorded by the
        // shadow.
        return shadowOf(((ImageView) screen().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void idle() {
        // Runs every task that is currently due on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String bookmarkedIds() {
        // Ids of bookmarked athkar in ascending order; the tests compare the result as text such
        // as "2".
        return ids("SELECT id FROM athkar WHERE bookmarked = 1 ORDER BY id");
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return start(controllers, type, intent);
    }

    static <T extends Activity> T start(List<ActivityController<?>> controllers, Class<T> type, Intent intent) {
        // Each controller is recorded before setup, so tearDown closes it even if setup throws.
        // setup then takes the activity through to resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }
}
