/*
 * Binds the dialog_info layout, whose root is a CardView. It exposes a close ImageButton, an OK
 * Button, an ImageView and a TextView, each found by id in bind, plus mainProgressCard, which is
 * bound to the root itself. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final CardView mainProgressCard;

  @NonNull
  public final TextView txtInfoText;

  /**
   * mainProgressCard and rootView receive the same object from bind, so any change made through
   * one field shows on the other.
   */
  private DialogInfoBinding(@NonNull CardView rootView, @NonNull ImageButton btnCloseDialog,
      @NonNull Button btnOk, @NonNull ImageView imgInfo, @NonNull CardView mainProgressCard,
      @NonNull TextView txtInfoText) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnOk = btnOk;
    this.imgInfo = imgInfo;
    this.mainProgressCard = mainProgressCard;
    this.txtInfoText = txtInfoText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the CardView root is returned for the casts in bind. The parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCloseDialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // The root card itself serves as the progress card
      CardView mainProgressCard = (CardView) rootView;

      // The alias above does not touch id, so id goes straight from imgInfo to txtInfoText. A
      // missing txtInfoText is therefore reported under its own id.
      id = R.id.txtInfoText;
      TextView txtInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoText == null) {
        break missingId;
      }

      return new DialogInfoBinding((CardView) rootView, btnCloseDialog, btnOk, imgInfo,
          mainProgressCard, txtInfoText);
    }
    // Reached only after a break. Since mainProgressCard is never looked up, only the four
    // searched ids can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
