/*
 * Binds the activity_settings layout by looking up sixteen required child views by id in a fixed
 * order. It stores them, with the root ConstraintLayout, in public final fields so the settings
 * screen can read the spinners, set texts and attach listeners directly. The two inflate overloads
 * build the view tree and then delegate to bind, so both share the same checks. An instance is
 * created only once every view is found; otherwise bind throws before the constructor runs.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdateLocation;

  @NonNull
  public final ConstraintLayout clInstructions;

  @NonNull
  public final RoundedImageView imgHint;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final CardView mainProgressCard;

  @NonNull
  public final Spinner spnMethod;

  @NonNull
  public final Spinner spnSchool;

  @NonNull
  public final TextView txtCalculationMethodHint;

  @NonNull
  public final TextView txtInfoText;

  @NonNull
  public final TextView txtMethod;

  @NonNull
  public final TextView txtSchool;

  @NonNull
  public final TextView txtSettingsExplained;

  @NonNull
  public final TextView txtSettingsTitle;

  @NonNull
  public final TextView txtUpdateLocationStatus;

  /**
   * Takes the root plus sixteen views in the same order bind finds them. Several parameters share
   * a type, so a swap would still compile but wire the wrong widget; spnMethod and spnSchool are
   * both Spinners, and seven parameters are TextViews.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnSubmit, @NonNull Button btnUpdateLocation,
      @NonNull ConstraintLayout clInstructions, @NonNull RoundedImageView imgHint,
      @NonNull ImageView imgInfo, @NonNull CardView mainProgressCard, @NonNull Spinner spnMethod,
      @NonNull Spinner spnSchool, @NonNull TextView txtCalculationMethodHint,
      @NonNull TextView txtInfoText, @NonNull TextView txtMethod, @NonNull TextView txtSchool,
      @NonNull TextView txtSettingsExplained, @NonNull TextView txtSettingsTitle,
      @NonNull TextView txtUpdateLocationStatus) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.btnUpdateLocation = btnUpdateLocation;
    this.clInstructions = clInstructions;
    this.imgHint = imgHint;
    this.imgInfo = imgInfo;
    this.mainProgressCard = mainProgressCard;
    this.spnMethod = spnMethod;
    this.spnSchool = spnSchool;
    this.txtCalculationMethodHint = txtCalculationMethodHint;
    this.txtInfoText = txtInfoText;
    this.txtMethod = txtMethod;
    this.txtSchool = txtSchool;
    this.txtSettingsExplained = txtSettingsExplained;
    this.txtSettingsTitle = txtSettingsTitle;
    this.txtUpdateLocationStatus = txtUpdateLocationStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root of the bound tree; each of the sixteen field views was found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root sits outside any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating attached would return the parent rather than the
    // layout root, and bind needs the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when one returns null and breaks out, id
    // names exactly that view. The order only decides which view is reported when several are
    // absent: btnOk is checked first and txtUpdateLocationStatus last.
    missingId: {
      id = R.id.btnOk;
      // The result is assigned to the declared widget type. A view with the right id but another
      // class therefore fails with a ClassCastException, not a null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpdateLocation;
      Button btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.clInstructions;
      ConstraintLayout clInstructions = ViewBindings.findChildViewById(rootView, id);
      if (clInstructions == null) {
        break missingId;
      }

      id = R.id.imgHint;
      RoundedImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.mainProgressCard;
      CardView mainProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressCard == null) {
        break missingId;
      }

      id = R.id.spnMethod;
      // Both spinners are required; a layout that drops either one makes bind throw instead of
      // leaving the field null.
      Spinner spnMethod = ViewBindings.findChildViewById(rootView, id);
      if (spnMethod == null) {
        break missingId;
      }

      id = R.id.spnSchool;
      Spinner spnSchool = ViewBindings.findChildViewById(rootView, id);
      if (spnSchool == null) {
        break missingId;
      }

      id = R.id.txtCalculationMethodHint;
      TextView txtCalculationMethodHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalculationMethodHint == null) {
        break missingId;
      }

      id = R.id.txtInfoText;
      TextView txtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoText == null) {
        break missingId;
      }

      id = R.id.txtMethod;
      TextView txtMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMethod == null) {
        break missingId;
      }

      id = R.id.txtSchool;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txtSettingsExplained;
      TextView txtSettingsExplained = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsExplained == null) {
        break missingId;
      }

      id = R.id.txtSettingsTitle;
      TextView txtSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsTitle == null) {
        break missingId;
      }

      id = R.id.txtUpdateLocationStatus;
      TextView txtUpdateLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateLocationStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnOk, btnSubmit,
          btnUpdateLocation, clInstructions, imgHint, imgInfo, mainProgressCard, spnMethod,
          spnSchool, txtCalculationMethodHint, txtInfoText, txtMethod, txtSchool,
          txtSettingsExplained, txtSettingsTitle, txtUpdateLocationStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id back into a name of the
    // form package:id/entry, for example ending in id/spnSchool when that spinner is missing, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
