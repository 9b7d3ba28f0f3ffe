/*
 * Binds the native_ad_layout screen: a ConstraintLayout root that holds a CardView for the ad and
 * a close button. inflate builds the tree and hands its root to bind. bind finds both children by
 * id among the root's descendants and throws a NullPointerException naming the first one missing.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the views of the full-screen native ad layout; adViewCard2 holds the native_ad_view
 * layout, which NativeAdViewBinding binds.
 */
public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adViewCard2;

  @NonNull
  public final ImageButton btnCloseAd;

  private NativeAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adViewCard2,
      @NonNull ImageButton btnCloseAd) {
    this.rootView = rootView;
    this.adViewCard2 = adViewCard2;
    this.btnCloseAd = btnCloseAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; attaching
    // is done afterwards by hand.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adViewCard2;
      // Only descendants of the root are searched; the result is null if no child has this id.
      CardView adViewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewCard2 == null) {
        break missingId;
      }

      id = R.id.btnCloseAd;
      ImageButton btnCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAd == null) {
        break missingId;
      }

      // The root is cast only after both lookups. A root of another type that holds both children
      // fails here with ClassCastException, while a missing child is reported first as a
      // NullPointerException.
      return new NativeAdLayoutBinding((ConstraintLayout) rootView, adViewCard2, btnCloseAd);
    }
    // id names the first lookup that failed, so a layout missing both views reports adViewCard2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
