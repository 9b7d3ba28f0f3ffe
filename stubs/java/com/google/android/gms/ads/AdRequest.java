/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, as no ad is ever served. */
public final class AdRequest {
  private AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
