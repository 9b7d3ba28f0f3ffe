/*
 * Binds the month screen layout. The inflate methods create fragment_month and hand its root to
 * bind. bind resolves nine required children in a fixed order and captures them in final fields: a
 * share button, a card, an image container, two images, the titles include, the day list and two
 * text views. The titles include is wrapped in MonthTitlesBinding, so its own children are reached
 * through layoutTitles. Unlike the other two bindings here, the root is kept as a plain View, so
 * no cast limits the layout's root type. A missing child aborts bind with a NullPointerException
 * that names the resource.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnShareMonth;

  @NonNull
  public final CardView cardViewText;

  @NonNull
  public final ConstraintLayout imagesLayout;

  @NonNull
  public final ImageView imgArc1;

  @NonNull
  public final ImageView imgArc2;

  @NonNull
  public final MonthTitlesBinding layoutTitles;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView txtDayDetialsHint;

  @NonNull
  public final TextView txtMonthTitle;

  private FragmentMonthBinding(@NonNull View rootView, @NonNull ImageButton btnShareMonth,
      @NonNull CardView cardViewText, @NonNull ConstraintLayout imagesLayout,
      @NonNull ImageView imgArc1, @NonNull ImageView imgArc2, @NonNull MonthTitlesBinding layoutTitles,
      @NonNull RecyclerView rvDays, @NonNull TextView txtDayDetialsHint,
      @NonNull TextView txtMonthTitle) {
    this.rootView = rootView;
    this.btnShareMonth = btnShareMonth;
    this.cardViewText = cardViewText;
    this.imagesLayout = imagesLayout;
    this.imgArc1 = imgArc1;
    this.imgArc2 = imgArc2;
    this.layoutTitles = layoutTitles;
    this.rvDays = rvDays;
    this.txtDayDetialsHint = txtDayDetialsHint;
    this.txtMonthTitle = txtMonthTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself. When attachToParent is
    // true it is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it holds the first missing ID in the order
    // below. For example, if btnShareMonth through imgArc2 all resolve but layout_titles does not,
    // the error names layout_titles and the later views are never searched.
    missingId: {
      id = R.id.btnShareMonth;
      ImageButton btnShareMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMonth == null) {
        break missingId;
      }

      id = R.id.cardViewText;
      CardView cardViewText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewText == null) {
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

      // The lookup uses the resource name layout_titles, while the field is called layoutTitles.
      id = R.id.layout_titles;
      View layoutTitles = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitles == null) {
        break missingId;
      }
      // MonthTitlesBinding.bind runs only after the include is found, and it may throw for its own
      // missing children.
      MonthTitlesBinding binding_layoutTitles = MonthTitlesBinding.bind(layoutTitles);

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.txtDayDetialsHint;
      TextView txtDayDetialsHint = ViewBindings.findChildViewById(rootView, id);
      if (txtDayDetialsHint == null) {
        break missingId;
      }

      id = R.id.txtMonthTitle;
      TextView txtMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthTitle == null) {
        break missingId;
      }

      // Control reaches here only if every lookup succeeded, so all arguments satisfy the @NonNull
      // fields. rootView is passed through without a cast.
      return new FragmentMonthBinding(rootView, btnShareMonth, cardViewText, imagesLayout, imgArc1,
          imgArc2, binding_layoutTitles, rvDays, txtDayDetialsHint, txtMonthTitle);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
