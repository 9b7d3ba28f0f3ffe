/*
 * Binds the full_month_calender_share_layout layout in the same pattern. inflate builds the
 * hierarchy, and bind resolves each required child by id in a fixed order. It either hands them
 * all to a private constructor or throws a NullPointerException naming the first id that found
 * nothing. The view under layout_titles is wrapped in a nested MonthsTitlesFullBinding, and the
 * root must be a NestedScrollView for the final cast to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

public final class FullMonthCalenderShareLayoutBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardYear;

  @NonNull
  public final ConstraintLayout imagesLayout;

  @NonNull
  public final ImageView imgArc1;

  @NonNull
  public final ImageView imgArc2;

  /**
   * Nested binding built from the view found under the layout_titles id. The resource id uses an
   * underscore while this field is camel-cased.
   */
  @NonNull
  public final MonthsTitlesFullBinding layoutTitles;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView txtMonthTitle;

  private FullMonthCalenderShareLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardYear, @NonNull ConstraintLayout imagesLayout,
      @NonNull ImageView imgArc1, @NonNull ImageView imgArc2,
      @NonNull MonthsTitlesFullBinding layoutTitles, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvDays, @NonNull TextView txtMonthTitle) {
    this.rootView = rootView;
    this.cardYear = cardYear;
    this.imagesLayout = imagesLayout;
    this.imgArc1 = imgArc1;
    this.imgArc2 = imgArc2;
    this.layoutTitles = layoutTitles;
    this.main = main;
    this.rvDays = rvDays;
    this.txtMonthTitle = txtMonthTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullMonthCalenderShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullMonthCalenderShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated root; attaching is done by
    // hand below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.full_month_calender_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullMonthCalenderShareLayoutBinding bind(@NonNull View rootView) {
    // Records the current lookup's id so the code after the labeled block can name the one that
    // came back null. With cardYear absent, the message names cardYear even if later views are
    // missing too.
    int id;
    missingId: {
      id = R.id.cardYear;
      CardView cardYear = ViewBindings.findChildViewById(rootView, id);
      if (cardYear == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      ConstraintLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.imgArc1;
      ImageView imgArc1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArc1 == null) {
        break missingId;
      }

      id = R.id.imgArc2;
      ImageView imgArc2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArc2 == null) {
        break missingId;
      }

      id = R.id.layout_titles;
      View layoutTitles = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitles == null) {
        break missingId;
      }
      // Reached only with a non-null view, so the nested bind is never passed null.
      MonthsTitlesFullBinding binding_layoutTitles = MonthsTitlesFullBinding.bind(layoutTitles);

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.txtMonthTitle;
      TextView txtMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthTitle == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; a different root class fails here after all the
      // lookups succeeded.
      return new FullMonthCalenderShareLayoutBinding((NestedScrollView) rootView, cardYear,
          imagesLayout, imgArc1, imgArc2, binding_layoutTitles, main, rvDays, txtMonthTitle);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
