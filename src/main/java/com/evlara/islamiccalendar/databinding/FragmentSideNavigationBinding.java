/*
 * Wraps the side-navigation layout, whose root is a ConstraintLayout with no child views bound,
 * and exposes it through getRoot.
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

public final class FragmentSideNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSideNavigationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_side_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideNavigationBinding bind(@NonNull View rootView) {
    // A null root is the only case checked here, and the cast below still fails for any root that
    // is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSideNavigationBinding((ConstraintLayout) rootView);
  }
}
