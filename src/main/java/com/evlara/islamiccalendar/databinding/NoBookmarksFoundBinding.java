/*
 * Binds the no_bookmarks_found layout: a LinearLayout root with one text view. inflate builds it
 * and passes the root to bind. bind finds the text view by id among the root's descendants or
 * throws a NullPointerException naming that id.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the empty-state view shown when nothing is bookmarked; its root starts hidden.
 */
public final class NoBookmarksFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNoBookmarks;

  private NoBookmarksFoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtNoBookmarks) {
    this.rootView = rootView;
    this.txtNoBookmarks = txtNoBookmarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBookmarksFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBookmarksFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself, which bind requires.
    View root = inflater.inflate(R.layout.no_bookmarks_found, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBookmarksFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtNoBookmarks;
      // Searches below the root only; null here means the layout lacks txtNoBookmarks.
      TextView txtNoBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBookmarks == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type with the child present
      // fails here.
      return new NoBookmarksFoundBinding((LinearLayout) rootView, txtNoBookmarks);
    }
    // The only id that can be missing is txtNoBookmarks, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
