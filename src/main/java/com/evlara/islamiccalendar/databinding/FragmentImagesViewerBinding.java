/*
 * Connects the views of the fragment_images_viewer layout to typed fields. The inflate methods
 * build the view tree and pass its root to bind. bind finds each required child by ID and wraps
 * the toolbar and native ad includes in their own bindings. It then stores everything in an
 * instance with final fields. If a child is missing, bind throws an exception that names the ID,
 * so a half-filled binding is never returned.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.google.android.gms.ads.AdView;

public final class FragmentImagesViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerGeneralImages;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  @NonNull
  public final ToolbarBinding imagesToolbar;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvImages;

  private FragmentImagesViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerGeneralImages, @NonNull CardView cardFullScreenNativeAd,
      @NonNull ToolbarBinding imagesToolbar, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.bannerGeneralImages = bannerGeneralImages;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.imagesToolbar = imagesToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs. Attaching happens afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_images_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching. A break therefore leaves id set to the first
    // missing view in this order. For example, if bannerGeneralImages is found but
    // cardFullScreenNativeAd is not, the message names cardFullScreenNativeAd.
    missingId: {
      id = R.id.bannerGeneralImages;
      AdView bannerGeneralImages = ViewBindings.findChildViewById(rootView, id);
      if (bannerGeneralImages == null) {
        break missingId;
      }

      id = R.id.cardFullScreenNativeAd;
      CardView cardFullScreenNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cardFullScreenNativeAd == null) {
        break missingId;
      }

      id = R.id.imagesToolbar;
      View imagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imagesToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, found as a plain View and then bound by ToolbarBinding,
      // whose own bind can fail on the include's children.
      ToolbarBinding binding_imagesToolbar = ToolbarBinding.bind(imagesToolbar);

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      NativeAdLayoutBinding binding_nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentImagesViewerBinding((ConstraintLayout) rootView, bannerGeneralImages,
          cardFullScreenNativeAd, binding_imagesToolbar, binding_nativeAdLayout, rvImages);
    }
    // Turns the numeric ID into its resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
