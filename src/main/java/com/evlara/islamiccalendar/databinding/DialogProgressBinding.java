/*
 * Binds the dialog_progress layout: both inflate overloads end in bind, which checks that
 * txtProgressText exists under the root and wraps it with the root card. The binding holds no
 * state beyond the two view references.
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

/**
 * Holds the views of the progress dialog, whose root is a CardView.
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtProgressText;

  private DialogProgressBinding(@NonNull CardView rootView, @NonNull TextView txtProgressText) {
    this.rootView = rootView;
    this.txtProgressText = txtProgressText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's own layout_ attributes are not turned into LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated card rather than parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtProgressText;
      TextView txtProgressText = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressText == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new DialogProgressBinding((CardView) rootView, txtProgressText);
    }
    // With a single required child, id can only be R.id.txtProgressText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
