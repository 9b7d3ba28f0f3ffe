/*
 * Binds the fragment_athkar_categories layout, exposing its list and title text as typed fields.
 * inflate creates the tree and delegates to bind, which looks up rvDuaa and then txtDuaaFragTitle.
 * bind builds the instance only if both exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;

public final class FragmentAthkarCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDuaa;

  @NonNull
  public final TextView txtDuaaFragTitle;

  private FragmentAthkarCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDuaa, @NonNull TextView txtDuaaFragTitle) {
    this.rootView = rootView;
    this.rvDuaa = rvDuaa;
    this.txtDuaaFragTitle = txtDuaaFragTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAthkarCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAthkarCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's root that bind
    // expects; attaching, if requested, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_athkar_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAthkarCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvDuaa;
      RecyclerView rvDuaa = ViewBindings.findChildViewById(rootView, id);
      if (rvDuaa == null) {
        break missingId;
      }

      id = R.id.txtDuaaFragTitle;
      TextView txtDuaaFragTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaaFragTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even after both lookups passed.
      return new FragmentAthkarCategoriesBinding((ConstraintLayout) rootView, rvDuaa,
          txtDuaaFragTitle);
    }
    // If both views are missing, only rvDuaa is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
