/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A loaded native ad and its assets; none is ever loaded here. */
public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract Image getIcon();

  public abstract String getPrice();

  public abstract String getStore();

  public abstract Double getStarRating();

  public abstract String getAdvertiser();

  public abstract void destroy();

  /** An image asset of the ad. */
  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  /** Hears each native ad that loads. */
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
