/*
 * Wraps the view tree of the fragment_al_quraan layout so that callers reach its PDF viewer,
 * floating buttons and option rows through typed final fields instead of repeated id lookups.
 * Either inflate overload builds the tree and hands it to bind. bind resolves every required child
 * in a fixed order and passes them to the private constructor, so an instance exists only when all
 * nine children were found. A missing child ends bind with a NullPointerException naming the first
 * absent id. A root that is not a ConstraintLayout fails at the cast.
 */
package com.evlara.islamiccalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlara.islamiccalendar.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAlQuraanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract returns the same
   * view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final FloatingActionButton fabBookMark;

  @NonNull
  public final FloatingActionButton fabGoToBookmark;

  @NonNull
  public final FloatingActionButton fabOptions;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final LinearLayout llBookmarked;

  @NonNull
  public final LinearLayout llGoToBookmarked;

  @NonNull
  public final LinearLayout llGoUP;

  @NonNull
  public final PDFView pdfView;

  private FragmentAlQuraanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptions, @NonNull FloatingActionButton fabBookMark,
      @NonNull FloatingActionButton fabGoToBookmark, @NonNull FloatingActionButton fabOptions,
      @NonNull FloatingActionButton fabUp, @NonNull LinearLayout llBookmarked,
      @NonNull LinearLayout llGoToBookmarked, @NonNull LinearLayout llGoUP,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.fabBookMark = fabBookMark;
    this.fabGoToBookmark = fabGoToBookmark;
    this.fabOptions = fabOptions;
    this.fabUp = fabUp;
    this.llBookmarked = llBookmarked;
    this.llGoToBookmarked = llGoToBookmarked;
    this.llGoUP = llGoUP;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlQuraanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root element's layout
    // attributes, and nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlQuraanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent and still
    // return this layout's own root. With true it would return parent itself, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_al_quraan, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlQuraanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.fabBookMark;
      FloatingActionButton fabBookMark = ViewBindings.findChildViewById(rootView, id);
      if (fabBookMark == null) {
        break missingId;
      }

      id = R.id.fabGoToBookmark;
      FloatingActionButton fabGoToBookmark = ViewBindings.findChildViewById(rootView, id);
      if (fabGoToBookmark == null) {
        break missingId;
      }

      id = R.id.fabOptions;
      FloatingActionButton fabOptions = ViewBindings.findChildViewById(rootView, id);
      if (fabOptions == null) {
        break missingId;
      }

      id = R.id.fabUp;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.llBookmarked;
      LinearLayout llBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (llBookmarked == null) {
        break missingId;
      }

      id = R.id.llGoToBookmarked;
      LinearLayout llGoToBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (llGoToBookmarked == null) {
        break missingId;
      }

      id = R.id.llGoUP;
      LinearLayout llGoUP = ViewBindings.findChildViewById(rootView, id);
      if (llGoUP == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAlQuraanBinding((ConstraintLayout) rootView, clOptions, fabBookMark,
          fabGoToBookmark, fabOptions, fabUp, llBookmarked, llGoToBookmarked, llGoUP, pdfView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, if llGoUP and pdfView are both absent, the checks stop at llGoUP and only that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
