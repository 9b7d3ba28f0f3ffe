/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
 * here does not serve and whose ad service can't be reached here. No ad is ever filled, so the
 * app runs without ads. Only what the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads: every load reports on the main thread to its AdListener that none was filled. */
public class AdLoader {
  private final AdListener listener;
  private boolean loading;

  private AdLoader(AdListener listener) {
    this.listener = listener;
  }

  public boolean isLoading() {
    return loading;
  }

  public void loadAd(AdRequest request) {
    loadAds(request, 1);
  }

  /**
   * The request and maxNumberOfAds are ignored, and one NO_FILL failure comes, where the SDK
   * requests up to that many ads.
   */
  public void loadAds(AdRequest request, int maxNumberOfAds) {
    loading = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      loading = false;
      if (listener != null) {
        listener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL));
      }
    });
  }

  public static class Builder {
    private AdListener listener;

    public Builder(Context context, String adUnitId) {
    }

    /** Never called back here: no native ad is filled. */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(listener);
    }
  }
}
