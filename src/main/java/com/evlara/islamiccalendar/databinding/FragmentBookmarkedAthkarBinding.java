/*
 * Gives typed access to the views of the fragment_bookmarked_athkar layout, including the
 * rvBookmarkedAthkar list, a separate noBookmarkedAthkar section and ad containers. inflate
 * produces the tree and bind resolves seven children in a fixed order. Three of them are included
 * layouts, so bind wraps each root in that layout's own binding class. Construction happens only
 * when every child was found. The first absent id stops bind with a NullPointerException, so later
 * ids are never checked.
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

public final class FragmentBookmarkedAthkarBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the other fields are all descendants found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerBookmarkedAthkar;

  @NonNull
  public final ToolbarBinding bookmarkedToolbar;

  @NonNull
  public final CardView cardFullScreenNativeAd;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  /**
   * A nested binding whose views are reached through this field. bind changes no visibility, so
   * showing it or the list is left to callers.
   */
  @NonNull
  public final NoBookmarksFoundBinding noBookmarkedAthkar;

  @NonNull
  public final RecyclerView rvBookmarkedAthkar;

  /**
   * Typed as ImageView, so the element with id view must be an ImageView or a subclass; the
   * generic return of findChildViewById is cast on assignment and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final ImageView view;

  private FragmentBookmarkedAthkarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView bannerBookmarkedAthkar, @NonNull ToolbarBinding bookmarkedToolbar,
      @NonNull CardView cardFullScreenNativeAd, @NonNull NativeAdLayoutBinding nativeAdLayout,
      @NonNull NoBookmarksFoundBinding noBookmarkedAthkar,
      @NonNull RecyclerView rvBookmarkedAthkar, @NonNull ImageView view) {
    this.rootView = rootView;
    this.bannerBookmarkedAthkar = bannerBookmarkedAthkar;
    this.bookmarkedToolbar = bookmarkedToolbar;
    this.cardFullScreenNativeAd = cardFullScreenNativeAd;
    this.nativeAdLayout = nativeAdLayout;
    this.noBookmarkedAthkar = noBookmarkedAthkar;
    this.rvBookmarkedAthkar = rvBookmarkedAthkar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkedAthkarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkedAthkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params while returning this
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_bookmarked_athkar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkedAthkarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerBookmarkedAthkar;
      AdView bannerBookmarkedAthkar = ViewBindings.findChildViewById(rootView, id);
      if (bannerBookmarkedAthkar == null) {
        break missingId;
      }

      id = R.id.bookmarkedToolbar;
      View bookmarkedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedToolbar == null) {
        break missingId;
      }
      // Each include is wrapped only after its own null check, so a missing include is reported by
      // its id before its binding class is called.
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

      id = R.id.noBookmarkedAthkar;
      View noBookmarkedAthkar = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarkedAthkar == null) {
        break missingId;
      }
      // Third and last included layout in this bind; it is wrapped the same way as the toolbar and
      // native ad layout above.
      NoBookmarksFoundBinding binding_noBookmarkedAthkar = NoBookmarksFoundBinding.bind(noBookmarkedAthkar);

      id = R.id.rvBookmarkedAthkar;
      RecyclerView rvBookmarkedAthkar = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarkedAthkar == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All seven values are non-null here; the cast of rootView is the only remaining way
      // construction can fail.
      return new FragmentBookmarkedAthkarBinding((ConstraintLayout) rootView, bannerBookmarkedAthkar,
          binding_bookmarkedToolbar, cardFullScreenNativeAd, binding_nativeAdLayout,
          binding_noBookmarkedAthkar, rvBookmarkedAthkar, view);
    }
    // The order sets which id is named: if noBookmarkedAthkar and view are both absent, the
    // message names noBookmarkedAthkar, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
