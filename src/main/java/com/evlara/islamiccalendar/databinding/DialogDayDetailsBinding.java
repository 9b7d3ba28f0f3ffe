/*
 * Binds the dialog_day_details layout, whose root is a ScrollView, to fourteen required views: six
 * CardViews and eight TextViews. bind resolves them by id in a fixed order and passes them to a
 * private constructor, so a binding never holds a null view. inflate builds the tree and then runs
 * the same bind. Failure on any lookup throws a NullPointerException naming the first missing id.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

public final class DialogDayDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView asrCard;

  @NonNull
  public final CardView duhrCard;

  @NonNull
  public final CardView fajrCard;

  @NonNull
  public final CardView ishaCard;

  @NonNull
  public final CardView maghribCard;

  @NonNull
  public final CardView sunriseCard;

  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtDuhr;

  @NonNull
  public final TextView txtFajer;

  @NonNull
  public final TextView txtHijriDate;

  @NonNull
  public final TextView txtImsak;

  @NonNull
  public final TextView txtIsha;

  @NonNull
  public final TextView txtMaghrib;

  @NonNull
  public final TextView txtSunrise;

  /**
   * Parameters run in the same order as the lookups in bind. All eight TextViews share one type,
   * so swapping txtDuhr and txtIsha here would compile yet show each text in the other's place.
   */
  private DialogDayDetailsBinding(@NonNull ScrollView rootView, @NonNull CardView asrCard,
      @NonNull CardView duhrCard, @NonNull CardView fajrCard, @NonNull CardView ishaCard,
      @NonNull CardView maghribCard, @NonNull CardView sunriseCard, @NonNull TextView txtAsr,
      @NonNull TextView txtDuhr, @NonNull TextView txtFajer, @NonNull TextView txtHijriDate,
      @NonNull TextView txtImsak, @NonNull TextView txtIsha, @NonNull TextView txtMaghrib,
      @NonNull TextView txtSunrise) {
    this.rootView = rootView;
    this.asrCard = asrCard;
    this.duhrCard = duhrCard;
    this.fajrCard = fajrCard;
    this.ishaCard = ishaCard;
    this.maghribCard = maghribCard;
    this.sunriseCard = sunriseCard;
    this.txtAsr = txtAsr;
    this.txtDuhr = txtDuhr;
    this.txtFajer = txtFajer;
    this.txtHijriDate = txtHijriDate;
    this.txtImsak = txtImsak;
    this.txtIsha = txtIsha;
    this.txtMaghrib = txtMaghrib;
    this.txtSunrise = txtSunrise;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the ScrollView itself comes back, which the cast in bind
    // needs. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_day_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that returned
    // null.
    missingId: {
      id = R.id.asrCard;
      CardView asrCard = ViewBindings.findChildViewById(rootView, id);
      if (asrCard == null) {
        break missingId;
      }

      id = R.id.duhrCard;
      CardView duhrCard = ViewBindings.findChildViewById(rootView, id);
      if (duhrCard == null) {
        break missingId;
      }

      id = R.id.fajrCard;
      CardView fajrCard = ViewBindings.findChildViewById(rootView, id);
      if (fajrCard == null) {
        break missingId;
      }

      id = R.id.ishaCard;
      CardView ishaCard = ViewBindings.findChildViewById(rootView, id);
      if (ishaCard == null) {
        break missingId;
      }

      id = R.id.maghribCard;
      CardView maghribCard = ViewBindings.findChildViewById(rootView, id);
      if (maghribCard == null) {
        break missingId;
      }

      id = R.id.sunriseCard;
      CardView sunriseCard = ViewBindings.findChildViewById(rootView, id);
      if (sunriseCard == null) {
        break missingId;
      }

      // All card lookups finish before any TextView lookup. If both sunriseCard and txtSunrise are
      // missing, only sunriseCard is reported.
      id = R.id.txtAsr;
      TextView txtAsr = ViewBindings.findChildViewById(rootView, id);
      if (txtAsr == null) {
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

      id = R.id.txtHijriDate;
      TextView txtHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHijriDate == null) {
        break missingId;
      }

      // txtImsak has no matching card among the six, yet it is still required; a layout without it
      // fails binding.
      id = R.id.txtImsak;
      TextView txtImsak = ViewBindings.findChildViewById(rootView, id);
      if (txtImsak == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ScrollView.
      return new DialogDayDetailsBinding((ScrollView) rootView, asrCard, duhrCard, fajrCard,
          ishaCard, maghribCard, sunriseCard, txtAsr, txtDuhr, txtFajer, txtHijriDate, txtImsak,
          txtIsha, txtMaghrib, txtSunrise);
    }
    // getResourceName maps the failing id to a name of the form package:id/entry, such as one
    // ending in id/txtHijriDate, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
