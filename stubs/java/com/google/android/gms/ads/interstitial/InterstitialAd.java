/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad; none is ever loaded here. */
public abstract class InterstitialAd {
  /** Reports on the main thread that no ad was filled. */
  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    // Context, ad unit ID and request are ignored; the SDK fetches an ad for that unit.
    new Handler(Looper.getMainLooper()).post(
        () -> callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL)));
  }

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);
}
