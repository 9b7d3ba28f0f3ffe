/*
 * Binds the water_mark layout, which exposes only its LinearLayout root. inflate builds it and
 * passes the root to bind. bind stores the cast root in both fields, so getRoot and
 * layoutImgWaterMark return the same view.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlara.islamiccalendar.R;

/**
 * The watermark layout exposes only its root, also as layoutImgWaterMark, so bind does no child
 * lookups.
 */
public final class WaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutImgWaterMark;

  private WaterMarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutImgWaterMark) {
    this.rootView = rootView;
    this.layoutImgWaterMark = layoutImgWaterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root LinearLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.water_mark, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what reports a null root, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutImgWaterMark is the root itself; a root of another type fails at the cast.
    LinearLayout layoutImgWaterMark = (LinearLayout) rootView;

    // The root was already cast once above, so this cast cannot fail.
    return new WaterMarkBinding((LinearLayout) rootView, layoutImgWaterMark);
  }
}
