/*
 * Binds the share_layout_full_month layout, a LinearLayout root holding a RecyclerView and two
 * text views. inflate builds the tree and hands the root to bind. bind casts the root for main
 * first, then finds the three children by id, throwing a NullPointerException for the first one
 * absent. getRoot and main return the same LinearLayout.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the views of the month summary drawn into a shared image; its LinearLayout root is also
 * exposed as main.
 */
public final class ShareLayoutFullMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child found by id; identical to rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView txtMonthTitle;

  @NonNull
  public final TextView txtSenderAddress;

  private ShareLayoutFullMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvSummary, @NonNull TextView txtMonthTitle,
      @NonNull TextView txtSenderAddress) {
    this.rootView = rootView;
    this.main = main;
    this.rvSummary = rvSummary;
    this.txtMonthTitle = txtMonthTitle;
    this.txtSenderAddress = txtSenderAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutFullMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutFullMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.share_layout_full_month, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutFullMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // main is the root itself, so it needs no lookup; a root of another type fails at the
      // cast.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvSummary;
      // Searches descendants of the root only, returning null when the id is not among them.
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.txtMonthTitle;
      TextView txtMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthTitle == null) {
        break missingId;
      }

      id = R.id.txtSenderAddress;
      TextView txtSenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderAddress == null) {
        break missingId;
      }

      // The root was cast for main before the lookups, so this cast cannot fail here.
      return new ShareLayoutFullMonthBinding((LinearLayout) rootView, main, rvSummary,
          txtMonthTitle, txtSenderAddress);
    }
    // id is the first failed lookup in the order rvSummary, txtMonthTitle, txtSenderAddress. With
    // the title and sender views both missing, only txtMonthTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
