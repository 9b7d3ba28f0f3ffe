/*
 * Wraps the activity_side_frags layout, whose only bound view is its root ConstraintLayout.
 * inflate builds the tree, and bind wraps it without any child lookups.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlara.islamiccalendar.R;

public final class ActivitySideFragsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySideFragsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideFragsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideFragsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_side_frags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideFragsBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on, so this explicit check is the only guard. A null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivitySideFragsBinding((ConstraintLayout) rootView);
  }
}
