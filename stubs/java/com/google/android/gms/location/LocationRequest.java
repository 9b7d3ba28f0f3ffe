/*
 * Stand-in for the fused location provider (com.google.android.gms:play-services-location), which
 * needs Google Play services on the device, which the host lacks. Backed by the device's
 * android.location.LocationManager instead. Only what the app calls.
 */
package com.google.android.gms.location;

/** How often and how exactly location updates are wanted. */
public class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;

  private int priority = PRIORITY_HIGH_ACCURACY;
  /**
   * Starts at 0 here; the SDK's create() sets one hour.
   */
  private long interval;
  private long fastestInterval;

  public static LocationRequest create() {
    return new LocationRequest();
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  /** Milliseconds wanted between updates. */
  public long getInterval() {
    return interval;
  }

  public void setInterval(long millis) {
    interval = millis;
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  public void setFastestInterval(long millis) {
    fastestInterval = millis;
  }
}
