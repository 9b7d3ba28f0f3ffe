/*
 * Binds the dialog_native_ad layout: inflate builds the view tree and always hands its root to
 * bind, which looks up each required child by id in a fixed order and returns an immutable holder
 * only when every one is found. Callers then use the public final fields instead of calling
 * findViewById themselves.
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
 * Holds the views of the full-screen native ad dialog; adViewCard holds the native_ad_view
 * layout, which NativeAdViewBinding binds.
 */
public final class DialogNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adViewCard;

  @NonNull
  public final ImageButton btnCloseDialog;

  private DialogNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adViewCard,
      @NonNull ImageButton btnCloseDialog) {
    this.rootView = rootView;
    this.adViewCard = adViewCard;
    this.btnCloseDialog = btnCloseDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the returned view is the
    // layout root and not parent; parent still supplies layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_native_ad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adViewCard;
      CardView adViewCard = ViewBindings.findChildViewById(rootView, id);
      if (adViewCard == null) {
        break missingId;
      }

      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      return new DialogNativeAdBinding((ConstraintLayout) rootView, adViewCard, btnCloseDialog);
    }
    // Reached only through a break, so id names the failed lookup: with adViewCard found but
    // btnCloseDialog absent, it holds R.id.btnCloseDialog, and getResourceName gives the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
