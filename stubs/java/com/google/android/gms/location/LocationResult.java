/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location), which
 * needs Google Play services on the device, which the host lacks. Backed by the device's
 * android.location.LocationManager instead. Only what the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** The fixes of one location update, oldest first. */
public final class LocationResult {
  private final List<Location> locations;

  private LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  public static LocationResult create(List<Location> locations) {
    return new LocationResult(new ArrayList<>(locations));
  }

  /** The newest fix, or null when there is none. */
  public Location getLastLocation() {
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }
}
