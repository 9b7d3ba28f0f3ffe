/*
 * Turns the item_day layout into typed fields. inflate builds the view tree, optionally adds it to
 * a parent, and hands the root to bind. bind looks up the six text views by id and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException that names
 * the first missing id. The root is stored twice, as rootView for getRoot and as dayLayout, and no
 * field changes after construction.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the views of one day row of the compact month list, whose ConstraintLayout root is also
 * exposed as dayLayout.
 */
public final class ItemDayBinding implements ViewBinding {
  /**
   * Same object as dayLayout. bind casts the view it was given and stores it in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final TextView txtDayName;

  @NonNull
  public final TextView txtFajer;

  @NonNull
  public final TextView txtGregorianDate;

  @NonNull
  public final TextView txtHijriDate;

  @NonNull
  public final TextView txtIsha;

  @NonNull
  public final TextView txtMaghrib;

  private ItemDayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dayLayout,
      @NonNull TextView txtDayName, @NonNull TextView txtFajer, @NonNull TextView txtGregorianDate,
      @NonNull TextView txtHijriDate, @NonNull TextView txtIsha, @NonNull TextView txtMaghrib) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.txtDayName = txtDayName;
    this.txtFajer = txtFajer;
    this.txtGregorianDate = txtGregorianDate;
    this.txtHijriDate = txtHijriDate;
    this.txtIsha = txtIsha;
    this.txtMaghrib = txtMaghrib;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no LayoutParams until the
    // view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // dayLayout is the root itself, so it needs no lookup; a root of another type fails at the
      // cast.
      ConstraintLayout dayLayout = (ConstraintLayout) rootView;

      id = R.id.txtDayName;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when no descendant carries the id.
      TextView txtDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName == null) {
        break missingId;
      }

      id = R.id.txtFajer;
      TextView txtFajer = ViewBindings.findChildViewById(rootView, id);
      if (txtFajer == null) {
        break missingId;
      }

      id = R.id.txtGregorianDate;
      TextView txtGregorianDate = ViewBindings.findChildViewById(rootView, id);
      if (txtGregorianDate == null) {
        break missingId;
      }

      id = R.id.txtHijriDate;
      TextView txtHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriDate == null) {
        break missingId;
      }

      id = R.id.txtIsha;
      TextView txtIsha = ViewBindings.findChildViewById(rootView, id);
      if (txtIsha == null) {
        break missingId;
      }

      id = R.id.txtMaghrib;
      TextView txtMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (txtMaghrib == null) {
        break missingId;
      }

      // The root was already cast to ConstraintLayout for dayLayout, so this cast cannot fail at
      // this point.
      return new ItemDayBinding((ConstraintLayout) rootView, dayLayout, txtDayName, txtFajer,
          txtGregorianDate, txtHijriDate, txtIsha, txtMaghrib);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. If txtFajer
    // and txtIsha are both absent, only txtFajer is reported, in package:id/txtFajer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
