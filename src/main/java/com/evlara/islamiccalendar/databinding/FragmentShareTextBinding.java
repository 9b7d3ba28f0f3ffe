/*
 * Holds typed references to every view of the share-text layout, so callers reach them without
 * doing their own ID lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child, wraps the two included sub-layouts in their own binding objects,
 * and calls the private constructor only when every lookup has succeeded. All fields are final and
 * set once, so no instance can exist with a missing view. getRoot returns the top-level
 * ConstraintLayout, which the caller uses as the screen's content view.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentShareTextBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShareTextLayout;

  @NonNull
  public final CardView cardColorDarkBlue;

  @NonNull
  public final CardView cardColorGreen;

  @NonNull
  public final CardView cardColorOrange;

  @NonNull
  public final CardView cardColorViolet;

  @NonNull
  public final CardView cardColorYellow;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  @NonNull
  public final CardView cardImg1;

  @NonNull
  public final CardView cardImg2;

  @NonNull
  public final CardView cardImg3;

  @NonNull
  public final CardView cardImg4;

  @NonNull
  public final CardView cardImg5;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; getRoot never returns this
   * one.
   */
  @NonNull
  public final ConstraintLayout clShareText;

  @NonNull
  public final ImageView imgGooglePlay;

  @NonNull
  public final RoundedImageView imgSelectedGradient;

  @NonNull
  public final RoundedImageView imgSelectedImage;

  @NonNull
  public final ImageView imgShareTextBackground;

  @NonNull
  public final ImageView imgShareTextTexturesBack;

  @NonNull
  public final ImageView imgShareTextTranslucentBack;

  @NonNull
  public final LinearLayout llBackgroundColor;

  @NonNull
  public final LinearLayout llBackgroundColorPalette;

  @NonNull
  public final LinearLayout llBackgroundImage;

  @NonNull
  public final LinearLayout llEditing;

  @NonNull
  public final LinearLayout llEditingSub;

  @NonNull
  public final LinearLayout llImgWaterMark;

  @NonNull
  public final LinearLayout llTextEditingTags;

  @NonNull
  public final LinearLayout llTextSize;

  /**
   * Bound to a separate resource ID from llBackgroundImage, and both are required. The two names
   * differ only in the case of one letter, so an edit meant for one can easily land on the other.
   */
  @NonNull
  public final LinearLayout llbackgroundImage;

  /**
   * A binding object for an included sub-layout rather than a view. Its own children are reached
   * through it, and its root is the view found under R.id.nativeAdLayout.
   */
  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final ScrollView scrollViewMain;

  /**
   * Also a nested binding for an included layout, built from the view found under
   * R.id.shareTextToolbar.
   */
  @NonNull
  public final ToolbarBinding shareTextToolbar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView txtSelectedEditTitle;

  @NonNull
  public final TextView txtShareTextBody;

  @NonNull
  public final TextView txtShareTextTitle;

  private FragmentShareTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareTextLayout, @NonNull CardView cardColorDarkBlue,
      @NonNull CardView cardColorGreen, @NonNull CardView cardColorOrange,
      @NonNull CardView cardColorViolet, @NonNull CardView cardColorYellow,
      @NonNull CardView cardFullScreenNativeAd, @NonNull CardView cardImg1,
      @NonNull CardView cardImg2, @NonNull CardView cardImg3, @NonNull CardView cardImg4,
      @NonNull CardView cardImg5, @NonNull ConstraintLayout clShareText,
      @NonNull ImageView imgGooglePlay, @NonNull RoundedImageView imgSelectedGradient,
      @NonNull RoundedImageView imgSelectedImage, @NonNull ImageView imgShareTextBackground,
      @NonNull ImageView imgShareTextTexturesBack, @NonNull ImageView imgShareTextTranslucentBack,
      @NonNull LinearLayout llBackgroundColor, @NonNull LinearLayout llBackgroundColorPalette,
      @NonNull LinearLayout llBackgroundImage, @NonNull LinearLayout llEditing,
      @NonNull LinearLayout llEditingSub, @NonNull LinearLayout llImgWaterMark,
      @NonNull LinearLayout llTextEditingTags, @NonNull LinearLayout llTextSize,
      @NonNull LinearLayout llbackgroundImage, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull SeekBar sbTextSize, @NonNull ScrollView scrollViewMain,
      @NonNull ToolbarBinding shareTextToolbar, @NonNull Space spacer,
      @NonNull TextView txtSelectedEditTitle, @NonNull TextView txtShareTextBody,
      @NonNull TextView txtShareTextTitle) {
    this.rootView = rootView;
    this.btnShareTextLayout = btnShareTextLayout;
    this.cardColorDarkBlue = cardColorDarkBlue;
    this.cardColorGreen = cardColorGreen;
    this.cardColorOrange = cardColorOrange;
    this.cardColorViolet = cardColorViolet;
    this.cardColorYellow = cardColorYellow;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.cardImg1 = cardImg1;
    this.cardImg2 = cardImg2;
    this.cardImg3 = cardImg3;
    this.cardImg4 = cardImg4;
    this.cardImg5 = cardImg5;
    this.clShareText = clShareText;
    this.imgGooglePlay = imgGooglePlay;
    this.imgSelectedGradient = imgSelectedGradient;
    this.imgSelectedImage = imgSelectedImage;
    this.imgShareTextBackground = imgShareTextBackground;
    this.imgShareTextTexturesBack = imgShareTextTexturesBack;
    this.imgShareTextTranslucentBack = imgShareTextTranslucentBack;
    this.llBackgroundColor = llBackgroundColor;
    this.llBackgroundColorPalette = llBackgroundColorPalette;
    this.llBackgroundImage = llBackgroundImage;
    this.llEditing = llEditing;
    this.llEditingSub = llEditingSub;
    this.llImgWaterMark = llImgWaterMark;
    this.llTextEditingTags = llTextEditingTags;
    this.llTextSize = llTextSize;
    this.llbackgroundImage = llbackgroundImage;
    this.nativeAdLayout = nativeAdLayout;
    this.sbTextSize = sbTextSize;
    this.scrollViewMain = scrollViewMain;
    this.shareTextToolbar = shareTextToolbar;
    this.spacer = spacer;
    this.txtSelectedEditTitle = txtSelectedEditTitle;
    this.txtShareTextBody = txtShareTextBody;
    this.txtShareTextTitle = txtShareTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the inflater
    // returns the layout's own root and not the parent. A non-null parent is used here only to
    // create fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_share_text, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShareTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    // Because the lookups run in the order written, cardColorDarkBlue missing would be reported
    // ahead of sbTextSize missing.
    missingId: {
      id = R.id.btnShareTextLayout;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. If a view with this ID exists but is not a Button, the assignment fails with a
      // ClassCastException instead of taking the missing-view path.
      Button btnShareTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTextLayout == null) {
        break missingId;
      }

      id = R.id.cardColorDarkBlue;
      CardView cardColorDarkBlue = ViewBindings.findChildViewById(rootView, id);
      if (cardColorDarkBlue == null) {
        break missingId;
      }

      id = R.id.cardColorGreen;
      CardView cardColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (cardColorGreen == null) {
        break missingId;
      }

      id = R.id.cardColorOrange;
      CardView cardColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (cardColorOrange == null) {
        break missingId;
      }

      id = R.id.cardColorViolet;
      CardView cardColorViolet = ViewBindings.findChildViewById(rootView, id);
      if (cardColorViolet == null) {
        break missingId;
      }

      id = R.id.cardColorYellow;
      CardView cardColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (cardColorYellow == null) {
        break missingId;
      }

      id = R.id.cardFullScreenNativeAd;
      CardView cardFullScreenNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cardFullScreenNativeAd == null) {
        break missingId;
      }

      id = R.id.cardImg1;
      CardView cardImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg1 == null) {
        break missingId;
      }

      id = R.id.cardImg2;
      CardView cardImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg2 == null) {
        break missingId;
      }

      id = R.id.cardImg3;
      CardView cardImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg3 == null) {
        break missingId;
      }

      id = R.id.cardImg4;
      CardView cardImg4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg4 == null) {
        break missingId;
      }

      id = R.id.cardImg5;
      CardView cardImg5 = ViewBindings.findChildViewById(rootView, id);
      if (cardImg5 == null) {
        break missingId;
      }

      id = R.id.clShareText;
      ConstraintLayout clShareText = ViewBindings.findChildViewById(rootView, id);
      if (clShareText == null) {
        break missingId;
      }

      id = R.id.imgGooglePlay;
      ImageView imgGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgGooglePlay == null) {
        break missingId;
      }

      id = R.id.imgSelectedGradient;
      RoundedImageView imgSelectedGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedGradient == null) {
        break missingId;
      }

      id = R.id.imgSelectedImage;
      RoundedImageView imgSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedImage == null) {
        break missingId;
      }

      id = R.id.imgShareTextBackground;
      ImageView imgShareTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTextBackground == null) {
        break missingId;
      }

      id = R.id.imgShareTextTexturesBack;
      ImageView imgShareTextTexturesBack = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTextTexturesBack == null) {
        break missingId;
      }

      id = R.id.imgShareTextTranslucentBack;
      ImageView imgShareTextTranslucentBack = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTextTranslucentBack == null) {
        break missingId;
      }

      id = R.id.llBackgroundColor;
      LinearLayout llBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundColor == null) {
        break missingId;
      }

      id = R.id.llBackgroundColorPalette;
      LinearLayout llBackgroundColorPalette = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundColorPalette == null) {
        break missingId;
      }

      id = R.id.llBackgroundImage;
      LinearLayout llBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundImage == null) {
        break missingId;
      }

      id = R.id.llEditing;
      LinearLayout llEditing = ViewBindings.findChildViewById(rootView, id);
      if (llEditing == null) {
        break missingId;
      }

      id = R.id.llEditingSub;
      LinearLayout llEditingSub = ViewBindings.findChildViewById(rootView, id);
      if (llEditingSub == null) {
        break missingId;
      }

      id = R.id.llImgWaterMark;
      LinearLayout llImgWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (llImgWaterMark == null) {
        break missingId;
      }

      id = R.id.llTextEditingTags;
      LinearLayout llTextEditingTags = ViewBindings.findChildViewById(rootView, id);
      if (llTextEditingTags == null) {
        break missingId;
      }

      id = R.id.llTextSize;
      LinearLayout llTextSize = ViewBindings.findChildViewById(rootView, id);
      if (llTextSize == null) {
        break missingId;
      }

      id = R.id.llbackgroundImage;
      LinearLayout llbackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (llbackgroundImage == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // Looked up as a plain View because it is the root of an included layout, whose type is set
      // by that layout.
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the remaining lookups
      // run. Any exception it throws ends bind before the views below are checked.
      NativeAdLayoutBinding binding_nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.sbTextSize;
      SeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.scrollViewMain;
      ScrollView scrollViewMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMain == null) {
        break missingId;
      }

      id = R.id.shareTextToolbar;
      View shareTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shareTextToolbar == null) {
        break missingId;
      }
      // Same pattern as nativeAdLayout: the toolbar's included root is wrapped in its own binding
      // before the lookups continue.
      ToolbarBinding binding_shareTextToolbar = ToolbarBinding.bind(shareTextToolbar);

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtSelectedEditTitle;
      TextView txtSelectedEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedEditTitle == null) {
        break missingId;
      }

      id = R.id.txtShareTextBody;
      TextView txtShareTextBody = ViewBindings.findChildViewById(rootView, id);
      if (txtShareTextBody == null) {
        break missingId;
      }

      id = R.id.txtShareTextTitle;
      TextView txtShareTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShareTextTitle == null) {
        break missingId;
      }

      // Reached only when no break happened, meaning all lookups returned non-null. The cast
      // throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentShareTextBinding((ConstraintLayout) rootView, btnShareTextLayout,
          cardColorDarkBlue, cardColorGreen, cardColorOrange, cardColorViolet, cardColorYellow,
          cardFullScreenNativeAd, cardImg1, cardImg2, cardImg3, cardImg4, cardImg5, clShareText,
          imgGooglePlay, imgSelectedGradient, imgSelectedImage, imgShareTextBackground,
          imgShareTextTexturesBack, imgShareTextTranslucentBack, llBackgroundColor,
          llBackgroundColorPalette, llBackgroundImage, llEditing, llEditingSub, llImgWaterMark,
          llTextEditingTags, llTextSize, llbackgroundImage, binding_nativeAdLayout, sbTextSize,
          scrollViewMain, binding_shareTextToolbar, spacer, txtSelectedEditTitle, txtShareTextBody,
          txtShareTextTitle);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, never by returning null, so a caller either gets a fully
    // bound object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
