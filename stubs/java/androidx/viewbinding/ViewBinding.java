/*
 * Stand-in for androidx.viewbinding (the view-binding runtime of the Android Gradle plugin), which
 * the Maven registry here does not serve. Only what the committed bindings call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: the root view of the layout it was made from. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
