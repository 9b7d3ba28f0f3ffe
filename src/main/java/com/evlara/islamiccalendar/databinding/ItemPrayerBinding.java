/*
 * Binds the item_prayer layout, whose root is a CardView, to typed fields for two text views.
 * inflate builds the tree and defers to bind. bind casts the root, finds txtName and then
 * txtTiming, and if either is absent throws with the resource name of the first missing id.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

public final class ItemPrayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView fajrCard;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTiming;

  private ItemPrayerBinding(@NonNull CardView rootView, @NonNull CardView fajrCard,
      @NonNull TextView txtName, @NonNull TextView txtTiming) {
    this.rootView = rootView;
    this.fajrCard = fajrCard;
    this.txtName = txtName;
    this.txtTiming = txtTiming;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind receives the inflated CardView; a true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used in the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException first.
      CardView fajrCard = (CardView) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only once txtName was found, so if both views are missing, txtName is the one
      // named.
      id = R.id.txtTiming;
      TextView txtTiming = ViewBindings.findChildViewById(rootView, id);
      if (txtTiming == null) {
        break missingId;
      }

      return new ItemPrayerBinding((CardView) rootView, fajrCard, txtName, txtTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
