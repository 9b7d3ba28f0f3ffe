/*
 * Binds the Ramadan and Eid image screen. The inflate methods build fragment_ramadan_and_eid_image
 * and pass the root to bind. bind finds a banner ad, two buttons, a native ad card, the native ad
 * include and an image list. The include is wrapped in NativeAdLayoutBinding, while the other
 * children are stored as views. A missing child ends bind with a NullPointerException naming its
 * resource, and a root that is not a ConstraintLayout fails the final cast.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.google.android.gms.ads.AdView;

public final class FragmentRamadanAndEidImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerRamadan;

  @NonNull
  public final Button btnEid;

  @NonNull
  public final Button btnRamadan;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvImages;

  private FragmentRamadanAndEidImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerRamadan, @NonNull Button btnEid, @NonNull Button btnRamadan,
      @NonNull CardView cardFullScreenNativeAd, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.bannerRamadan = bannerRamadan;
    this.btnEid = btnEid;
    this.btnRamadan = btnRamadan;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.nativeAdLayout = nativeAdLayout;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRamadanAndEidImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRamadanAndEidImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. When attachToParent is true the view
    // is added after inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ramadan_and_eid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRamadanAndEidImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID first, so breaking out leaves id set to the first missing view in
    // this order. For example, if bannerRamadan and btnEid resolve but btnRamadan does not, the
    // message names btnRamadan.
    missingId: {
      id = R.id.bannerRamadan;
      AdView bannerRamadan = ViewBindings.findChildViewById(rootView, id);
      if (bannerRamadan == null) {
        break missingId;
      }

      id = R.id.btnEid;
      Button btnEid = ViewBindings.findChildViewById(rootView, id);
      if (btnEid == null) {
        break missingId;
      }

      id = R.id.btnRamadan;
      Button btnRamadan = ViewBindings.findChildViewById(rootView, id);
      if (btnRamadan == null) {
        break missingId;
      }

      id = R.id.cardFullScreenNativeAd;
      CardView cardFullScreenNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cardFullScreenNativeAd == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // The native ad include is found as a plain View and then bound separately; its own bind can
      // fail on children inside the include.
      NativeAdLayoutBinding binding_nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentRamadanAndEidImageBinding((ConstraintLayout) rootView, bannerRamadan,
          btnEid, btnRamadan, cardFullScreenNativeAd, binding_nativeAdLayout, rvImages);
    }
    // Resolves the numeric ID to a resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
