/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

/** Hears how an ad load ended. */
public abstract class AdListener {
  public void onAdFailedToLoad(LoadAdError adError) {
  }
}
