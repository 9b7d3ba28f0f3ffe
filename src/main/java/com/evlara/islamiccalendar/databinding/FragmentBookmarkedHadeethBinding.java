/*
 * Gives typed access to the fragment_bookmarked_hadeeth layout: a banner ad, a toolbar, a
 * native-ad card and include, an empty-state section, the rvBookmarkedHadeeth list and an image.
 * Either inflate overload ends in bind, which looks each child up in a fixed order and calls the
 * private constructor only when all seven were found. The toolbar, native ad and empty-state
 * children are included layouts, each wrapped in its own binding as soon as it is found. Otherwise
 * a NullPointerException reports the first missing id.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.google.android.gms.ads.AdView;

public final class FragmentBookmarkedHadeethBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerBookmarkedHadeeth;

  @NonNull
  public final ToolbarBinding bookmarkedToolbar;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  /**
   * A nested binding for the empty-state include; its inner views are reached through this field,
   * not looked up again.
   */
  @NonNull
  public final NoBookmarksFoundBinding noBookmarkedHadeeth;

  @NonNull
  public final RecyclerView rvBookmarkedHadeeth;

  /**
   * Must be an ImageView in the layout, because the assignment in bind casts the found view to
   * that type.
   */
  @NonNull
  public final ImageView view;

  private FragmentBookmarkedHadeethBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerBookmarkedHadeeth, @NonNull ToolbarBinding bookmarkedToolbar,
      @NonNull CardView cardFullScreenNativeAd, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull NoBookmarksFoundBinding noBookmarkedHadeeth,
      @NonNull RecyclerView rvBookmarkedHadeeth, @NonNull ImageView view) {
    this.rootView = rootView;
    this.bannerBookmarkedHadeeth = bannerBookmarkedHadeeth;
    this.bookmarkedToolbar = bookmarkedToolbar;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.nativeAdLayout = nativeAdLayout;
    this.noBookmarkedHadeeth = noBookmarkedHadeeth;
    this.rvBookmarkedHadeeth = rvBookmarkedHadeeth;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkedHadeethBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root element's layout attributes get no params from a
    // container and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkedHadeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that container, while bind still
    // receives this layout's root instead of parent.
    View root = inflater.inflate(R.layout.fragment_bookmarked_hadeeth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkedHadeethBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerBookmarkedHadeeth;
      AdView bannerBookmarkedHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (bannerBookmarkedHadeeth == null) {
        break missingId;
      }

      id = R.id.bookmarkedToolbar;
      View bookmarkedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedToolbar == null) {
        break missingId;
      }
      // The found view is wrapped right away so that the nested binding is built from a view that
      // passed the null check.
      ToolbarBinding binding_bookmarkedToolbar = ToolbarBinding.bind(bookmarkedToolbar);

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

      id = R.id.noBookmarkedHadeeth;
      View noBookmarkedHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarkedHadeeth == null) {
        break missingId;
      }
      // Same pattern as the toolbar: look up, check, then wrap, so a missing include is reported
      // by this id.
      NoBookmarksFoundBinding binding_noBookmarkedHadeeth = NoBookmarksFoundBinding.bind(noBookmarkedHadeeth);

      id = R.id.rvBookmarkedHadeeth;
      RecyclerView rvBookmarkedHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarkedHadeeth == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentBookmarkedHadeethBinding((ConstraintLayout) rootView,
          bannerBookmarkedHadeeth, binding_bookmarkedToolbar, cardFullScreenNativeAd,
          binding_nativeAdLayout, binding_noBookmarkedHadeeth, rvBookmarkedHadeeth, view);
    }
    // id holds the last value assigned, which is the lookup that failed; for example, if
    // rvBookmarkedHadeeth and view are both missing, only rvBookmarkedHadeeth is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
