/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ad service; there is nothing to set up here. */
public final class MobileAds {
  private MobileAds() {
  }

  /**
   * Does nothing, unlike the SDK's initialize, which starts the ad service.
   */
  public static void initialize(Context context) {
  }
}
