/*
 * Binds the toolbar layout: a ConstraintLayout root with a bookmark button, a back image and a
 * title. inflate builds the tree and passes its root to bind. bind finds the three children among
 * the root's descendants and throws a NullPointerException naming the first one missing. Because
 * only descendants are searched, callers must pass the toolbar root itself, not a view above it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

/**
 * Holds the views of the screens' own toolbar. An include with an id gives its id to this root,
 * so bind takes the included root itself.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBookmarked;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView txtToolbarTitle;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBookmarked,
      @NonNull ImageView ivBack, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnBookmarked = btnBookmarked;
    this.ivBack = ivBack;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the toolbar root itself rather than the parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBookmarked;
      // The root itself is never matched, only views below it.
      ImageButton btnBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarked == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a non-ConstraintLayout root with
      // all children fails here.
      return new ToolbarBinding((ConstraintLayout) rootView, btnBookmarked, ivBack,
          txtToolbarTitle);
    }
    // id holds the first failed lookup. If ivBack and txtToolbarTitle are both absent, ivBack is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
