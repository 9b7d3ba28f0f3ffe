/*
 * Binds the dialog_share_image layout, whose root is a LinearLayout. inflate builds the tree and
 * bind finds five children by id; the watermark's view is passed to WaterMarkBinding.bind, so this
 * binding holds a nested binding rather than a raw view. Anything that nested bind throws
 * propagates out of this bind, and no DialogShareImageBinding is made.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Holds the views of the image dialog; fullImageLayout is the part drawn into the shared bitmap,
 * with the included watermark inside it.
 */
public final class DialogShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final Button btnShareImage;

  @NonNull
  public final ConstraintLayout fullImageLayout;

  @NonNull
  public final RoundedImageView imageView;

  /**
   * Typed as a nested binding, so callers reach the included layout's views through
   * WaterMarkBinding rather than by id.
   */
  @NonNull
  public final WaterMarkBinding imgWaterMark;

  private DialogShareImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseDialog, @NonNull Button btnShareImage,
      @NonNull ConstraintLayout fullImageLayout, @NonNull RoundedImageView imageView,
      @NonNull WaterMarkBinding imgWaterMark) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnShareImage = btnShareImage;
    this.fullImageLayout = fullImageLayout;
    this.imageView = imageView;
    this.imgWaterMark = imgWaterMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return is the inflated LinearLayout and not parent; addView below
    // attaches it on request.
    View root = inflater.inflate(R.layout.dialog_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnShareImage;
      Button btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.fullImageLayout;
      ConstraintLayout fullImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullImageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById is generic, so the RoundedImageView type is fixed only by this
      // assignment; a different view type at this id throws ClassCastException here.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgWaterMark;
      // Kept as a plain View, since the include's root type belongs to the included layout.
      View imgWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (imgWaterMark == null) {
        break missingId;
      }
      // The included layout is bound at once; its root carries the include's id.
      WaterMarkBinding binding_imgWaterMark = WaterMarkBinding.bind(imgWaterMark);

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogShareImageBinding((LinearLayout) rootView, btnCloseDialog, btnShareImage,
          fullImageLayout, imageView, binding_imgWaterMark);
    }
    // Lookups run close button, share button, fullImageLayout, imageView, watermark; with only
    // imageView missing, id is R.id.imageView here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
