/*
 * Wraps one inflated item_hadeeth layout, whose root is a ConstraintLayout, and exposes typed
 * references to its buttons, cards, image and text views. The inflate overloads create the tree
 * and pass it to bind. bind casts the root, looks up ten descendants by id in a fixed order, and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * ItemLayout and the private root field refer to the same ConstraintLayout object.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ItemHadeethBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout ItemLayout;

  @NonNull
  public final Button btnBookmark;

  @NonNull
  public final ToggleButton btnCollapse;

  @NonNull
  public final Button btnShareHadeeth;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RoundedImageView imgIcon;

  @NonNull
  public final TextView txtFullText;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, and every argument has already been checked to be non-null.
   */
  private ItemHadeethBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ItemLayout, @NonNull Button btnBookmark,
      @NonNull ToggleButton btnCollapse, @NonNull Button btnShareHadeeth,
      @NonNull CardView cardIcon, @NonNull CardView cardView, @NonNull ImageView imgArrow,
      @NonNull RoundedImageView imgIcon, @NonNull TextView txtFullText, @NonNull TextView txtSource,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ItemLayout = ItemLayout;
    this.btnBookmark = btnBookmark;
    this.btnCollapse = btnCollapse;
    this.btnShareHadeeth = btnShareHadeeth;
    this.cardIcon = cardIcon;
    this.cardView = cardView;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.txtFullText = txtFullText;
    this.txtSource = txtSource;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed to the inflater, so the new root stays detached and gets no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemHadeethBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHadeethBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent while
    // returning the root, not the parent; attaching follows below.
    View root = inflater.inflate(R.layout.item_hadeeth, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHadeethBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used in the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout ItemLayout = (ConstraintLayout) rootView;

      // id is set before each search, so a break leaves it naming the absent view. The first gap
      // in this order, starting with btnBookmark, is the one reported.
      id = R.id.btnBookmark;
      Button btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnCollapse;
      ToggleButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btnShareHadeeth;
      Button btnShareHadeeth = ViewBindings.findChildViewById(rootView, id);
      if (btnShareHadeeth == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      RoundedImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtFullText;
      TextView txtFullText = ViewBindings.findChildViewById(rootView, id);
      if (txtFullText == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHadeethBinding((ConstraintLayout) rootView, ItemLayout, btnBookmark,
          btnCollapse, btnShareHadeeth, cardIcon, cardView, imgArrow, imgIcon, txtFullText,
          txtSource, txtTitle);
    }
    // Resolves the int id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
