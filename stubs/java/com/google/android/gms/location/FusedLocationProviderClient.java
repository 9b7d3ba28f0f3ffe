/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location), which
 * needs Google Play services on the device, which the host lacks. Backed by the device's
 * android.location.LocationManager instead. Only what the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Location from the device's LocationManager: the last known fix and GPS updates. */
public class FusedLocationProviderClient {
  private final LocationManager locationManager;
  // One fused service serves the whole app, so a callback can be removed through any client.
  private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    locationManager =
        (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
  }

  /** The last known fix of the GPS provider, else of the network provider; null when neither has one. */
  public Task<Location> getLastLocation() {
    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (location == null) {
      location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    return Tasks.forResult(location);
  }

  /**
   * Passes each GPS fix, at most once per request interval, to the callback on the looper (the
   * calling thread's when null). A callback already registered is replaced.
   */
  public void requestLocationUpdates(LocationRequest request, LocationCallback callback,
      Looper looper) {
    removeLocationUpdates(callback);
    LocationListener listener =
        location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    listeners.put(callback, listener);
    // Priority and fastest interval are ignored and only GPS is asked, unlike the fused provider,
    // which mixes sources.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f,
        listener, looper);
  }

  public void removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
  }
}
