/*
 * Runs the Settings page of MainActivity under Robolectric, on a fixed screen size, with
 * DeviceGeocoder turning coordinates into address strings. setUp places the device at the first
 * address, seeds a user and month, and stores school 1 and method 7. It then builds the activity,
 * switches the bottom navigation to settings, and waits until the status text shows CAIRO, so
 * every test starts from a resolved location. Helpers read that status, capture the next toast,
 * feed GPS fixes to the shadow LocationManager, return the showing dialog and unwrap chooser
 * intents. Tests cover location lookups, submits that succeed, skip a fetch or fail, and the rate,
 * feedback, share and social buttons.
 */
package com.evlara.islamiccalendar;

import static com.evlara.islamiccalendar.AppTestSupport.observed;
import static com.evlara.islamiccalendar.AppTestSupport.runFor;
import static com.evlara.islamiccalendar.AppTestSupport.storedUser;
import static com.evlara.islamiccalendar.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.AppConstants;
import com.evlara.islamiccalendar.views.activities.MainActivity;
import com.evlara.islamiccalendar.views.fragments.SettingsFrag;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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

import java.util.List;

import device.Device;
import device.DeviceGeocoder;

/** Issue 8: the Settings tab, MainActivity's last page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class, qualifiers = "w400dp-h760dp-xhdpi")
public class SettingsTabTest {
    /**
     * Address expected for the starting position given to Device.setUp; the other two are
     * registered with DeviceGeocoder in setUp.
     */
    private static final String CAIRO = "وسط البلد، القاهرة، مصر";
    private static final String ALEXANDRIA = "محطة الرمل، الإسكندرية، مصر";
    private static final String BUENOS_AIRES = "مونسيرات، بوينس آيرس، الأرجنتين";
    private Application app;
    private UserRepo userRepo;
    private MainActivity activity;
    private SettingsFrag settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.setUp(app, 30.0444, 31.2357);
        DeviceGeocoder.addPlace(31.2001, 29.9187, ALEXANDRIA);
        DeviceGeocoder.addPlace(-34.6118, -58.3816, BUENOS_AIRES);
        userRepo = new UserRepo(app);
        // Seeds the user and the current month. School 1 and method 7 are then stored so the
        // spinners open at known positions, 1 and 6.
        UserInfo user = MonthAndQuranTabTest.seedUserAndMonth(app);
        user.setSchoolId(1);
        user.setMethodOfCalculation(7);
        userRepo.update(user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the settings item shows SettingsFrag, which is then found by type among the
        // manager's fragments.
        activity.<BottomNavigationView>findViewById(R.id.bottomNavView).setSelectedItemId(R.id.settings_nav);
        settings = (SettingsFrag) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingsFrag).findFirst().get();
        // Test bodies assume the first lookup has finished and the status shows CAIRO.
        waitUntil(() -> status().equals(app.getString(R.string.current_location, CAIRO)));
    }

    @After
    public void tearDown() throws Exception {
        Device.tearDown();
        AppTestSupport.reset();
    }

    private String status() {
        return settings.getBinding().txtUpdateLocationStatus.getText().toString();
    }

    private String toastAfter(Runnable action) {
        // Clears earlier toasts first so an old one cannot end the wait before the action's own
        // toast appears.
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private void moveDeviceTo(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps the fix with the current time and hands it to the shadow LocationManager, which
        // passes it to the registered GPS listeners.
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once if the latest dialog was already dismissed.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Intent started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Share intents come wrapped in ACTION_CHOOSER, so the inner EXTRA_INTENT is returned to
        // let asserts check the real target; null means no activity was started.
        return intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void storedChoicesAndAddressShow() {
        Spinner school = settings.getBinding().spnSchool;
        Spinner method = settings.getBinding().spnMethod;
        waitUntil(() -> method.getAdapter() != null && school.getAdapter() != null);
        // Two schools and fourteen methods. Stored school 1 sits at position 1 and method 7 at
        // position 6.
        assertEquals(2, school.getAdapter().getCount());
        assertEquals(14, method.getAdapter().getCount());
        assertEquals(1, school.getSelectedItemPosition());
        assertEquals(6, method.getSelectedItemPosition());
        // After the first lookup the shared current address holds CAIRO in the shared-month
        // wording.
        assertEquals(app.getString(R.string.current_location_for_shared_month, CAIRO), AppConstants.INSTANCE.getCURRENT_ADDRESS());
    }

    @Test
    public void updatedLocationAndSchoolAreFetchedStoredAndSaved() {
        // A predicate that is always true takes the first month list, the one fetched for Cairo,
        // to compare against later.
        List<Day> cairo = observed(new DayRepo(app).getDaysList(), days -> true);
        settings.getBinding().btnUpdateLocation.performClick();
        settings.getBinding().btnUpdateLocation.performClick();
        moveDeviceTo(-34.6118, -58.3816);
        waitUntil(() -> status().equals(app.getString(R.string.current_location, BUENOS_AIRES)));
        // Tapped twice before the fix: no location updates are left running.
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(app.getString(R.string.location_updated), settings.getBinding().btnUpdateLocation.getText().toString());

        // Position 0 changes the school as well as the location, and both are stored on submit.
        settings.getBinding().spnSchool.setSelection(0);
        assertEquals(app.getString(R.string.updated_successfully),
                toastAfter(() -> settings.getBinding().btnSubmit.performClick()));
        // Waits until the first day's Aser time differs from Cairo's, which shows the month was
        // fetched again for the new place and school.
        observed(new DayRepo(app).getDaysList(), days -> !days.isEmpty() && !days.get(0).getAser().equals(cairo.get(0).getAser()));
        waitUntil(() -> storedUser().getSchoolId() == 0);
        UserInfo user = storedUser();
        assertEquals(-34.6118, user.getLatitude(), 1e-6);
        assertEquals(-58.3816, user.getLongitude(), 1e-6);
        // The method was not touched, so it stays 7.
        assertEquals(7, user.getMethodOfCalculation());
    }

    @Test
    public void locationPermissionIsAskedThenRefusedOrGranted() {
        // With both location permissions denied, the button has to ask for them instead of
        // starting a lookup.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        settings.getBinding().btnUpdateLocation.performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        assertEquals(app.getString(R.string.update_failed), toastAfter(() ->
                activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED})));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granted this time, so the lookup starts and the fix below sets the status to ALEXANDRIA.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        moveDeviceTo(31.2001, 29.9187);
        waitUntil(() -> status().equals(app.getString(R.string.current_location, ALEXANDRIA)));
    }

    @Test
    public void lookupNeedsGps() {
        // GPS is switched off, so the button shows the enable_location dialog instead of asking
        // for a fix.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        settings.getBinding().btnUpdateLocation.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.enable_location),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the positive button's action time to start the location settings screen.
        runFor(100);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().getAction());
    }

    @Test
    public void submitWithNothingChangedSucceedsWithoutAFetch() {
        // Port 1 on loopback refuses connections, so any fetch would fail; the success toast
        // proves that no fetch was made.
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL("http://127.0.0.1:1");
        // Waits until the spinners are filled before submitting.
        waitUntil(() -> settings.getBinding().spnMethod.getAdapter() != null);
        assertEquals(app.getString(R.string.updated_successfully),
                toastAfter(() -> settings.getBinding().btnSubmit.performClick()));
    }

    @Test
    public void failedSubmitShowsTheErrorDialogWhoseOkSubmitsAgain() {
        String server = AppConstants.INSTANCE.getCALENDAR_API_BASE_URL();
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL("http://127.0.0.1:1");
        waitUntil(() -> settings.getBinding().spnMethod.getAdapter() != null);
        // Position 2 changes the method, so the submit must fetch, and the unreachable server
        // makes it fail.
        settings.getBinding().spnMethod.setSelection(2);
        assertEquals(app.getString(R.string.update_failed),
                toastAfter(() -> settings.getBinding().btnSubmit.performClick()));
        Dialog error = shownDialog();
        assertEquals(app.getString(R.string.internet_error_message),
                ((TextView) error.findViewById(R.id.txtInfoText)).getText().toString());
        // The failed submit left the stored user unchanged.
        assertEquals(7, storedUser().getMethodOfCalculation());

        // Points back at the working server so the OK button's second submit can succeed and store
        // method 2.
        AppConstants.INSTANCE.setCALENDAR_API_BASE_URL(server);
        assertEquals(app.getString(R.string.updated_successfully),
                toastAfter(() -> error.findViewById(R.id.btnOk).performClick()));
        waitUntil(() -> storedUser().getMethodOfCalculation() == 2);
    }

    @Test
    public void rateDialogYesNoAndClose() {
        settings.getBinding().btnRateApp.performClick();
        // Yes opens the app's download page.
        shownDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(app.getString(R.string.ramadan_calendar_download_url), started().getDataString());

        settings.getBinding().btnRateApp.performClick();
        Dialog rate = shownDialog();
        rate.findViewById(R.id.btnCloseDialog).performClick();
        assertTrue(!rate.isShowing());
        // Closing the dialog starts nothing.
        assertNull(started());

        settings.getBinding().btnRateApp.performClick();
        // No leads to a second dialog whose OK starts a feedback email.
        shownDialog().findViewById(R.id.btnNo).performClick();
        shownDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("Ramadan Calendar Feedback", started().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackDialogOkNotNowAndClose() {
        // Not now and close both dismiss the dialog without starting anything.
        for (int button : new int[]{R.id.btnNotNow, R.id.btnCloseDialog}) {
            settings.getBinding().btnSendFeedback.performClick();
            Dialog feedback = shownDialog();
            feedback.findViewById(button).performClick();
            assertTrue(!feedback.isShowing());
            assertNull(started());
        }
        settings.getBinding().btnSendFeedback.performClick();
        shownDialog().findViewById(R.id.btnOk).performClick();
        Intent mail = started();
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Ramadan Calendar Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The email body begins with the device's Android API level.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("OS: " + android.os.Build.VERSION.SDK_INT));
    }

    @Test
    public void shareAppAndSocialButtonsOpenTheirLinks() {
        settings.getBinding().btnShareApp.performClick();
        // Share puts the download page into the shared text; each social button then opens its own
        // page.
        assertEquals(app.getString(R.string.ramadan_calendar_download_url), started().getStringExtra(Intent.EXTRA_TEXT));
        settings.getBinding().btnFacebook.performClick();
        assertEquals(app.getString(R.string.evlara_facebook_url), started().getDataString());
        settings.getBinding().btnInstagram.performClick();
        assertEquals(app.getString(R.string.evlara_insta_url), started().getDataString());
        settings.getBinding().btnTwitter.performClick();
        assertEquals(app.getString(R.string.evlara_twitter_url), started().getDataString());
        settings.getBinding().btnYoutube.performClick();
        assertEquals(app.getString(R.string.evlara_youtube_url), started().getDataString());
    }
}
