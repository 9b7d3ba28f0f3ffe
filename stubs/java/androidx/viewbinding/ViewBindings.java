/*
 * Stand-in for androidx.viewbinding (the view-binding runtime of the Android Gradle plugin), which
 * the Maven registry here does not serve. Only what the committed bindings call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups used by the bindings' bind() methods. */
public final class ViewBindings {
  private ViewBindings() {
  }

  /** Finds a view by id among the descendants of rootView, the root itself left out. */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      T view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
