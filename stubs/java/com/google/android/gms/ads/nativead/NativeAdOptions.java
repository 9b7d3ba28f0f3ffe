/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads.nativead;

/** Options for native ad loads; the app sets none. */
public final class NativeAdOptions {
  private NativeAdOptions() {
  }

  public static final class Builder {
    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
