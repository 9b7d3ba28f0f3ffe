/*
 * Binds the dialog_rate_app layout: inflate builds it and defers to bind, which resolves
 * btnCloseDialog, btnNo and btnYes in that order and stops at the first one that is absent. The
 * buttons are public final fields, so callers set listeners directly on them and the binding keeps
 * nothing else.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the buttons of the rate-the-app dialog, whose root is a CardView.
 */
public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private DialogRateAppBinding(@NonNull CardView rootView, @NonNull ImageButton btnCloseDialog,
      @NonNull Button btnNo, @NonNull Button btnYes) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if btnCloseDialog and btnYes are both
      // missing, the message reports btnCloseDialog.
      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is another type,
      // even after all three buttons were found.
      return new DialogRateAppBinding((CardView) rootView, btnCloseDialog, btnNo, btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
