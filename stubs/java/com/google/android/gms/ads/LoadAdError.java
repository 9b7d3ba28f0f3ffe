/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

/** Why an ad load failed. */
public class LoadAdError extends AdError {
  /** What every load here reports: no ad was filled. */
  public static final String NO_FILL = "No ad filled: ads are not available here";

  public LoadAdError(String message) {
    super(message);
  }
}
