/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location), which
 * needs Google Play services on the device, which the host lacks. Backed by the device's
 * android.location.LocationManager instead. Only what the app calls.
 */
package com.google.android.gms.location;

/** Hears location updates. */
public abstract class LocationCallback {
  public void onLocationResult(LocationResult result) {
  }
}
