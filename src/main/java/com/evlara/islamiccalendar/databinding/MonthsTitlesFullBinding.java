/*
 * Binds the months_titles_full layout: a ConstraintLayout root and nine text views, three more
 * than the six in the month_titles binding. inflate creates the tree and hands it to bind, which
 * casts the root and looks up each text view by id in a fixed order, from txtAsr to txtSunrise. If
 * every lookup succeeds, bind returns a binding holding all nine views. Otherwise the first id not
 * found ends the search and is reported by resource name in a NullPointerException. No state is
 * kept beyond the final view references.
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

public final class MonthsTitlesFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; bind never searches for it by id.
   */
  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtDayName;

  @NonNull
  public final TextView txtDuhr;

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

  @NonNull
  public final TextView txtSunrise;

  /**
   * Private; reached only from bind once all nine lookups have succeeded.
   */
  private MonthsTitlesFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayLayout, @NonNull TextView txtAsr, @NonNull TextView txtDayName,
      @NonNull TextView txtDuhr, @NonNull TextView txtFajer, @NonNull TextView txtGregorianDate,
      @NonNull TextView txtHijriDate, @NonNull TextView txtIsha, @NonNull TextView txtMaghrib,
      @NonNull TextView txtSunrise) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.txtAsr = txtAsr;
    this.txtDayName = txtDayName;
    this.txtDuhr = txtDuhr;
    this.txtFajer = txtFajer;
    this.txtGregorianDate = txtGregorianDate;
    this.txtHijriDate = txtHijriDate;
    this.txtIsha = txtIsha;
    this.txtMaghrib = txtMaghrib;
    this.txtSunrise = txtSunrise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given parent layout params, so the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static MonthsTitlesFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthsTitlesFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root rather than
    // the parent; the flag below decides attachment.
    View root = inflater.inflate(R.layout.months_titles_full, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthsTitlesFullBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used in the error message.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, the ClassCastException here comes before every
      // lookup.
      ConstraintLayout dayLayout = (ConstraintLayout) rootView;

      // id is written before each search and a break carries it to the error, so only the earliest
      // missing view in this order is named, even if several are absent.
      id = R.id.txtAsr;
      TextView txtAsr = ViewBindings.findChildViewById(rootView, id);
      if (txtAsr == null) {
        break missingId;
      }

      id = R.id.txtDayName;
      TextView txtDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName == null) {
        break missingId;
      }

      id = R.id.txtDuhr;
      TextView txtDuhr = ViewBindings.findChildViewById(rootView, id);
      if (txtDuhr == null) {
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

      id = R.id.txtSunrise;
      TextView txtSunrise = ViewBindings.findChildViewById(rootView, id);
      if (txtSunrise == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast again for the private field, and dayLayout
      // holds that same object.
      return new MonthsTitlesFullBinding((ConstraintLayout) rootView, dayLayout, txtAsr, txtDayName,
          txtDuhr, txtFajer, txtGregorianDate, txtHijriDate, txtIsha, txtMaghrib, txtSunrise);
    }
    // Converts the id number to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
