/*
 * Binds the fragment_hadeeth layout, giving typed access to its banner ad, native-ad card,
 * toolbar, native ad include and list. inflate builds the tree and bind resolves five children in
 * order. The toolbar and native ad children are included layouts, each wrapped in its own binding
 * class right after it is found. The instance is created only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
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

public final class FragmentHadeethBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerHadeeth;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  /**
   * Stored as a nested binding, so the toolbar's own children are read through this field's
   * members.
   */
  @NonNull
  public final ToolbarBinding hadeethFragToolbar;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvHadeeth;

  private FragmentHadeethBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerHadeeth, @NonNull CardView cardFullScreenNativeAd,
      @NonNull ToolbarBinding hadeethFragToolbar, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull RecyclerView rvHadeeth) {
    this.rootView = rootView;
    this.bannerHadeeth = bannerHadeeth;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.hadeethFragToolbar = hadeethFragToolbar;
    this.nativeAdLayout = nativeAdLayout;
    this.rvHadeeth = rvHadeeth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadeethBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching is done separately so the returned view is
    // this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_hadeeth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadeethBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerHadeeth;
      AdView bannerHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (bannerHadeeth == null) {
        break missingId;
      }

      id = R.id.cardFullScreenNativeAd;
      CardView cardFullScreenNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cardFullScreenNativeAd == null) {
        break missingId;
      }

      id = R.id.hadeethFragToolbar;
      View hadeethFragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hadeethFragToolbar == null) {
        break missingId;
      }
      // Wrapped immediately after the null check, so the nested bind only ever receives a view
      // that exists.
      ToolbarBinding binding_hadeethFragToolbar = ToolbarBinding.bind(hadeethFragToolbar);

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      NativeAdLayoutBinding binding_nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvHadeeth;
      RecyclerView rvHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (rvHadeeth == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException after
      // all lookups have passed.
      return new FragmentHadeethBinding((ConstraintLayout) rootView, bannerHadeeth,
          cardFullScreenNativeAd, binding_hadeethFragToolbar, binding_nativeAdLayout, rvHadeeth);
    }
    // Because checks run in field order, a layout lacking both bannerHadeeth and rvHadeeth reports
    // only bannerHadeeth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
