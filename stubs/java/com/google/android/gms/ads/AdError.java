/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

/** Why an ad could not be loaded or shown. */
public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    // Gives the bare message, unlike the SDK's AdError, whose toString gives JSON.
    return message;
  }
}
