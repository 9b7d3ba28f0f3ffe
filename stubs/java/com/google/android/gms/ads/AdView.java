/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner ad: a plain, empty view that layouts can hold. */
public class AdView extends FrameLayout {
  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** No ad is filled, so the banner stays empty; the app sets no listener on it to tell. */
  public void loadAd(AdRequest request) {
  }
}
