/*
 * Binds the item_athkar layout: inflate builds one row and bind resolves two image buttons and
 * three text views by id, creating the holder only when all five exist. The fields are final, so
 * one binding keeps pointing at the same five views for its whole life.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the views of one athkar row, whose root is a CardView.
 */
public final class ItemAthkarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnBookmarkAthkar;

  @NonNull
  public final ImageButton btnshareAthkar;

  @NonNull
  public final TextView txtAthkarBody;

  @NonNull
  public final TextView txtAthkarTitle;

  @NonNull
  public final TextView txtRepsNo;

  /**
   * Private; only bind calls it, after all five lookups succeeded.
   */
  private ItemAthkarBinding(@NonNull CardView rootView, @NonNull ImageButton btnBookmarkAthkar,
      @NonNull ImageButton btnshareAthkar, @NonNull TextView txtAthkarBody,
      @NonNull TextView txtAthkarTitle, @NonNull TextView txtRepsNo) {
    this.rootView = rootView;
    this.btnBookmarkAthkar = btnBookmarkAthkar;
    this.btnshareAthkar = btnshareAthkar;
    this.txtAthkarBody = txtAthkarBody;
    this.txtAthkarTitle = txtAthkarTitle;
    this.txtRepsNo = txtRepsNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthkarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthkarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated card is returned rather than parent; addView below
    // attaches it on request.
    View root = inflater.inflate(R.layout.item_athkar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthkarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBookmarkAthkar;
      // findChildViewById searches beneath rootView, so an id on the root itself would not match.
      ImageButton btnBookmarkAthkar = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarkAthkar == null) {
        break missingId;
      }

      id = R.id.btnshareAthkar;
      ImageButton btnshareAthkar = ViewBindings.findChildViewById(rootView, id);
      if (btnshareAthkar == null) {
        break missingId;
      }

      id = R.id.txtAthkarBody;
      TextView txtAthkarBody = ViewBindings.findChildViewById(rootView, id);
      if (txtAthkarBody == null) {
        break missingId;
      }

      id = R.id.txtAthkarTitle;
      TextView txtAthkarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAthkarTitle == null) {
        break missingId;
      }

      // Last lookup; if txtAthkarTitle and txtRepsNo are both absent, the error names
      // txtAthkarTitle, which is checked first.
      id = R.id.txtRepsNo;
      TextView txtRepsNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRepsNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemAthkarBinding((CardView) rootView, btnBookmarkAthkar, btnshareAthkar,
          txtAthkarBody, txtAthkarTitle, txtRepsNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
