/*
 * Binds the item_athkar_category layout: inflate creates the card and passes it to bind, which
 * requires an icon ImageView and a name TextView beneath the root and wraps both with it. Nothing
 * changes after construction, so setting the icon and text is left to the caller through the two
 * public fields.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the views of one athkar category, whose root is a CardView.
 */
public final class ItemAthkarCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCategoryIcon;

  @NonNull
  public final TextView txtAthkarCategoryName;

  private ItemAthkarCategoryBinding(@NonNull CardView rootView, @NonNull ImageView imgCategoryIcon,
      @NonNull TextView txtAthkarCategoryName) {
    this.rootView = rootView;
    this.imgCategoryIcon = imgCategoryIcon;
    this.txtAthkarCategoryName = txtAthkarCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthkarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthkarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card comes back, not parent.
    View root = inflater.inflate(R.layout.item_athkar_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthkarCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgCategoryIcon;
      ImageView imgCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryIcon == null) {
        break missingId;
      }

      // If the icon is found but the name view is not, id is R.id.txtAthkarCategoryName when the
      // block is left, so the message names it.
      id = R.id.txtAthkarCategoryName;
      TextView txtAthkarCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtAthkarCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemAthkarCategoryBinding((CardView) rootView, imgCategoryIcon,
          txtAthkarCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
