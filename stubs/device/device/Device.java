/*
 * Device stand-in: what a phone and the outside world give the app, set up for one run under
 * Robolectric (used by DeviceStart, and by tests that need the same world): the app's permissions,
 * one external storage folder kept for the whole run, GPS on with a fix, a geocoder address for it,
 * the calendar API stand-in on loopback with the app pointed at it, and the Firestore stand-in's
 * sample data.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.evlara.islamiccalendar.utils.AppConstants;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.shadows.ShadowEnvironment;

import stubs.calendar.CalendarServer;

public final class Device {
  private static CalendarServer server;
  private static Path storage;

  private Device() {
  }

  public static void setUp(Application app, double latitude, double longitude) throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (storage == null) {
      storage = Files.createTempDirectory("device-storage");
    }
    ShadowEnvironment.setExternalStorageDirectory(storage);
    LocationManager locationManager = app.getSystemService(LocationManager.class);
    shadowOf(locationManager).setLocationEnabled(true);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setAccuracy(10);
    fix.setTime(System.currentTimeMillis());
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    DeviceGeocoder.addPlace(latitude, longitude, "وسط البلد، القاهرة، مصر");
    server = CalendarServer.start(0);
    AppConstants.INSTANCE.setCALENDAR_API_BASE_URL(server.baseUrl());
    FirebaseFirestore.dataFile = "stubs/data/firestore.json";
    FirebaseFirestore.stubBaseUrl = server.baseUrl();
  }

  public static void tearDown() {
    if (server != null) {
      server.stop();
      server = null;
    }
    DeviceGeocoder.clearPlaces();
  }
}
