/*
 * Binds the fragment_athkar layout, giving typed access to its toolbar, banner ad, native-ad card
 * and list. inflate builds the tree and bind resolves five children in order. Two of them are
 * included layouts, so bind finds each one's root view and wraps it in that layout's own binding
 * before moving on. The instance is built only after every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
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

public final class FragmentAthkarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a plain view, so the toolbar's own children are reached
   * through this field's members.
   */
  @NonNull
  public final ToolbarBinding athkarFragToolbar;

  @NonNull
  public final AdView bannerAthkar;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvAthkar;

  private FragmentAthkarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding athkarFragToolbar, @NonNull AdView bannerAthkar,
      @NonNull CardView cardFullScreenNativeAd, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull RecyclerView rvAthkar) {
    this.rootView = rootView;
    this.athkarFragToolbar = athkarFragToolbar;
    this.bannerAthkar = bannerAthkar;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.nativeAdLayout = nativeAdLayout;
    this.rvAthkar = rvAthkar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAthkarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAthkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below so that the
    // returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_athkar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAthkarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.athkarFragToolbar;
      View athkarFragToolbar = ViewBindings.findChildViewById(rootView, id);
      if (athkarFragToolbar == null) {
        break missingId;
      }
      // The wrap comes right after the null check and before the next lookup, so the nested bind
      // runs only on a view known to exist.
      ToolbarBinding binding_athkarFragToolbar = ToolbarBinding.bind(athkarFragToolbar);

      id = R.id.bannerAthkar;
      AdView bannerAthkar = ViewBindings.findChildViewById(rootView, id);
      if (bannerAthkar == null) {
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
      NativeAdLayoutBinding binding_nativeAdLayout = NativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvAthkar;
      RecyclerView rvAthkar = ViewBindings.findChildViewById(rootView, id);
      if (rvAthkar == null) {
        break missingId;
      }

      return new FragmentAthkarBinding((ConstraintLayout) rootView, binding_athkarFragToolbar,
          bannerAthkar, cardFullScreenNativeAd, binding_nativeAdLayout, rvAthkar);
    }
    // id still holds the value of the failed lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
