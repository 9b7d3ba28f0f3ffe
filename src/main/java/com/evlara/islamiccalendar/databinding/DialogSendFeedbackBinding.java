/*
 * Binds the dialog_send_feedback layout: inflate produces the tree and bind resolves
 * btnCloseDialog, btnNotNow and btnOk, throwing a NullPointerException that names the first id it
 * cannot find. A binding exists only when all three buttons were found, so its fields need no null
 * checks.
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
 * Holds the buttons of the send-feedback dialog, whose root is a CardView.
 */
public final class DialogSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOk;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private DialogSendFeedbackBinding(@NonNull CardView rootView, @NonNull ImageButton btnCloseDialog,
      @NonNull Button btnNotNow, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnNotNow = btnNotNow;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_ attributes are dropped instead of becoming
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated card, not parent, comes back; addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.dialog_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // If btnNotNow is missing, id still holds R.id.btnNotNow when the block is left, so the
      // message names it even though btnCloseDialog was found.
      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new DialogSendFeedbackBinding((CardView) rootView, btnCloseDialog, btnNotNow, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
