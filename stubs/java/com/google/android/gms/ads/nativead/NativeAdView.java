/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the views of a native ad's assets and the ad shown in them; a plain view otherwise. */
public class NativeAdView extends FrameLayout {
  /**
   * Asset views are only stored, not registered for click and impression tracking as in the SDK.
   */
  private MediaView mediaView;
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View priceView;
  private View starRatingView;
  private View storeView;
  private View advertiserView;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView getMediaView() {
    return mediaView;
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public View getBodyView() {
    return bodyView;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public View getCallToActionView() {
    return callToActionView;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public View getIconView() {
    return iconView;
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public View getPriceView() {
    return priceView;
  }

  public void setPriceView(View view) {
    priceView = view;
  }

  public View getStarRatingView() {
    return starRatingView;
  }

  public void setStarRatingView(View view) {
    starRatingView = view;
  }

  public View getStoreView() {
    return storeView;
  }

  public void setStoreView(View view) {
    storeView = view;
  }

  public View getAdvertiserView() {
    return advertiserView;
  }

  public void setAdvertiserView(View view) {
    advertiserView = view;
  }

  /** Ties the ad to this view; with no ad service there is nothing to track. */
  public void setNativeAd(NativeAd ad) {
  }
}
